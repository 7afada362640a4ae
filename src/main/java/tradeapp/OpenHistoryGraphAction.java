/*
 * Calls openHistoryGraph on the main frame with false and the literal string "null", not a null
 * reference, on each action.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenHistoryGraphAction implements ActionListener
{
    private TradeMainFrame accountsFrame;
    
    OpenHistoryGraphAction(TradeMainFrame frame)
    {
        accountsFrame = frame;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        accountsFrame.openHistoryGraph(false, "null");
    }
}
