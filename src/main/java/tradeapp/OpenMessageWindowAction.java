/*
 * On each action, calls openDataWindow on the main frame given at construction; the event object
 * is ignored.
 */
package tradeapp;

import java.awt.event.ActionListener;

final class OpenMessageWindowAction implements ActionListener
{
    private TradeMainFrame owner;

    OpenMessageWindowAction(TradeMainFrame parent)
    {
        this.owner = parent;
    }

    public final void actionPerformed(java.awt.event.ActionEvent e)
    {
        this.owner.openDataWindow();
    }
}
