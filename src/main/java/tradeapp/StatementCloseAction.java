package tradeapp;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;

/**
 *  Class which represents the close action of the AccountStatement form
 */
final class StatementCloseAction extends AbstractAction
{
    //  the AccountStatement form represented by this class
    private AccountStatement frame;

    // Constructor
    StatementCloseAction(AccountStatement window) {
        frame = window;
    }

    // Actions
    public final void actionPerformed(ActionEvent event) {
        // Runs before dispose, while the form is still open.
        frame.session.lang();

        //  close the form
        frame.dispose();
    }
}
