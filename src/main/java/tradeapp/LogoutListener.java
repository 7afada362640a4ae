/*
 * Action listener that calls confirmLogout on its TradeMainFrame for every action, passing nothing
 * from the event.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LogoutListener implements ActionListener
{
    private TradeMainFrame accountsFrame;
    
    LogoutListener(TradeMainFrame frame)
    {
        accountsFrame = frame;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        accountsFrame.confirmLogout();
    }
}
