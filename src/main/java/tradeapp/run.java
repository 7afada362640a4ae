package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class run extends AbstractAction {

	/** The starting window.
	 * @see run#run(start)
	 */
	private ClientDetailFrame owner;

	/** Constructor
	 * @param window The window.
	 */
	run(ClientDetailFrame window) {
		owner = window;
	}

	/** Closes the window and tells its parent window.
	 * @param event The action event.
	 * @see start#dispose()
	 * @see AbstractAction#actionPerformed(ActionEvent)
	 */
	public final void actionPerformed(ActionEvent event) {
		// The window is disposed first, then its parent window is told.
		owner.dispose();
		owner.parent.lang();
	}
}
