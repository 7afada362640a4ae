/*
 * Closes the internal frame passed in at construction when the action fires.
 */
package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CloseAction extends AbstractAction
{
    private javax.swing.JInternalFrame win;
	
    CloseAction(javax.swing.JInternalFrame p_win)
    { 
        super();
        win = p_win; 
    }

    public final void actionPerformed(ActionEvent e)
    { 
        // Dispose also removes the frame from its desktop.
        win.dispose(); 
    }
}
