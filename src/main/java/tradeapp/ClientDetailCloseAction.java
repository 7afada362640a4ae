package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ClientDetailCloseAction extends AbstractAction {

	/** The starting window.
	 * @see ClientDetailCloseAction#ClientDetailCloseAction(ClientDetailFrame)
	 */
	private ClientDetailFrame owner;

	/** Constructor
	 * @param window The window.
	 */
	ClientDetailCloseAction(ClientDetailFrame window) {
		owner = window;
	}

	/** Closes the window and tells its parent window.
	 * @param event The action event.
	 * @see ClientDetailFrame#dispose()
	 * @see AbstractAction#actionPerformed(ActionEvent)
	 */
	public final void actionPerformed(ActionEvent event) {
		// The window is disposed first, then its parent window is told.
		owner.dispose();
		owner.parent.lang();
	}
}
