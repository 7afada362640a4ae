package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Same forwarding as securityName: every action event calls tradeapp on the r owner.
 */
final class securityProductName implements ActionListener {

	/** Object.
	 * @see securityProductName#securityProductName(r)
	 */
	private r owner;

	/** Constructor
	 * @param target Object.
	 */
	securityProductName(r target) {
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
