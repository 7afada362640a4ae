package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A press on a row of the Accounts List selects that row's account to trade for, as GO does for
 * the row it finds.
 */
final class AccountRowMouseHandler extends MouseAdapter
{
    private AccountsListFrame owner;

    AccountRowMouseHandler(AccountsListFrame frame)
    {
        this.owner = frame;
    }

    public final void mousePressed(MouseEvent mouseevent)
    {
        AccountsListFrame frame = owner;
        // Column 0 of the selected row holds the account.
        int row = frame.accountTable.getSelectedRow();
        TradeMainFrame.selectedAccount = (String)frame.accountTable.getValueAt(row, 0);
        frame.selectedAccount = (ClientRecord)TradeMainFrame.clientID.get(TradeMainFrame.selectedAccount);
        frame.mainApp.selectAccount(TradeMainFrame.selectedAccount);
    }
}
