/*
 * Forwards every action event to openUserInformation on the TradeMainFrame given at construction
 * and ignores the event itself.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenUserInformationAction implements ActionListener
{
    OpenUserInformationAction(TradeMainFrame frame)
    {
        accountsFrame = frame;
    }

    public final void actionPerformed(ActionEvent e)
    {
        accountsFrame.openUserInformation();
    }
    private TradeMainFrame accountsFrame;
}
