package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *  Class which represents the action listener for the Swing components
 */
final class OutstandingMarketListener implements ActionListener
{
    //  Frame to which the listener applies
    private OutstandingOrdersFrame frame;

    // Constructor
    OutstandingMarketListener(OutstandingOrdersFrame window) {
        frame = window;
    }

    // Actions
    public final void actionPerformed(ActionEvent oActionEvent) {
        // Passes the event to the frame's onReloadC method.
        frame.onReloadC(oActionEvent);
    }
}
