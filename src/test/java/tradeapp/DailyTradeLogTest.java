package tradeapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import standin.Market;

/**
 * Job 24: the Daily Trade Log (Ctrl+F6) gets the user's fill while open, groups it with its
 * symbol, client and grand totals, saves it in the two exchange formats and reloads it from the
 * server.
 */
class DailyTradeLogTest {

    @Test
    void aFillShowsWithItsTotalsIsSavedInBothFormatsAndReloaded() throws Exception {
        App.login("C1001", "pass1001");
        OrderWindowTest.press(KeyEvent.VK_F6, InputEvent.CTRL_DOWN_MASK);
        DailyTradeLogFrame log = (DailyTradeLogFrame) App.waitForFrame("Daily Trade Log");
        // another market maker's offer, which the user takes through the order window
        assertNull(App.server.market().process(new Market.Request('D', "MKT02", "MKT02", "TECO", "REG", "SELL", "LIMIT",
                "500", "8.30", "-", "", "", null)));
        OrderWindowTest.press(KeyEvent.VK_F4, 0);
        OrderEntryFrame order = (OrderEntryFrame) App.waitForFrame("Buy Order");
        App.onEdt(() -> order.algorithmCombo.setSelectedItem("MARKET")); // the log shows the fill price, not the order's 0
        OrderWindowTest.submit(order, "500", "TECO", "8.30", "1234");
        App.answer("OK");
        Market.OrderInfo buy = OrderWindowTest.replied(order, "Buy Order # %s of 500 TECO filled  @ 8.30");
        List<Market.Trade> trades = App.server.market().trades();
        String key = trades.get(trades.size() - 1).key();
        JTable table = App.first(log, JTable.class::isInstance);
        App.waitFor(() -> row(table, key) >= 0);

        OutstandingOrdersTest.header(table, "Account#"); // grouped by client
        int r = row(table, key);
        assertEquals(List.of("TECO", "REG", buy.number(), " BUY", "500", "8.30", "C1001"), cells(table, r, 0, 7));
        assertEquals(List.of("Symbol Total", "500", "0", "4,150", "0", "8.3"), cells(table, r + 1, 0, 6));
        int last = table.getRowCount() - 1;
        assertEquals("Client Total", OrderWindowTest.cell(table, last - 1, 0));
        assertEquals("Grand Total", OrderWindowTest.cell(table, last, 0));
        long shown = column(table, 0, last, 0).stream().filter(c -> !c.endsWith("Total")).count();
        assertEquals(String.valueOf(shown), OrderWindowTest.cell(table, last, 12).trim()); // the number of trades

        List<String> kse = save(log, "Save (KSE format)", "kse.txt", () -> row(table, key) >= 0);
        assertTrue(kse.stream().anyMatch(l -> l.contains("\"TECO\"") && l.contains("\"" + key + "\"") && l.contains("\"4150.0\"")));
        List<String> lse = save(log, "Save (LSE format)", "lse.txt", () -> row(table, key) >= 0);
        assertTrue(lse.stream().anyMatch(l -> l.contains("\"BUY\",\"TECO\",\"500\"") && l.contains("\"" + key + "\"")));
        // with the Buy and LBuy sides unticked neither format writes the buy (nor shows it)
        App.onEdt(() -> { App.button(log, "Buy").doClick(); App.button(log, "LBuy").doClick(); });
        BooleanSupplier stored = () -> Vtrade.trades.containsKey(key + "B"); // the trade is back among the day's trades
        assertTrue(save(log, "Save (KSE format)", "kse-nobuy.txt", stored).stream().noneMatch(l -> l.contains("\"Filled\",\"BUY\"")));
        assertTrue(save(log, "Save (LSE format)", "lse-nobuy.txt", stored).stream().noneMatch(l -> l.contains("\"Filled\",\"BUY\"")));
        App.onEdt(() -> { App.button(log, "Buy").doClick(); App.button(log, "LBuy").doClick(); });

        AbstractButton reload = App.button(log, "Reload");
        App.onEdt(reload::doClick); // empties the log and asks the server again; its reply enables Reload
        App.waitFor(() -> reload.isEnabled() && row(table, key) >= 0);
        OutstandingOrdersTest.escape(table);
    }

    /**
     * Presses the Save button, which first asks the server for the day's trades again, and picks
     * the file in its dialog once the log shows them (refilled); returns the written lines, each
     * checked to be a row of quoted fields.
     */
    static List<String> save(DailyTradeLogFrame log, String button, String name, BooleanSupplier refilled) throws Exception {
        Path file = App.home.resolve(name);
        SwingUtilities.invokeLater(App.button(log, button)::doClick);
        JDialog dialog = App.waitForDialog("Save");
        App.waitFor(refilled);
        App.onEdt(() -> {
            ((JFileChooser) App.first(dialog, JFileChooser.class::isInstance)).setSelectedFile(file.toFile());
            App.button(dialog, "Save").doClick();
        });
        App.onEdt(() -> { }); // the file is written on the event thread once the dialog has closed
        List<String> lines = Files.readAllLines(file);
        for (String line : lines.subList(name.startsWith("kse") ? 1 : 0, lines.size())) { // KSE starts with a title
            assertTrue(line.matches("(\"[^\"]*\",)*\"[^\"]*\" "), line);
        }
        return lines;
    }

    /** The row whose Ticket column holds the trade's key. */
    static int row(JTable table, String key) {
        for (int r = 0; r < table.getRowCount(); r++) {
            if (OrderWindowTest.cell(table, r, 11).equals(key)) {
                return r;
            }
        }
        return -1;
    }

    /** The texts of a row's columns from, to (excluded). */
    static List<String> cells(JTable table, int row, int from, int to) {
        return IntStream.range(from, to).mapToObj(c -> OrderWindowTest.cell(table, row, c)).toList();
    }

    /** The texts of a column's rows from, to (excluded). */
    static List<String> column(JTable table, int from, int to, int column) {
        return IntStream.range(from, to).mapToObj(r -> OrderWindowTest.cell(table, r, column)).toList();
    }
}
