package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class swing extends AbstractAction {

	/** The owner.
	 * @see swing#swing(myThread)
	 */
	private myThread owner;

	/** Constructor.
	 * @param target The owner.
	 */
	swing(myThread target) {
		owner = target;
	}

	/** Closes the owner and hands over to its tradeapp_3 member.
	 * @param event The action event.
	 * @see myThread#dispose()
	 * @see AbstractAction#actionPerformed(ActionEvent)
	 */
	public final void actionPerformed(ActionEvent event) {
		// The owner is disposed before its tradeapp_3 member's lang runs; tradeapp_3 must be
		// non-null.
		owner.dispose();
		owner.tradeapp_3.lang();
	}
}
