/*
 * Places, refuses, fills, cancels and changes orders through the OrderEntryFrame. Each outcome is
 * checked against the Message Window's lines and App.server's market. press sends main-window
 * shortcuts, and reach fires menu items that are disabled. submit fills in and clicks the window,
 * and App.answer handles the confirmation. replied waits for the reply line and returns the
 * server's newest order, which later cancels and changes refer to. One order window is reused
 * after each reply. F11, F4 and double-clicks in Market By Order switch it between a new order,
 * CANCEL and CHANGE.
 */
package tradeapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRootPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import standin.Market;

/**
 * Jobs 19 to 22 and Market By Order's double-click (13): orders placed, refused, filled, cancelled
 * and changed through the order window, against the stand-in.
 */
class OrderWindowTest {

    @Test
    void aBuyThatRestsIsQueuedAndShownAsOwnInMarketByOrder() throws Exception {
        TradeMainFrame frame = App.login("C1001", "pass1001");
        // F4 with no modifiers opens the window titled Buy Order.
        press(KeyEvent.VK_F4, 0);
        OrderEntryFrame order = (OrderEntryFrame) App.waitForFrame("Buy Order");
        assertEquals("C1001", order.accountField.getText()); // a client trades only its own account
        assertFalse(order.accountField.isEnabled());
        // submit only clicks. The confirmation that follows is modal, and the text App.answer
        // returns must list the order's fields before OK is pressed.
        submit(order, "100", "OGEX", "120.60", "1234");
        assertTrue(App.answer("OK").contains("Symbol : OGEX\nTransaction Type: BUY\nVolume : 100\nPrice : 120.60"));
        // %s is filled with the number of the newest order on the server, so the line is matched
        // against the order this submit created.
        Market.OrderInfo buy = replied(order, "Buy Order # %s of 100 OGEX Queued @ 120.60 for account # C1001");

        JTable buys = bookOf("OGEX");
        App.waitFor(() -> cell(buys, 0, 2).equals("120.60") && cell(buys, 0, 1).equals("100"));
        MarketWatchFrame watch = (MarketWatchFrame) frame.find("Market Watch");
        // A row holding the user's own order gets the Market Watch's blinkPlusColor as its
        // background.
        assertEquals(watch.blinkPlusColor, ((JLabel) buys.getModel().getValueAt(0, 1)).getBackground());
        UpperCaseTextField symbol = App.first((MarketByOrderFrame) SwingUtilities.getAncestorOfClass(MarketByOrderFrame.class, buys), UpperCaseTextField.class::isInstance);
        App.onEdt(() -> { symbol.setText("TXTL"); symbol.postActionEvent(); }); // no buys: the emptied rows open no order
        // Row 0 is now empty, so the algorithm must stay LIMIT rather than switch to CHANGE.
        doubleClick(buys, 0, MouseEvent.BUTTON1);
        assertEquals("LIMIT", order.algorithmCombo.getSelectedItem());

        press(KeyEvent.VK_F11, 0); // cancels the last order
        // Only the PIN is typed. The cancel acts on the order the window was switched to.
        submit(order, null, null, null, "1234");
        replied(order, "Buy Order # " + buy.number() + " of 100 OGEX @ 120.60 has been canceled");
    }

    @Test
    void aSellCrossingARestingBuyFillsBoth() throws Exception {
        App.login("C1001", "pass1001");
        press(KeyEvent.VK_F4, 0);
        OrderEntryFrame order = (OrderEntryFrame) App.waitForFrame("Buy Order");
        // Both orders are at 185.20, so the 200 sell meets the 100 buy: 100 fill on each side and
        // 100 remain on the sell, as the two reply lines state.
        submit(order, "100", "FERT", "185.20", "1234");
        App.answer("OK");
        Market.OrderInfo buy = replied(order, "Buy Order # %s of 100 FERT Queued");
        press(KeyEvent.VK_F8, 0); // a Short Sell, which F11 below cancels
        App.waitForFrame("Sell Order");
        submit(order, "200", "FERT", "185.20", "1234");
        App.answer("OK");
        // The double space before @ is part of the message text.
        Market.OrderInfo sell = replied(order, "Sell Order # %s of 100 FERT filled  @ 185.20 - Remaining 100");
        App.waitFor(() -> messages().contains("Buy Order # " + buy.number() + " of 100 FERT filled  @ 185.20 - Remaining 0"));

        App.onEdt(order::doDefaultCloseAction); // with no order window open, F11 opens one for the sell
        press(KeyEvent.VK_F11, 0); // the partly filled sell is still the last order
        // The new window is titled Cancel order, and its side shows SHORT, taken from the partly
        // filled sell.
        OrderEntryFrame cancel = (OrderEntryFrame) App.waitForFrame("Cancel order");
        assertEquals("SHORT", cancel.sideCombo.getSelectedItem());
        submit(cancel, null, null, null, "1234");
        replied(cancel, "Short Sell Order # " + sell.number() + " of 100 FERT @ 185.20 has been canceled");
    }

    @Test
    void aStatusTimePast1900UtcWrapsToTheNextDaysExchangeTime() throws Exception {
        // shiftTime is private and static, so it is reached by reflection and invoked with a null
        // target.
        java.lang.reflect.Method shiftTime = MessageWindowFrame.class.getDeclaredMethod("shiftTime", String.class);
        shiftTime.setAccessible(true);
        // 20:04:28 plus five hours wraps to 01:04:28. The date and the milliseconds are dropped.
        assertEquals("01:04:28", shiftTime.invoke(null, "17/12/2026-20:04:28.125"));
    }

    @Test
    void aWrongPinOrAPriceOutsideTheBandIsRefused() throws Exception {
        App.login("C1001", "pass1001");
        // The toolbar's B button, found by its padded text, opens the same Buy Order window as F4.
        App.onEdt(() -> App.button(App.frame.toolBar, " B ").doClick());
        OrderEntryFrame order = (OrderEntryFrame) App.waitForFrame("Buy Order");
        App.onEdt(() -> {
            order.symbolField.setText("OGEX");
            // Calling the focus listeners directly runs the symbol lookup that leaving the field
            // would run, without moving focus.
            for (FocusListener listener : order.symbolField.getFocusListeners()) { // leaving the field
                listener.focusLost(new FocusEvent(order.symbolField, FocusEvent.FOCUS_LOST));
            }
        });
        // the band from the previous close, as Vtrade's margins give it
        App.waitFor(() -> order.floorValueLabel.getText().equals("114.71") && order.lockValueLabel.getText().equals("126.79"));
        // The order count taken here must not change after the two refusals below, showing that
        // neither reached the server.
        int placed = App.server.market().orders().size();
        submit(order, "100", "OGEX", "120.60", "9999");
        // The trailing space is part of the message.
        App.waitFor(() -> order.messageLabel.getText().equals("Invalid Pin Number "));
        App.onEdt(() -> order.algorithmCombo.setSelectedItem("STOPLOSS")); // with an empty Limit Price
        submit(order, "100", "OGEX", "120.60", "1234");
        App.waitFor(() -> order.messageLabel.getText().equals("Invalid Limit price "));
        App.onEdt(() -> order.algorithmCombo.setSelectedItem("LIMIT"));
        assertTrue(order.isEnabled());
        assertEquals(placed, App.server.market().orders().size());

        // 130 is above the band's top of 126.79, so the server rejects it. The reply shows the
        // price as 130.00.
        submit(order, "100", "OGEX", "130", "1234");
        App.answer("OK");
        replied(order, "Order # %s of 100 OGEX @ 130.00 Rejected for account # C1001  Due to (Price outside the day's band 114.71 - 126.79)");
    }

    @Test
    void answeringCancelToTheConfirmationPlacesNothingAndLeavesTheWindowUsable() throws Exception {
        App.login("C1001", "pass1001");
        press(KeyEvent.VK_F4, 0);
        OrderEntryFrame order = (OrderEntryFrame) App.waitForFrame("Buy Order");
        int placed = App.server.market().orders().size();
        submit(order, "100", "OGEX", "120.60", "1234");
        // Answering Cancel must enable the window again and leave the server's order count
        // unchanged.
        App.answer("Cancel");
        App.waitFor(order::isEnabled);
        assertEquals(placed, App.server.market().orders().size());
    }

    @Test
    void aCancelIsSentWhateverTextItsPriceFieldHolds() throws Exception {
        App.login("C1001", "pass1001");
        press(KeyEvent.VK_F4, 0);
        OrderEntryFrame order = (OrderEntryFrame) App.waitForFrame("Buy Order");
        submit(order, "100", "OGEX", "120.56", "1234");
        App.answer("OK");
        Market.OrderInfo buy = replied(order, "Buy Order # %s of 100 OGEX Queued");
        press(KeyEvent.VK_F11, 0);
        submit(order, null, null, "Mkt", "1234"); // the text F11 and Market By Order put there for a market order
        // The cancel reply gives the order's own price, 120.56, not the text in the field.
        replied(order, "Buy Order # " + buy.number() + " of 100 OGEX @ 120.56 has been canceled");
    }

    @Test
    void aCancelWindowTurnedIntoABuyWindowLetsGoOfTheOrderItWasOpenedFor() throws Exception {
        App.login("C1001", "pass1001");
        press(KeyEvent.VK_F4, 0);
        OrderEntryFrame order = (OrderEntryFrame) App.waitForFrame("Buy Order");
        submit(order, "100", "OGEX", "120.57", "1234");
        App.answer("OK");
        Market.OrderInfo first = replied(order, "Buy Order # %s of 100 OGEX Queued");
        press(KeyEvent.VK_F11, 0); // opened to cancel it, then left for a new buy
        press(KeyEvent.VK_F4, 0);
        submit(order, "100", "OGEX", "120.55", "1234");
        App.answer("OK");
        Market.OrderInfo last = replied(order, "Buy Order # %s of 100 OGEX Queued");
        // The order number typed here points the cancel at the second order. The first must stay
        // OPEN, showing that the cancel F11 set up was dropped when F4 turned the window into a
        // buy.
        App.waitFor(order::isEnabled);
        App.onEdt(() -> {
            order.algorithmCombo.setSelectedItem("CANCEL");
            order.orderNumberField.setText(String.valueOf(last.number()));
        });
        submit(order, null, null, null, "1234");
        replied(order, "Buy Order # " + last.number() + " of 100 OGEX @ 120.55 has been canceled");
        assertEquals("OPEN", App.server.market().state(first.id()));
    }

    @Test
    void shortSellLeverageMtsAndToolbarSellOpenTheOrderWindowForTheirSide() throws Exception {
        App.login("C1001", "pass1001");
        press(KeyEvent.VK_F8, 0);
        assertSide("Sell Order", "SHORT");
        reach("MTS Buy"); // Ctrl+F4, a disabled item
        assertSide("Buy Order", "BUY");
        reach("MTS Sell"); // Ctrl+F5, a disabled item
        assertSide("Sell Order", "SELL");
        // F7 opens a buy window whose side is LBUY.
        press(KeyEvent.VK_F7, 0);
        assertSide("Buy Order", "LBUY");
        // The toolbar's S button opens a SELL window, while F8 gives SHORT.
        App.onEdt(() -> App.button(App.frame.toolBar, " S ").doClick());
        assertSide("Sell Order", "SELL");
    }

    @Test
    void changeAndCancelActOnTheOrderDoubleClickedInMarketByOrder() throws Exception {
        App.login("C1001", "pass1001");
        press(KeyEvent.VK_F4, 0);
        OrderEntryFrame order = (OrderEntryFrame) App.waitForFrame("Buy Order");
        submit(order, "100", "OGEX", "120.62", "1234");
        App.answer("OK");
        Market.OrderInfo first = replied(order, "Buy Order # %s of 100 OGEX Queued");
        submit(order, "100", "OGEX", "120.58", "1234");
        App.answer("OK");
        Market.OrderInfo last = replied(order, "Buy Order # %s of 100 OGEX Queued");

        JTable buys = bookOf("OGEX");
        // The two buys are expected best first, so row 0 holds the 120.62 order and row 1 the
        // 120.58 order.
        App.waitFor(() -> cell(buys, 0, 2).equals("120.62") && cell(buys, 1, 2).equals("120.58"));
        // A left double-click on an own order switches the window to CHANGE for it. A right
        // double-click, further down, switches it to CANCEL.
        doubleClick(buys, 0, MouseEvent.BUTTON1);
        assertEquals("CHANGE", order.algorithmCombo.getSelectedItem());
        // Only the new price is typed. The volume and symbol come from the clicked order.
        submit(order, null, null, "120.66", "1234");
        replied(order, "Buy Order # " + first.number() + " has been changed to 100 OGEX @ 120.66");
        App.waitFor(() -> cell(buys, 0, 2).equals("120.66"));

        doubleClick(buys, 1, MouseEvent.BUTTON3);
        assertEquals("CANCEL", order.algorithmCombo.getSelectedItem());
        submit(order, null, null, null, "1234");
        replied(order, "Buy Order # " + last.number() + " of 100 OGEX @ 120.58 has been canceled");
        // Cancelling the second order must leave the changed first order open.
        assertEquals("OPEN", App.server.market().state(first.id()));

        press(KeyEvent.VK_F11, 0); // the order changed last is the one F11 cancels
        submit(order, null, null, null, "1234");
        replied(order, "Buy Order # " + first.number() + " of 100 OGEX @ 120.66 has been canceled");
    }

    @Test
    void aDealerPicksTheAccountFromTheClientList() throws Exception {
        // A dealer logs in and an Accounts List opens. The list must hold three rows before one is
        // picked.
        App.login("DLR01", "dlr01pw");
        AccountsListFrame accounts = (AccountsListFrame) App.waitForFrame("Accounts List");
        App.waitFor(() -> accounts.accountTable.getRowCount() == 3);
        App.onEdt(() -> accounts.accountTable.dispatchEvent(new MouseEvent(accounts.accountTable, // row 2, C1002
                MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 5, 25, 1, false, MouseEvent.BUTTON1)));
        press(KeyEvent.VK_F4, 0);
        OrderEntryFrame order = (OrderEntryFrame) App.waitForFrame("Buy Order");
        assertEquals("C1002", order.accountField.getText());
        App.onEdt(() -> order.accountField.setText("H2001"));
        submit(order, "500", "BNKX", "41.10", "5555");
        // An account outside the dealer's client list is refused in the window, and nothing is
        // placed.
        App.waitFor(() -> order.messageLabel.getText().equals("Dont have rights to place order for this Client."));

        App.onEdt(() -> order.accountField.setText("C1002"));
        submit(order, "500", "BNKX", "41.10", "5555"); // a dealer's order goes without confirmation
        Market.OrderInfo buy = replied(order, "Buy Order # %s of 500 BNKX Queued @ 41.10 for account # C1002");
        // The order records the dealer as its user, while its account is the client's.
        assertEquals("DLR01", buy.user());
        press(KeyEvent.VK_F11, 0);
        submit(order, null, null, null, "5555");
        replied(order, "Buy Order # " + buy.number() + " of 500 BNKX @ 41.10 has been canceled");
    }

    /** Presses and releases a key on the main window as the keyboard does (menu shortcuts). */
    static void press(int key, int modifiers) throws Exception {
        // Keys go to the main frame's root pane, so shortcuts fire without any component of the
        // frame having focus.
        JRootPane root = App.frame.getRootPane();
        App.onEdt(() -> {
            // A press and then a release are sent, in the order a real keystroke makes them.
            for (int id : new int[] {KeyEvent.KEY_PRESSED, KeyEvent.KEY_RELEASED}) {
                root.dispatchEvent(new KeyEvent(root, id, System.currentTimeMillis(), modifiers, key, KeyEvent.CHAR_UNDEFINED));
            }
        });
    }

    /** Waits for the order window under the title and checks its side. */
    static void assertSide(String title, String side) throws Exception {
        OrderEntryFrame order = (OrderEntryFrame) App.waitForFrame(title);
        assertEquals(side, order.sideCombo.getSelectedItem());
    }

    /** Runs the Trading menu item's action as choosing it does. */
    static void reach(String text) throws Exception {
        JMenu menu = App.frame.tradeMenu;
        // The item is matched by exact text among the menu's components. orElseThrow fails the
        // test when nothing matches.
        JMenuItem item = Arrays.stream(menu.getMenuComponents())
                .filter(c -> c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())).map(JMenuItem.class::cast)
                .findFirst().orElseThrow();
        App.onEdt(() -> {
            // Calling the listeners directly runs the action even though the item is disabled,
            // where doClick would do nothing.
            for (ActionListener listener : item.getActionListeners()) {
                listener.actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand()));
            }
        });
    }

    /** Types into the order window the fields given (null: left as they are) and presses SUBMIT. */
    static void submit(OrderEntryFrame order, String volume, String symbol, String price, String pin) throws Exception {
        // Waiting until the window is enabled keeps this input from being typed while the previous
        // reply is still being handled.
        App.waitFor(order::isEnabled);
        Thread.sleep(100); // the reply's reset of the fields follows its enabling at once
        App.onEdt(() -> {
            if (volume != null) {
                order.volumeField.setText(volume);
            }
            if (symbol != null) {
                order.symbolField.setText(symbol);
            }
            if (price != null) {
                order.priceField.setText(price);
            }
            // The PIN is always typed, even when every other field is left as it is.
            order.pinField.setText(pin);
        });
        // invokeLater lets this thread return while the modal confirmation started by the click
        // blocks the Swing thread. The caller then answers it with App.answer.
        SwingUtilities.invokeLater(order.submitButton::doClick);
    }

    /**
     * Waits for the reply's line in the Message Window (%s: the number of the newest order on the
     * server) and for the order window to be enabled again; returns the newest order.
     */
    static Market.OrderInfo replied(OrderEntryFrame order, String line) throws Exception {
        // newest() is read again on every poll, so an order placed while waiting is still matched.
        // A line without %s simply ignores the extra argument.
        App.waitFor(() -> messages().contains(String.format(line, newest().number())));
        App.waitFor(order::isEnabled);
        return newest();
    }

    static Market.OrderInfo newest() {
        List<Market.OrderInfo> orders = App.server.market().orders();
        // The last entry of the market's list is taken as the newest order. An empty list throws
        // IndexOutOfBoundsException.
        return orders.get(orders.size() - 1);
    }

    /** The lines of the Message Window. */
    static String messages() {
        // The first JTable in the Message Window holds one JLabel per line in column 0.
        JTable table = App.first((MessageWindowFrame) App.frame.find("Message Window"), JTable.class::isInstance);
        StringBuilder text = new StringBuilder();
        for (int r = 0; r < table.getModel().getRowCount(); r++) {
            // Each line ends with a newline, so contains can match a whole line or any part of
            // one.
            text.append(((JLabel) table.getModel().getValueAt(r, 0)).getText()).append('\n');
        }
        return text.toString();
    }

    /** Opens Market By Order (Ctrl+F1) for the symbol; returns its buy table. */
    static JTable bookOf(String symbol) throws Exception {
        press(KeyEvent.VK_F1, InputEvent.CTRL_DOWN_MASK);
        MarketByOrderFrame book = (MarketByOrderFrame) App.waitForFrame("Market By Order");
        // The first UpperCaseTextField in the window is taken to be its symbol field.
        UpperCaseTextField field = App.first(book, UpperCaseTextField.class::isInstance);
        App.onEdt(() -> {
            field.setText(symbol);
            field.postActionEvent();
        });
        // The buy table is told apart from the sell table by its MboBuyRowListener.
        return App.first(book, c -> c instanceof JTable
                && Arrays.stream(c.getMouseListeners()).anyMatch(MboBuyRowListener.class::isInstance));
    }

    static String cell(JTable table, int row, int column) {
        return ((JLabel) table.getModel().getValueAt(row, column)).getText();
    }

    static void doubleClick(JTable table, int row, int button) throws Exception {
        // The click lands 5 pixels inside column 1 of the row, with a click count of 2. The popup
        // flag is set only for the right button.
        Rectangle cell = table.getCellRect(row, 1, true);
        App.onEdt(() -> table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                cell.x + 5, cell.y + 5, 2, button == MouseEvent.BUTTON3, button)));
    }

    @Test
    void aStopLossWaitsForATradeAtItsTriggerAndAnMtsBuyFillsInKmt() throws Exception {
        App.login("C1001", "pass1001");
        press(KeyEvent.VK_F4, 0);
        OrderEntryFrame order = (OrderEntryFrame) App.waitForFrame("Buy Order");
        // The best offer's price in hundredths becomes two-decimal text, for example 9950 gives
        // "99.50". It is used as both the trigger and the limit.
        String ask = java.math.BigDecimal.valueOf(App.server.market().book("PHRM", "REG", false).get(0).price(), 2).toString();
        App.onEdt(() -> order.algorithmCombo.setSelectedItem("STOPLOSS"));
        App.onEdt(() -> order.limitPriceField.setText(ask));
        submit(order, "100", "PHRM", ask, "1234"); // Price: the trigger; Limit Price: the limit
        App.answer("OK");
        Market.OrderInfo stop = replied(order, "Buy Order # %s of 100 PHRM Queued @ " + ask);
        // The stop-loss is not yet triggered, so its id must not appear among PHRM's bids.
        assertTrue(App.server.market().book("PHRM", "REG", true).stream().noneMatch(o -> o.id().equals(stop.id())));
        // an offer at the trigger behind the best one, which is then bought: that trade triggers the stop-loss
        assertEquals(null, App.server.market().process(new Market.Request('D', "MKT02", "MKT02", "PHRM", "REG", "SELL",
                "LIMIT", "100", ask, "-", "", "", null)));
        // Buying the best offer whole makes a trade at the trigger price. The triggered stop-loss
        // then fills against the 100 just offered.
        MarketWatchTest.trade("PHRM", "REG", false);
        App.waitFor(() -> messages().contains("Buy Order # " + stop.number() + " of 100 PHRM filled  @ " + ask + " - Remaining 0"));

        reach("MTS Buy"); // Ctrl+F4, a disabled item
        // MTS Buy switches the window's market type to KMT, and the filled order is recorded under
        // market KMT.
        assertEquals("KMT", order.typeCombo.getSelectedItem());
        submit(order, "100", "ABCC", "99.00", "1234");
        App.answer("OK");
        assertEquals("KMT", replied(order, "Buy Order # %s of 100 ABCC filled  @ 99.00 - Remaining 0").market());
    }
}
