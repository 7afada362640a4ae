/*
 * Drives the dealer- and client-facing account windows through the App helpers and checks what
 * they show against App.server's market data. Each test logs in with App.login, which first logs
 * out any open session, then opens a window by shortcut, toolbar button or row press. It waits
 * with App.waitFor for the server's asynchronous replies before asserting. PortfolioTest.close
 * shuts each window it checks so that later tests find none of them still open.
 */
package tradeapp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Jobs 26, 27, 30, 32 and 33 as a dealer: the Accounts List, Accounts at Risk, Net Equity for a
 * Kats code, Trade & Margin Equation and Client Detail, against the stand-in.
 */
class AccountsListTest {

    @Test
    void theAccountsListSearchSelectsTheAccountOfTheNextOrder() throws Exception {
        App.login("C1001", "pass1001"); // a client's session hides the Accounts List item
        App.login("DLR01", "dlr01pw");
        PortfolioTest.close(App.waitForFrame("Accounts List")); // opened at login; Ctrl+D opens it again
        OrderWindowTest.press(KeyEvent.VK_D, InputEvent.CTRL_DOWN_MASK);
        AccountsListFrame accounts = (AccountsListFrame) App.waitForFrame("Accounts List");
        // The rows arrive in a later push, so the search must wait for all three. The row-count
        // check after the second push also relies on them.
        App.waitFor(() -> accounts.accountTable.getRowCount() == 3);
        App.onEdt(() -> {
            ((JTextField) App.first(accounts, JTextField.class::isInstance)).setText("k1002"); // a Kats code
            App.button(accounts, "GO").doClick();
        });
        // The assertion expects the lower-case Kats code to select row 1, the account the Buy
        // Order later shows as C1002.
        assertEquals(1, accounts.accountTable.getSelectedRow());
        App.onEdt(() -> { // the list again, as a second push brings it, and a search that matches no row
            accounts.tradeapp(TradeMainFrame.accountsFilter);
            ((JTextField) App.first(accounts, JTextField.class::isInstance)).setText("zz");
        });
        // A second push must replace the rows rather than add to them, so the count stays at
        // three, not six.
        assertEquals(3, accounts.accountTable.getRowCount());
        // invokeLater, not onEdt: the unmatched search shows a modal message, which blocks the
        // event thread until App.answer clicks OK, so invokeAndWait would never return.
        SwingUtilities.invokeLater(App.button(accounts, "GO")::doClick);
        assertEquals("Sorry No Data Match Found.", App.answer("OK"));
        // The Buy Order takes its account from the list, and C1002 is expected, so neither the
        // second push nor the failed search changes the account chosen by k1002.
        OrderWindowTest.press(KeyEvent.VK_F4, 0);
        OrderEntryFrame order = (OrderEntryFrame) App.waitForFrame("Buy Order");
        assertEquals("C1002", order.accountField.getText());
        PortfolioTest.close(order);
    }

    @Test
    void anAccountPickedAtRiskIsTheOneNetEquityShows() throws Exception {
        App.login("DLR01", "dlr01pw");
        AccountsAtRiskFrame atRisk = (AccountsAtRiskFrame) App.waitForFrame("Account(s) at Risk");
        App.waitFor(() -> atRisk.table.getRowCount() == 1 && atRisk.isVisible());
        assertEquals("H2002", atRisk.table.getValueAt(0, 0));
        // A press at (5,5) falls in the first row, which picks the only at-risk account.
        App.onEdt(() -> atRisk.table.dispatchEvent(new MouseEvent(atRisk.table, MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
        // The toolbar's N button opens Net Equity for the account picked in Accounts at Risk.
        App.onEdt(App.button(App.frame.toolBar, " N ")::doClick);
        NetEquityFrame equation = (NetEquityFrame) App.waitForFrame("Net Equity / Exposure Equation");
        JLabel balance = (JLabel) App.field(equation, "accountBalanceValue");
        assertEquals("H2002", equation.accountField.getText());
        // A negative balance shows in parentheses with grouping, not with a minus sign.
        App.waitFor(() -> balance.getText().equals("(400,000.00)"));

        App.onEdt(() -> { // a Kats code, as the Refresh button or Enter takes it
            equation.accountField.setText("K1002");
            equation.accountField.postActionEvent();
        });
        // The title is checked straight after the action event, while the balance waits below for
        // the server's reply.
        assertEquals("Bilal Investments", equation.titleLabel.getText());
        // Cash is held in cents: 40000000 cents formats as "400,000.00".
        String cash = String.format("%,.2f", App.server.market().cash("C1002") / 100.0);
        // The field turns the Kats code K1002 into the account C1002.
        App.waitFor(() -> equation.accountField.getText().equals("C1002") && balance.getText().equals(cash));
        PortfolioTest.close(equation);
    }

    @Test
    void tradeAndMarginListsTheDealersAccounts() throws Exception {
        App.login("DLR01", "dlr01pw");
        OrderWindowTest.press(KeyEvent.VK_T, InputEvent.CTRL_DOWN_MASK);
        TradeMarginFrame margin = (TradeMarginFrame) App.waitForFrame("Trade & Margin Equation");
        App.onEdt(margin.refreshButton::doClick);
        App.waitFor(() -> margin.table.tradeapp.getRowCount() == 3);
        int c1002 = PortfolioTest.row(margin.table.tradeapp, 1, "C1002");
        // Column 2 holds cash in whole units, with the cents cut off by the int cast: 1234599
        // cents gives 12345.
        assertEquals((int) (App.server.market().cash("C1002") / 100), margin.table.tradeapp.getValueAt(c1002, 2));
        PortfolioTest.close(margin);
    }

    @Test
    void clientDetailShowsTheUsersOwnDetails() throws Exception {
        App.login("C1002", "pass1002");
        OrderWindowTest.press(KeyEvent.VK_I, InputEvent.CTRL_DOWN_MASK);
        ClientDetailFrame detail = (ClientDetailFrame) App.waitForFrame("Client Detail");
        // The labels are private fields, read by reflection.
        JLabel name = (JLabel) App.field(detail, "nameValue");
        App.waitFor(() -> name.getText().equals("Bilal Investments"));
        assertEquals("3 Clifton Blk Block 5 Karachi", ((JLabel) App.field(detail, "addressValue")).getText());
        assertEquals("0300-222-1002", ((JLabel) App.field(detail, "mobileValue")).getText());

        App.login("MGR01", "mgr01pw"); // no details on the server: none of the last user's
        OrderWindowTest.press(KeyEvent.VK_I, InputEvent.CTRL_DOWN_MASK);
        ClientDetailFrame empty = (ClientDetailFrame) App.waitForFrame("Client Detail");
        // The expected empty name shows that the window does not reuse the previous user's
        // details.
        assertEquals("", ((JLabel) App.field(empty, "nameValue")).getText());
        PortfolioTest.close(empty);
    }
}
