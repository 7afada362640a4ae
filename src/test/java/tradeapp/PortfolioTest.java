/*
 * Checks that one client's trading shows consistently across the account windows. A filled buy
 * lowers the Net Equity balance, adds a ledger line to the Account Statement and appears in both
 * Portfolio tables; a holding's double-click opens a prefilled sell order. Other tests cover the
 * statement's print header after switching clients, Enter reloading the Portfolio, and the Cash
 * Withdrawal request and cancel round trip. Private models and labels are read by reflection
 * through App.field and compared with figures from App.server.market().
 */
package tradeapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Arrays;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

/**
 * Jobs 25, 28 to 31: a client's fill as the Account Statement, the Portfolio and Net Equity
 * show it, the Portfolio's double-click, and Cash Withdrawal, against the stand-in.
 */
class PortfolioTest {

    @Test
    void aFillShowsInTheStatementThePortfolioAndNetEquity() throws Exception {
        TradeMainFrame frame = App.login("C1001", "pass1001");
        OrderWindowTest.press(KeyEvent.VK_F9, 0);
        NetEquityFrame equation = (NetEquityFrame) App.waitForFrame("Net Equity / Exposure Equation");
        JLabel balance = (JLabel) App.field(equation, "accountBalanceValue");
        // The balance label stays empty until the server answers, so parsing waits for text.
        App.waitFor(() -> !balance.getText().isEmpty());
        double before = amount(balance.getText());

        OrderWindowTest.press(KeyEvent.VK_F4, 0);
        OrderEntryFrame order = (OrderEntryFrame) App.waitForFrame("Buy Order");
        OrderWindowTest.submit(order, "100", "OGEX", "121.00", "1234");
        App.answer("OK");
        // The reply must report a full fill with nothing remaining, so the cost is booked at once.
        OrderWindowTest.replied(order, "Buy Order # %s of 100 OGEX filled  @ 121.00 - Remaining 0");
        close(order);

        App.onEdt(App.button(equation, "Refresh")::doClick);
        // A 100 at 121.00 fill costs 12100, so the refreshed balance must be the earlier one less
        // 12100, within half a cent; a NaN from amount() keeps the wait going.
        App.waitFor(() -> Math.abs(amount(balance.getText()) - (before - 12100)) < 0.005);

        choose(frame.tradeMenu, "Account Statement");
        AccountStatement statement = (AccountStatement) App.waitForFrame("Account Statement");
        DefaultTableModel ledger = (DefaultTableModel) App.field(statement, "model");
        // The ledger's column 2 holds the description, with a leading space; column 3 is a JLabel
        // whose text uses grouping, as in "12,100.00".
        App.waitFor(() -> row(ledger, 2, " BUY 100 OGEX @ 121.00") >= 0);
        assertEquals("12,100.00", ((JLabel) ledger.getValueAt(row(ledger, 2, " BUY 100 OGEX @ 121.00"), 3)).getText());

        App.onEdt(App.button(frame.toolBar, " P ")::doClick);
        PortfolioFrame portfolio = (PortfolioFrame) App.waitForFrame("Portfolio");
        // The field named tradeapp on each side table holds its model; the left one lists the
        // session's trades and the right one the holdings.
        DefaultTableModel session = portfolio.leftTable.tradeapp, holdings = portfolio.rightTable.tradeapp;
        App.waitFor(() -> row(session, 0, "OGEX") >= 0 && row(holdings, 0, "OGEX") >= 0);
        Thread.sleep(300); // a client's Portfolio is answered twice (S0 and ~HOLDING): the second updates the rows
        // Integer 100 is expected, not the string "100", so the cell must still hold a number
        // after the second answer rewrites it.
        assertEquals(100, session.getValueAt(row(session, 0, "OGEX"), 1)); // numbers, even after the update
        assertEquals((int) App.server.market().holding("C1001", "OGEX"), holdings.getValueAt(row(holdings, 0, "OGEX"), 1));
        for (JInternalFrame window : new JInternalFrame[] {equation, statement, portfolio}) {
            close(window);
        }
    }

    @Test
    void aDoubleClickOnAHoldingOpensTheOrderToSellIt() throws Exception {
        App.login("C1001", "pass1001");
        // A market sell of 100 ABCC goes straight to the server, so the holding the order proposes
        // differs from the opening figure.
        App.server.market().process(new standin.Market.Request('D', "C1001", "C1001", "ABCC", "REG", "SELL", "MARKET", "100", "0",
                "-", "", "", null)); // sold today: the proposal is what is held now
        OrderWindowTest.press(KeyEvent.VK_F3, 0);
        PortfolioFrame portfolio = (PortfolioFrame) App.waitForFrame("Portfolio");
        JTable holdings = portfolio.rightTable.AES;
        App.waitFor(() -> row(portfolio.rightTable.tradeapp, 0, "ABCC") >= 0);
        Thread.sleep(300); // the second answer has updated the row
        // getCellRect takes a view row; the model row is passed as is.
        Rectangle cell = holdings.getCellRect(row(portfolio.rightTable.tradeapp, 0, "ABCC"), 0, true);
        // A single press carrying a click count of 2 is what the table reads as a double-click.
        App.onEdt(() -> holdings.dispatchEvent(new MouseEvent(holdings, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
                cell.x + 5, cell.y + 5, 2, false, MouseEvent.BUTTON1)));
        OrderEntryFrame order = (OrderEntryFrame) App.waitForFrame("Sell Order");
        assertEquals("SELL", order.sideCombo.getSelectedItem());
        assertEquals("ABCC", order.symbolField.getText());
        assertEquals("C1001", order.accountField.getText());
        // The proposed volume is the full current holding read back from the server.
        assertEquals(String.valueOf(App.server.market().holding("C1001", "ABCC")), order.volumeField.getText());
        close(order);
        close(portfolio);
    }

    @Test
    void theStatementsPrintHeaderNamesTheClientJustLoaded() throws Exception {
        TradeMainFrame frame = App.login("DLR01", "dlr01pw");
        choose(frame.tradeMenu, "Account Statement");
        AccountStatement statement = (AccountStatement) App.waitForFrame("Account Statement");
        for (String client : new String[] {"C1001", "C1002"}) {
            App.onEdt(() -> {
                statement.accountField.setText(client);
                // postActionEvent acts as Enter in the account field and loads that client's
                // statement.
                statement.accountField.postActionEvent();
            });
            // the header's 6 lines, then one line per ledger row (the opening balance adds none): the last write
            App.waitFor(() -> statement.lines.size() == 6 + App.server.market().ledger(client).size() - 1);
            // Index 2 is the third header line, which must name the client just loaded and not the
            // previous one.
            assertEquals("client: " + client, statement.lines.get(2));
        }
        close(statement);
    }

    @Test
    void aClientsPortfolioKeepsItsAccountAndEnterReloadsIt() throws Exception {
        App.login("C1001", "pass1001");
        OrderWindowTest.press(KeyEvent.VK_F3, 0);
        PortfolioFrame portfolio = (PortfolioFrame) App.waitForFrame("Portfolio");
        DefaultTableModel holdings = portfolio.rightTable.tradeapp;
        App.waitFor(() -> holdings.getRowCount() > 0);
        assertEquals("C1001", portfolio.accountField.getText());
        // Planting a value no server answer would send shows whether the reload clears the table
        // before refilling it.
        App.onEdt(() -> holdings.setValueAt("OLD", 0, 0)); // a row no answer names: only a reload's clearing removes it
        SwingUtilities.invokeLater(portfolio.accountField::postActionEvent); // Enter in the field
        // Ends on either outcome: a dialog appears, or the planted row is gone and the rows are
        // back.
        App.waitFor(() -> App.dialog() != null || row(holdings, 0, "OLD") < 0 && holdings.getRowCount() > 0);
        // If a dialog did appear, its text becomes the failure value, showing which message was
        // raised.
        assertNull(App.dialog() == null ? null : App.answer("OK")); // not "Please enter Account Code"
        close(portfolio);
    }

    @Test
    void aWithdrawalLowersTheBalanceAndCancelAllRestoresIt() throws Exception {
        TradeMainFrame frame = App.login("C1001", "pass1001");
        choose(frame.tradingMenu, "Cash Withdrawal");
        CashWithdrawalFrame withdrawal = (CashWithdrawalFrame) App.waitForFrame("Cash Withdrawal Request");
        JTextField balance = (JTextField) App.field(withdrawal, "balanceField");
        App.waitFor(() -> !balance.getText().isEmpty());
        // BigDecimal keeps the field's scale, which the equality checks below depend on.
        BigDecimal available = new BigDecimal(balance.getText());

        SwingUtilities.invokeLater(withdrawal.submitButton::doClick);
        // An empty amount is refused locally before any request is sent.
        assertEquals("Pleae enter your Amount", App.answer("OK")); // refused before any request
        App.onEdt(() -> withdrawal.amountField.setText("ten"));
        SwingUtilities.invokeLater(withdrawal.submitButton::doClick);
        // The first box is answered and the second carries the server's refusal of a non-numeric
        // amount.
        App.answer("OK");
        assertTrue(App.answer("OK").startsWith("Request refused: Amount must be a positive number"));

        App.onEdt(() -> withdrawal.amountField.setText("1000"));
        SwingUtilities.invokeLater(withdrawal.submitButton::doClick);
        assertEquals(" Are you sure you want to place Cash Withdrawal Request Amount : 1000", App.answer("OK"));
        assertEquals("Withdrawal request of 1000.00 for account C1001 received", App.answer("OK"));
        // BigDecimal.equals compares scale as well as value, so the field must show two decimals;
        // for example 9000.00 matches, while 9000.0 would not.
        App.waitFor(() -> new BigDecimal(balance.getText()).equals(available.subtract(new BigDecimal("1000.00"))));

        SwingUtilities.invokeLater(App.button(withdrawal, "Cancel All Withdrawal Requests")::doClick);
        // The first box is the confirmation; the second reports how many requests were cancelled,
        // here the single one placed above.
        App.answer("OK");
        assertEquals("1 withdrawal request(s) of account C1001 cancelled", App.answer("OK"));
        App.waitFor(() -> new BigDecimal(balance.getText()).equals(available));
        close(withdrawal);
    }

    /** Chooses a menu item as a user does. */
    static void choose(JMenu menu, String text) throws Exception {
        // Takes the first item whose text matches exactly; orElseThrow raises
        // NoSuchElementException when the menu has none.
        JMenuItem item = Arrays.stream(menu.getMenuComponents())
                .filter(c -> c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())).map(JMenuItem.class::cast)
                .findFirst().orElseThrow();
        App.onEdt(item::doClick);
    }

    static void close(JInternalFrame window) throws Exception {
        App.onEdt(window::doDefaultCloseAction);
    }

    /** The first row whose cell in the column is the value (a JLabel's text for the statement), or -1. */
    static int row(DefaultTableModel model, int column, String value) {
        for (int r = 0; r < model.getRowCount(); r++) {
            Object cell = model.getValueAt(r, column);
            // A JLabel cell is compared by its text; calling equals on value keeps a null cell
            // from throwing.
            if (value.equals(cell instanceof JLabel ? ((JLabel) cell).getText() : cell)) {
                return r;
            }
        }
        return -1;
    }

    static double amount(String text) {
        try {
            // Parses with the default locale's grouping, so "12,100.00" reads as 12100.0; text
            // that fails to parse gives NaN, which fails every comparison and keeps waitFor
            // polling.
            return NumberFormat.getInstance().parse(text).doubleValue();
        } catch (java.text.ParseException e) {
            return Double.NaN;
        }
    }
}
