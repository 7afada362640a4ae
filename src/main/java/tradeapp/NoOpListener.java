/*
 * Action listener whose handler does nothing, so a control wired to it has no effect when used.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpListener implements ActionListener
{
    private TradeMainFrame mainWindow;
	
    NoOpListener(TradeMainFrame parent)
    {
        mainWindow = parent;
    }
	
    public final void actionPerformed(ActionEvent e){}
}
