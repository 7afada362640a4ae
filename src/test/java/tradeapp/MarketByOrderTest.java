package tradeapp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.Test;

import standin.Market;

/** Jobs 13 and 14: Market By Order and Market By Price show the stand-in's book of a typed symbol. */
class MarketByOrderTest {

    @Test
    void marketByOrderShowsTheRestingOrdersOfBothSides() throws Exception {
        JInternalFrame book = open(KeyEvent.VK_F1, "Market By Order", "ABCC");
        assertEquals(orders("ABCC", true), rows(book, "buyModel", 2, 1));
        assertEquals(orders("ABCC", false), rows(book, "sellModel", 0, 1));
        // rows flagged "dc" reach the window as price and volume alone, and replace the rows shown
        new FeedParser(App.frame, "~MBO|ABCC;REG;1;97.00,700,dc;1;99.60,100,dc;0$", (MarketWatchFrame) App.frame.find("Market Watch")).processData();
        assertEquals(List.of("97.00 700"), rows(book, "buyModel", 2, 1));
        assertEquals(List.of("99.60 100"), rows(book, "sellModel", 0, 1));
        App.onEdt(book::doDefaultCloseAction);
    }

    /** Each symbol typed asks for its book, so going back to one asked for before must show it again. */
    @Test
    void aBookShowsAgainAfterAnotherSymbol() throws Exception {
        JInternalFrame book = open(KeyEvent.VK_F1, "Market By Order", "ABCC");
        show(book, "PWRG");
        show(book, "ABCC");
        assertEquals(orders("ABCC", true), rows(book, "buyModel", 2, 1));
        App.onEdt(book::doDefaultCloseAction);
    }

    @Test
    void marketByPriceShowsThePriceLevels() throws Exception {
        JInternalFrame book = open(KeyEvent.VK_F2, "Market By Price", "ABCC");
        assertEquals(levels("ABCC", true), rows(book, "model1", 2, 1, 0));
        assertEquals(levels("ABCC", false), rows(book, "model2", 0, 1, 2));
        App.onEdt(book::doDefaultCloseAction);
    }

    /** Logs in, opens the window with its shortcut and types the symbol into it. */
    static JInternalFrame open(int key, String title, String symbol) throws Exception {
        App.login("C1001", "pass1001");
        App.press(key, InputEvent.CTRL_DOWN_MASK);
        JInternalFrame book = App.waitForFrame(title);
        show(book, symbol);
        return book;
    }

    /** Types a symbol, presses Enter and waits for both sides of its book. */
    static void show(JInternalFrame book, String symbol) throws Exception {
        JTextField field = (JTextField) App.field(book, "symbolField");
        App.onEdt(() -> {
            field.setText(symbol);
            field.postActionEvent();
        });
        App.waitFor(() -> book.getTitle().contains("(" + symbol + "|REG)"));
        // the reply fills the buy side, then the sell side, then the sell side's volume and average
        JTextField sellVolume = (JTextField) App.field(book, book instanceof MarketByPriceFrame ? "totalVolume2" : "sellVolumeField");
        App.waitFor(() -> !sellVolume.getText().isEmpty());
    }

    /** The shown rows, each the named columns' texts joined by blanks. */
    static List<String> rows(JInternalFrame book, String model, int... columns) throws Exception {
        TableModel rows = (TableModel) App.field(book, model);
        List<String> shown = new ArrayList<>();
        for (int row = 0; row < rows.getRowCount() && !text(rows, row, 1).isEmpty(); row++) {
            StringBuilder line = new StringBuilder();
            for (int column : columns) {
                line.append(text(rows, row, column).replace(",", "")).append(' ');
            }
            shown.add(line.toString().trim());
        }
        return shown;
    }

    static String text(TableModel rows, int row, int column) {
        return ((JLabel) rows.getValueAt(row, column)).getText().trim();
    }

    /** "price volume" of the first ten orders of one side, best first. */
    static List<String> orders(String symbol, boolean buys) {
        List<String> orders = new ArrayList<>();
        for (Market.OrderInfo o : App.server.market().book(symbol, "REG", buys)) {
            if (orders.size() < 10) {
                orders.add(BigDecimal.valueOf(o.price(), 2) + " " + o.remaining());
            }
        }
        return orders;
    }

    /** "price volume orders" of the first ten price levels of one side, best first. */
    static List<String> levels(String symbol, boolean buys) {
        List<String> levels = new ArrayList<>();
        List<Market.OrderInfo> side = App.server.market().book(symbol, "REG", buys);
        for (int at = 0; at < side.size() && levels.size() < 10; ) {
            long price = side.get(at).price(), volume = 0;
            int count = 0;
            for (; at < side.size() && side.get(at).price() == price; at++, count++) {
                volume += side.get(at).remaining();
            }
            levels.add(BigDecimal.valueOf(price, 2) + " " + volume + " " + count);
        }
        return levels;
    }
}
