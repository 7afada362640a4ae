package tradeapp;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;

/**
 *  Class representing the close action
 */
final class OrderCloseAction extends AbstractAction {
    //  frame to close
    private OrderEntryFrame frame;

    // Constructor
    OrderCloseAction(OrderEntryFrame deiconified) {
        frame = deiconified;
    }

    // Actions
    public final void actionPerformed(ActionEvent event) {
        // Runs before dispose, while the frame is still open.
        frame.parent.lang();
        frame.dispose();
    }
}
