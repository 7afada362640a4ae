/*
 * Calls openPointsAndFigures on the TradeMainFrame passed to the constructor each time an action
 * fires; the event object itself is never read.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenPointsAndFiguresAction implements ActionListener
{
    OpenPointsAndFiguresAction(TradeMainFrame frame)
    {
        accountsFrame = frame;
    }
    
    /**
     * Sends through the accounts frame on every action.
     */
    public final void actionPerformed(ActionEvent e)
    {accountsFrame.openPointsAndFigures();}
    private TradeMainFrame accountsFrame;
}
