package tradeapp;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;

/**
 *  Class representing the close action
 */
final class closeAction extends AbstractAction {
    //  frame to close
    private internalFrameDeiconified frame;

    // Constructor
    closeAction(internalFrameDeiconified deiconified) {
        frame = deiconified;
    }

    // Actions
    public final void actionPerformed(ActionEvent event) {
        // Runs before dispose, while the frame is still open.
        frame.tradeapp_3.lang();
        frame.dispose();
    }
}
