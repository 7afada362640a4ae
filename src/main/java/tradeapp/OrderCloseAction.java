package tradeapp;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;

/**
 *  Class representing the close action
 */
final class OrderCloseAction extends AbstractAction {
    //  frame to close
    private internalFrameDeiconified frame;

    // Constructor
    OrderCloseAction(internalFrameDeiconified deiconified) {
        frame = deiconified;
    }

    // Actions
    public final void actionPerformed(ActionEvent event) {
        // Runs before dispose, while the frame is still open.
        frame.parent.lang();
        frame.dispose();
    }
}
