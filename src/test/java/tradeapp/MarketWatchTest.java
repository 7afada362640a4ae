/*
 * Exercises the Market Watch grid, Exchange Statistics, the status strip's index quote and Market
 * Screen Setup against App.server's Market. What the windows show is compared with figures read
 * straight from the market's books, trades, breadth and index. Tests type symbols into the static
 * symbolFields editors and switch pages and filters through the window's buttons and combos. They
 * then wait for the feed, which fills rows off the Swing thread. trade sends a crossing order
 * straight to the market to create a trade. The other helpers read label text from the table model
 * and parse it as numbers with commas removed.
 */
package tradeapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import standin.Market;

/**
 * Jobs 12, 15 and 18: Market Watch (rows, pages, filter pages), Exchange Statistics with the status
 * strip's index quote, and Market Screen Setup, against the stand-in's feed.
 */
class MarketWatchTest {

    @Test
    void aTypedSymbolShowsItsLiveQuoteAndAnUnknownOneStaysEmpty() throws Exception {
        MarketWatchFrame watch = watch();
        // Row 20 gets a symbol the market does not know. Row 21 gets a lower-case symbol, which
        // the lookups below expect to be shown as PHRM.
        type(watch, 20, "zzzz");
        type(watch, 21, "phrm");
        // filled checks column 7's colour rather than its text, because the text can appear before
        // the row is complete.
        App.waitFor(() -> filled(watch, 21));
        Market market = App.server.market();
        List<Market.OrderInfo> bids = market.book("PHRM", "REG", true), asks = market.book("PHRM", "REG", false);
        assertEquals("REG", ((JComboBox<?>) watch.tableModel.getValueAt(21, 0)).getSelectedItem());
        // Columns 4 to 7 are checked against bid volume, bid price, ask price and ask volume.
        // Market prices are in hundredths, so 12060 is compared as 120.6.
        assertEquals(volume(bids), number(cell(watch, 21, 4)));
        assertEquals(bids.get(0).price() / 100.0, number(cell(watch, 21, 5)));
        assertEquals(asks.get(0).price() / 100.0, number(cell(watch, 21, 6)));
        assertEquals(volume(asks), number(cell(watch, 21, 7)));
        // Every data column of the unknown symbol's row stays blank.
        for (int column = 2; column <= 16; column++) {
            assertEquals("", cell(watch, 20, column));
        }

        // Selling into PHRM's best bid makes a trade at that price. Column 3 should then show the
        // bid price, and column 8 the total volume traded in the symbol.
        trade("PHRM", "REG", true);
        // The total counts every REG trade in PHRM so far, including trades made by earlier tests.
        long traded = market.trades().stream().filter(t -> t.symbol().equals("PHRM") && t.market().equals("REG"))
                .mapToLong(Market.Trade::volume).sum();
        // The emptiness check avoids parsing a blank cell before the feed has written column 8.
        App.waitFor(() -> !cell(watch, 21, 8).isEmpty() && number(cell(watch, 21, 8)) == traded);
        assertEquals(bids.get(0).price() / 100.0, number(cell(watch, 21, 3)));
    }

    @Test
    void pagesAreKeptForTheNextLoginAndAClearedRowIsDropped() throws Exception {
        MarketWatchFrame watch = watch();
        // symbolFields is static and shared by the pages. After going back to page 1, row 3 shows
        // that page's symbol, which is empty here.
        App.onEdt(watch.page2Button::doClick);
        type(watch, 3, "txtl");
        App.waitFor(() -> !cell(watch, 3, 2).isEmpty());
        App.onEdt(watch.page1Button::doClick);
        assertEquals("", MarketWatchFrame.symbolFields[3].getText());

        // A second login opens a new Market Watch, and page 2's TXTL must come back from the saved
        // symbols.
        MarketWatchFrame next = watch();
        Thread.sleep(2500); // by now the first login's feed reader has ended, leaving the new feed alone
        App.onEdt(next.page2Button::doClick);
        App.waitFor(() -> filled(next, 3));
        assertEquals("TXTL", MarketWatchFrame.symbolFields[3].getText());
        // Typing an empty symbol clears the row. The symbol must then be gone from
        // inf/MarketSymbols.inf under App.home.
        type(next, 3, "");
        assertEquals("", cell(next, 3, 2));
        assertFalse(Files.readString(App.home.resolve("inf/MarketSymbols.inf")).contains("TXTL"));
        App.onEdt(next.page1Button::doClick);
    }

    @Test
    void theSectorMarketPageFillsFromTheFilterReply() throws Exception {
        MarketWatchFrame watch = watch();
        // The sector radio switches to the filter view. The reply is expected to list these seven
        // symbols in this order in the first rows and leave row 7 empty.
        App.onEdt(watch.sectorRadio::doClick);
        List<String> kse100 = List.of("ABCC", "BNKX", "FERT", "OGEX", "PWRG", "PHRM", "TECO");
        // Waiting on column 2 of the last expected row means the whole list has arrived before the
        // symbols are compared.
        App.waitFor(() -> !cell(watch, kse100.size() - 1, 2).isEmpty());
        for (int row = 0; row < kse100.size(); row++) {
            assertEquals(kse100.get(row), MarketWatchFrame.symbolFields[row].getText());
        }
        assertEquals("", MarketWatchFrame.symbolFields[kse100.size()].getText());
        // Going back to page 1 leaves the window in the view the other tests expect.
        App.onEdt(watch.page1Button::doClick);
    }

    @Test
    void indexWiseAgainAfterVolumeLeadersEnablesTheSubFilter() throws Exception {
        MarketWatchFrame watch = watch();
        App.onEdt(watch.sectorRadio::doClick); // shows INDEX WISE
        // With VOLUME LEADERS the sub-filter combo is disabled. Choosing INDEX WISE again must
        // enable it and reload the index rows, ending with TECO in row 6.
        App.onEdt(() -> watch.filterCombo.setSelectedItem("VOLUME LEADERS"));
        assertFalse(watch.subFilterCombo.isEnabled());
        App.onEdt(() -> watch.filterCombo.setSelectedItem("INDEX WISE"));
        assertTrue(watch.subFilterCombo.isEnabled());
        App.waitFor(() -> MarketWatchFrame.symbolFields[6].getText().equals("TECO") && !cell(watch, 6, 2).isEmpty());
        App.onEdt(watch.page1Button::doClick);
    }

    @Test
    void aFeedRecordSplitOverTwoReadsIsReadWhole() throws Exception {
        TradeMainFrame frame = App.login("C1001", "pass1001");
        // A loopback listener on a port the system picks plays the feed server for one
        // FeedConnection, so the test decides how the bytes arrive.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread reader = new Thread(new FeedConnection(frame, (MarketWatchFrame) frame.find("Market Watch"), "127.0.0.1", server.getLocalPort()));
            reader.start();
            try (Socket feed = server.accept()) {
                OutputStream out = feed.getOutputStream();
                // The record is split inside its price and the second part is sent after a pause.
                // A reader that parsed each read on its own would see 101. instead of 101.25.
                out.write("33|ABCC|REG|Abcc Ltd|101.".getBytes(StandardCharsets.UTF_8));
                out.flush();
                Thread.sleep(500);
                out.write("25$".getBytes(StandardCharsets.UTF_8));
                // The line with 101.25 appears only if the two parts were read as one record
                // ending at the dollar sign.
                App.waitFor(() -> OrderWindowTest.messages().contains("Abcc Ltd has increased by 2.5% of Close price @ 101.25"));
                App.logout(); // closes the session's own feed while the flag the two share is still set
            }
            reader.join(10000); // the closed feed clears that flag before the next login sets it
        }
    }

    @Test
    void exchangeStatisticsAndTheStatusStripShowTheStandInsFigures() throws Exception {
        TradeMainFrame frame = App.login("C1001", "pass1001");
        // Two trades, in REG and in FUT, change the market before its breadth is read. breadth[0],
        // [1] and [2] go to the advance, decline and unchanged labels, and the total is their sum;
        // for example, 3, 2 and 4 give "3 2 4 9".
        trade("TECO", "REG", false);
        trade("ABCC-JAN", "FUT", true);
        int[] breadth = App.server.market().breadth();
        App.press(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK);
        ExchangeStatisticsFrame stats = (ExchangeStatisticsFrame) App.waitForFrame("Exchange Statistics");
        String expected = breadth[0] + " " + breadth[1] + " " + breadth[2] + " " + (breadth[0] + breadth[1] + breadth[2]);
        List<JLabel> counts = new ArrayList<>();
        for (String name : List.of("advanceValue", "declineValue", "unchangeValue", "totalValue")) {
            counts.add((JLabel) App.field(stats, name));
        }
        // each statistics message writes the four counts one by one, then the strip's quotes
        App.waitFor(() -> expected.equals(String.join(" ", counts.stream().map(c -> c.getText().trim()).toList())));

        // The index value is in hundredths, like prices. The label's text after the nine
        // characters of "Current: " is parsed and compared with it.
        App.onEdt(() -> frame.indiceComboBox.setSelectedItem("KSE100"));
        JLabel current = (JLabel) App.field(frame, "currentLabel");
        double kse100 = App.server.market().index("KSE100")[0] / 100.0;
        App.waitFor(() -> current.getText().startsWith("Current: ") && number(current.getText().substring(9)) == kse100);
        App.onEdt(stats::dispose);
    }

    @Test
    void marketScreenSetupColoursMarketWatchAndKeepsTheColours() throws Exception {
        MarketWatchFrame watch = watch();
        App.press(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK);
        MarketScreenSetupFrame setup = (MarketScreenSetupFrame) App.waitForFrame("Market Screen Setup");
        SwingUtilities.invokeLater(setup.backgroundButton::doClick); // the colour dialog is modal
        ColorChooserDialog[] dialog = new ColorChooserDialog[1];
        // The colour dialog is looked for among all open windows, since it is a separate window
        // and not a desktop frame. The one-element array lets the lambda pass it out.
        App.waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof ColorChooserDialog && w.isShowing()) {
                    dialog[0] = (ColorChooserDialog) w;
                }
            }
            return dialog[0] != null;
        });
        Color chosen = new Color(153, 204, 255);
        // Setting the colour, pressing OK and pressing Save run as one Swing task, so the checks
        // below see the result of all three.
        App.onEdt(() -> {
            dialog[0].chooser.setColor(chosen);
            App.button(dialog[0], "OK").doClick();
            App.button(setup, "Save").doClick();
        });
        // Row 1, column 2 of the grid must take the chosen colour as its background.
        assertEquals(chosen, ((JLabel) watch.tableModel.getValueAt(1, 2)).getBackground());
        // Save writes the setting as its name followed by red, green and blue, comma-separated.
        assertTrue(Files.readAllLines(App.home.resolve("inf/MarketSetting.inf")).contains("marketBackgroundColor,153,204,255"));
        App.onEdt(setup::dispose);
    }

    /** Logs in; the Market Watch opens with the login. */
    static MarketWatchFrame watch() throws Exception {
        App.login("C1001", "pass1001");
        return (MarketWatchFrame) App.waitForFrame("Market Watch");
    }

    /** Clicks a row's symbol cell, types a symbol and presses Enter. */
    static void type(MarketWatchFrame watch, int row, String symbol) throws Exception {
        JTable table = (JTable) App.field(watch, "table");
        JTextField field = MarketWatchFrame.symbolFields[row];
        App.onEdt(() -> {
            // editCellAt puts the row's symbol editor in place, as a click on the cell would,
            // before Enter is sent to it.
            table.editCellAt(row, 1);
            field.setText(symbol);
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
        });
    }

    /** The feed writes a row column by column off the Swing thread, colouring column 7 after its last write of column 2. */
    static boolean filled(MarketWatchFrame watch, int row) {
        return ((JLabel) watch.tableModel.getValueAt(row, 7)).getForeground().equals(watch.sellColor);
    }

    static String cell(MarketWatchFrame watch, int row, int column) {
        return ((JLabel) watch.tableModel.getValueAt(row, column)).getText().trim();
    }

    static double number(String text) {
        // Commas are thousands separators in the cells, so "1,250.50" parses as 1250.5. A blank
        // cell throws NumberFormatException.
        return Double.parseDouble(text.trim().replace(",", ""));
    }

    /** Volume of the best price level of one side of a book. */
    static double volume(List<Market.OrderInfo> side) {
        // The first order is taken as the best price, and every order at that price is summed. The
        // get(0) call runs only inside the filter, so an empty side gives 0.
        return side.stream().filter(o -> o.price() == side.get(0).price()).mapToLong(Market.OrderInfo::remaining).sum();
    }

    /** Another market maker takes the best order of one side whole: the symbol trades at its price. */
    static void trade(String symbol, String market, boolean intoBids) {
        // The best order on the side being hit is met by an opposite order with the same volume
        // and price. That order comes from whichever of MKT01 and MKT02 does not own the best
        // order, so the two sides belong to different accounts.
        Market.OrderInfo best = App.server.market().book(symbol, market, intoBids).get(0);
        String other = best.account().equals("MKT01") ? "MKT02" : "MKT01";
        // Taking bids is sent as a SHORT sell and taking offers as a BUY. The test requires
        // process to return null for this request.
        assertNull(App.server.market().process(new Market.Request('D', other, other, symbol, market, intoBids ? "SHORT" : "BUY",
                "LIMIT", String.valueOf(best.remaining()), BigDecimal.valueOf(best.price(), 2).toPlainString(), "-", "", "", null)));
    }
}
