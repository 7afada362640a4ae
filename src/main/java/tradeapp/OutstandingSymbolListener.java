/*
 * Forwards each action event, unchanged, to the owner frame's onReloadD method; the listener keeps
 * no other state.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OutstandingSymbolListener implements ActionListener
{
    private OutstandingOrdersFrame owner;

    OutstandingSymbolListener(OutstandingOrdersFrame parent)
    {
        owner = parent;
    }

    public final void actionPerformed(ActionEvent ae)
    {
        owner.onReloadD(ae);
    }
}
