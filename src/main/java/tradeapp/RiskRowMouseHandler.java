/*
 * On a mouse press in the at-risk accounts table, the selected row's column 0 value becomes the
 * account key. It is stored in the static TradeMainFrame.selectedAccount and used to fetch the
 * matching ClientRecord from TradeMainFrame.clientID onto the frame.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class RiskRowMouseHandler extends MouseAdapter
{

    RiskRowMouseHandler(AccountsAtRiskFrame encryptforinterface)
    {
        this.owner = encryptforinterface;
    }

    public final void mousePressed(MouseEvent mouseevent)
    {
        AccountsAtRiskFrame encryptforinterface;
        int row = (encryptforinterface = owner).table.getSelectedRow();
        // Because selectedAccount is static, every other reader of it sees this choice.
        TradeMainFrame.selectedAccount = (String)encryptforinterface.table.getValueAt(row, 0);
        encryptforinterface.selectedClient = (ClientRecord)TradeMainFrame.clientID.get(TradeMainFrame.selectedAccount);
        // The same key read from the table is selected on the main window.
        encryptforinterface.context.selectAccount(TradeMainFrame.selectedAccount);
    }

    private AccountsAtRiskFrame owner;
}
