package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ChangePinCloseAction extends AbstractAction {

	/** The owner.
	 * @see ChangePinCloseAction#ChangePinCloseAction(ChangePinFrame)
	 */
	private ChangePinFrame owner;

	/** Constructor.
	 * @param target The owner.
	 */
	ChangePinCloseAction(ChangePinFrame target) {
		owner = target;
	}

	/** Closes the owner and hands over to its parentWindow.
	 * @param event The action event.
	 * @see ChangePinFrame#dispose()
	 * @see AbstractAction#actionPerformed(ActionEvent)
	 */
	public final void actionPerformed(ActionEvent event) {
		// The owner is disposed before its parentWindow's lang runs; parentWindow must be
		// non-null.
		owner.dispose();
		owner.parentWindow.lang();
	}
}
