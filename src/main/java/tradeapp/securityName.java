package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that calls tradeapp on its r owner each time it fires.
 */
final class securityName implements ActionListener {

	/** Object.
	 * @see securityName#securityName(r)
	 */
	private r owner;

	/** Constructor
	 * @param target Object.
	 */
	securityName(r target) {
		owner = target;
	}

	/** Forwards the action to the owner.
	 * @param event The action event.
	 * @see r#tradeapp()
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	public final void actionPerformed(ActionEvent event) {
		owner.tradeapp();
	}
}
