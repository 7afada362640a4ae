/*
 * Drives the Outstanding Orders window through the same keys and Swing events a user would
 * produce. Each test logs in, rests buy orders through the F4 order window, opens the list with F6
 * and waits until rows carrying those order numbers appear. The helpers below post cell presses,
 * header clicks, filter entries and Escape on the event thread. They find an order's row by
 * matching its number in model column 6. Each test cancels the orders it rested and presses Escape
 * before it returns.
 */
package tradeapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import standin.Market;
import standin.Printer;

/**
 * Jobs 23 and 39: Outstanding Orders (F6) lists the user's resting orders placed through the
 * order window, narrows them by its filters, sorts them, cancels the ticked ones and prints its
 * lines on the stand-in printer.
 */
class OutstandingOrdersTest {
    /**
     * Set on first use by printer() and shared by every test in the class; read directly at the
     * print dialog only after printer() has run.
     */
    private static Printer printer;

    @Test
    void twoRestingOrdersAreListedAndOnlyTheTickedOneIsCancelled() throws Exception {
        App.login("C1001", "pass1001");
        // Distinct prices per test make each expected reply and printed line unique to the order
        // just placed.
        Market.OrderInfo ogex = rest("100", "OGEX", "118.00");
        Market.OrderInfo bnkx = rest("500", "BNKX", "40.00");
        OutstandingOrdersFrame window = open();
        JTable table = App.first(window, JTable.class::isInstance);
        // Rows arrive with server replies, so the test polls until both order numbers are in the
        // table.
        App.waitFor(() -> row(table, ogex) >= 0 && row(table, bnkx) >= 0);
        // cells() reads model columns 1 to 8, so the order number sits sixth in the expected list,
        // matching the column row() searches.
        assertEquals(List.of("OGEX", "REG", "118.00", "100", "C1001", ogex.number(), "BUY", "I"), cells(table, row(table, ogex)));
        assertEquals(List.of("BNKX", "REG", "40.00", "500", "C1001", bnkx.number(), "BUY", "I"), cells(table, row(table, bnkx)));

        // Cancelling only BNKX first and then finding OGEX still OPEN on the server shows that an
        // unticked row is left alone.
        cancelTicked(window, table, bnkx);
        assertEquals("OPEN", App.server.market().state(ogex.id()));
        // Model column 8 holds the status, which changes to "C" once the cancel reply reaches the
        // row.
        App.waitFor(() -> OrderWindowTest.cell(table, row(table, bnkx), 8).equals("C"));
        cancelTicked(window, table, ogex);
        escape(table);
    }

    @Test
    void theFiltersNarrowTheListAndTheSymbolHeaderSortsItWithSubtotals() throws Exception {
        App.login("C1001", "pass1001");
        Market.OrderInfo ogex = rest("100", "OGEX", "118.10");
        Market.OrderInfo bnkx = rest("500", "BNKX", "40.10");
        OutstandingOrdersFrame window = open();
        JTable table = App.first(window, JTable.class::isInstance);
        App.waitFor(() -> row(table, ogex) >= 0 && row(table, bnkx) >= 0);
        filter(window, "BNKX");
        // The row-count check stops allMatch from passing on an empty table before the filtered
        // rows have arrived.
        App.waitFor(() -> table.getRowCount() > 0 && symbols(table).stream().allMatch("BNKX"::equals));
        // An empty filter has to bring back both orders, shown by both rows reappearing.
        filter(window, "");
        App.waitFor(() -> row(table, ogex) >= 0 && row(table, bnkx) >= 0);

        header(table, "Symbol");
        List<String> symbols = symbols(table);
        assertEquals(symbols.stream().sorted().toList(), symbols);
        // After sorting, the subtotal row follows the last BNKX order row; its label is in column
        // 1, where an order row shows its symbol.
        assertEquals("S.Total", OrderWindowTest.cell(table, row(table, bnkx) + 1, 1));
        assertEquals("500", OrderWindowTest.cell(table, row(table, bnkx) + 1, 2)); // the symbol's bought volume
        press(table, row(table, bnkx) + 1, MouseEvent.BUTTON1, 2); // a double-click on a subtotal opens nothing

        header(table, "Select"); // ticks every order
        App.onEdt(App.button(window, "Cancel Orders")::doClick);
        // Success is read from the server's order state rather than from the table.
        App.waitFor(() -> App.server.market().state(ogex.id()).equals("CANCELLED")
                && App.server.market().state(bnkx.id()).equals("CANCELLED"));
        escape(table);
    }

    @Test
    void aRightDoubleClickOnAShortSellOpensTheCancelWindow() throws Exception {
        App.login("C1001", "pass1001");
        OrderWindowTest.press(KeyEvent.VK_F8, 0);
        OrderEntryFrame order = (OrderEntryFrame) App.waitForFrame("Sell Order");
        OrderWindowTest.submit(order, "100", "OGEX", "126.00", "1234");
        App.answer("OK");
        // The %s in the template is where the reply's order number appears; the returned info
        // carries that number.
        Market.OrderInfo sell = OrderWindowTest.replied(order, "Sell Order # %s of 100 OGEX Queued @ 126.00");
        App.onEdt(order::doDefaultCloseAction); // no order window open
        OutstandingOrdersFrame window = open();
        JTable table = App.first(window, JTable.class::isInstance);
        App.waitFor(() -> row(table, sell) >= 0); // the newest order is listed last
        // A left press selects the row first, then the right double-click opens the cancel window
        // for it.
        press(table, row(table, sell), MouseEvent.BUTTON1, 1);
        press(table, row(table, sell), MouseEvent.BUTTON3, 2);
        OrderEntryFrame cancel = (OrderEntryFrame) App.waitForFrame("Cancel order");
        assertEquals(sell.number(), cancel.orderNumberField.getText());
        // Null volume, symbol and price leave the cancel window's prefilled values in place; only
        // the PIN is given.
        OrderWindowTest.submit(cancel, null, null, null, "1234");
        OrderWindowTest.replied(cancel, "Short Sell Order # " + sell.number() + " of 100 OGEX @ 126.00 has been canceled");
        App.onEdt(cancel::doDefaultCloseAction);
        escape(table);
    }

    @Test
    void printPutsTheWindowsLinesOnThePage() throws Exception {
        App.login("C1001", "pass1001");
        Market.OrderInfo ogex = rest("100", "OGEX", "118.20");
        OutstandingOrdersFrame window = open();
        JTable table = App.first(window, JTable.class::isInstance);
        App.waitFor(() -> row(table, ogex) >= 0);
        // Calling printer() here installs the printer before the dialog lists printers, and
        // counting pages first makes pages from earlier tests irrelevant.
        int printed = printer().pages().size();
        // Posted without waiting, so this thread stays free to find and drive the dialog the click
        // opens.
        SwingUtilities.invokeLater(App.button(window, "Print")::doClick);
        JDialog dialog = App.waitForDialog("Print");
        App.onEdt(() -> {
            ((JComboBox<?>) App.first(dialog, JComboBox.class::isInstance)).setSelectedItem(printer.getName());
            App.button(dialog, "Print").doClick();
        });
        App.waitFor(() -> printer.pages().size() == printed + 1);

        Printer.Page page = printer.pages().get(printed);
        // The printable received exactly the window's list of lines, read from its field by
        // reflection.
        assertEquals(window.lines, App.field(page.printable(), "lines"));
        assertTrue(window.lines.stream().anyMatch(l -> l.toString().startsWith("OGEX")
                && l.toString().contains(ogex.number()) && l.toString().contains("118.20")));
        // One inked band per line shows that no two lines were drawn over each other or run
        // together.
        assertEquals(window.lines.size(), inkedBands(page.image())); // each line drawn on a row of its own
        cancelTicked(window, table, ogex);
        escape(table);
    }

    /** Places a buy through the order window (F4) that rests in the book; returns it. */
    static Market.OrderInfo rest(String volume, String symbol, String price) throws Exception {
        // F4 opens the Buy Order window; the following OK answers the question shown after
        // submitting.
        OrderWindowTest.press(KeyEvent.VK_F4, 0);
        OrderEntryFrame order = (OrderEntryFrame) App.waitForFrame("Buy Order");
        OrderWindowTest.submit(order, volume, symbol, price, "1234");
        App.answer("OK");
        return OrderWindowTest.replied(order, "Buy Order # %s of " + volume + " " + symbol + " Queued @ " + price);
    }

    static OutstandingOrdersFrame open() throws Exception {
        // F6 opens the list; the frame is found by its title once it shows.
        OrderWindowTest.press(KeyEvent.VK_F6, 0);
        return (OutstandingOrdersFrame) App.waitForFrame("Outstanding Orders");
    }

    /**
     * Ticks the order's row with a click and presses Cancel Orders; waits for the cancel. A reply to
     * the window's own request that reaches the row as it is ticked unticks it, so this tries again.
     */
    static void cancelTicked(OutstandingOrdersFrame window, JTable table, Market.OrderInfo order) throws Exception {
        // Tries at most five times. The loop checks the server state first, so each round ends
        // with a 2-second wait before the next check, about 10 seconds in all before the failing
        // check.
        for (int tries = 0; !App.server.market().state(order.id()).equals("CANCELLED"); tries++) {
            assertTrue(tries < 5, "not cancelled");
            // Model column 0 is converted to its view index before the cell rectangle is taken, so
            // the press lands on the tick box even if columns are moved.
            Rectangle cell = table.getCellRect(row(table, order), table.convertColumnIndexToView(0), true);
            App.onEdt(() -> table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    0, cell.x + 5, cell.y + 5, 1, false, MouseEvent.BUTTON1)));
            App.onEdt(App.button(window, "Cancel Orders")::doClick);
            Thread.sleep(2000);
        }
    }

    /** Presses the mouse button on the row's symbol cell (the table acts on presses), clicks: 2 for a double-click. */
    static void press(JTable table, int row, int button, int clicks) throws Exception {
        // Column 1 is the symbol column; the popup-trigger flag is set only for the right button,
        // and clicks gives the click count the table sees.
        Rectangle cell = table.getCellRect(row, table.convertColumnIndexToView(1), true);
        App.onEdt(() -> table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                0, cell.x + 5, cell.y + 5, clicks, button == MouseEvent.BUTTON3, button)));
    }

    /** Types into the symbol filter and presses Enter. */
    static void filter(OutstandingOrdersFrame window, String symbol) throws Exception {
        App.onEdt(() -> {
            // postActionEvent fires the field's action listeners as Enter would.
            window.codeField.setText(symbol);
            window.codeField.postActionEvent();
        });
    }

    /** Clicks the column's header. */
    static void header(JTable table, String name) throws Exception {
        // getColumnIndex matches the column identifier and throws IllegalArgumentException when no
        // column has that name.
        Rectangle r = table.getTableHeader().getHeaderRect(table.getColumnModel().getColumnIndex(name));
        App.onEdt(() -> {
            // A press followed by a release, as a real click delivers to the header.
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
                table.getTableHeader().dispatchEvent(new MouseEvent(table.getTableHeader(), id, System.currentTimeMillis(),
                        0, r.x + 5, r.y + 5, 1, false, MouseEvent.BUTTON1));
            }
        });
    }

    /** Presses Escape in the window as its table has the focus. */
    static void escape(JComponent in) throws Exception {
        // Only a KEY_PRESSED event is sent to the given component.
        App.onEdt(() -> in.dispatchEvent(new KeyEvent(in, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
    }

    static int row(JTable table, Market.OrderInfo order) {
        // Scans rows top down and returns the first whose column 6 equals the order number;
        // callers wait for a result of 0 or more, since -1 means it has not arrived.
        for (int r = 0; r < table.getRowCount(); r++) {
            if (OrderWindowTest.cell(table, r, 6).equals(order.number())) {
                return r;
            }
        }
        return -1;
    }

    /** Symbol to status of a row. */
    static List<String> cells(JTable table, int row) {
        List<String> cells = new ArrayList<>();
        // Eight values, columns 1 to 8 inclusive.
        for (int c = 1; c <= 8; c++) {
            cells.add(OrderWindowTest.cell(table, row, c));
        }
        return cells;
    }

    /** The symbols of the order rows, top down. */
    static List<String> symbols(JTable table) {
        List<String> symbols = new ArrayList<>();
        for (int r = 0; r < table.getRowCount(); r++) {
            // Subtotal rows are skipped, so the result holds one symbol per order row; the sort
            // check compares only these.
            if (!OrderWindowTest.cell(table, r, 1).equals("S.Total")) {
                symbols.add(OrderWindowTest.cell(table, r, 1));
            }
        }
        return symbols;
    }

    static synchronized Printer printer() throws Exception {
        // Synchronized so concurrent callers install the printer under App.home/printed only once.
        if (printer == null) {
            printer = Printer.install(App.home.resolve("printed"));
        }
        return printer;
    }

    /** The bands of image rows with ink in them, top down. */
    static int inkedBands(BufferedImage page) {
        int bands = 0;
        boolean before = false;
        // A row counts as inked when any pixel's lowest byte, its blue channel, is below 128; the
        // inner loop stops at the first such pixel. A band is counted where an inked row follows a
        // blank one, so rows blank, ink, ink, blank, ink give 2.
        for (int y = 0; y < page.getHeight(); y++) {
            boolean inked = false;
            for (int x = 0; x < page.getWidth() && !inked; x++) {
                inked = (page.getRGB(x, y) & 0xff) < 128;
            }
            bands += inked && !before ? 1 : 0;
            before = inked;
        }
        return bands;
    }
}
