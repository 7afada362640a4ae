package tradeapp;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;

/**
 *  Class which represents the close action of the void_ form
 */
final class exitAction extends AbstractAction
{
    //  the void_ form represented by this class
    private void_ frame;

    // Constructor
    exitAction(void_ window) {
        frame = window;
    }

    // Actions
    public final void actionPerformed(ActionEvent event) {
        // Runs before dispose, while the form is still open.
        frame.a.lang();

        //  close the form
        frame.dispose();
    }
}
