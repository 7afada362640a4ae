/*
 * Action listener that calls openAboutUs on its TradeMainFrame for every action, ignoring the
 * event.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenAboutAction implements ActionListener
{
    OpenAboutAction(TradeMainFrame frame)
    {
        accountsFrame = frame;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        accountsFrame.openAboutUs();
    }
    
    private TradeMainFrame accountsFrame;
}
