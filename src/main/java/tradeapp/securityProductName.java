package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Same forwarding as securityName: every action event calls refreshTitle on the owner.
 */
final class securityProductName implements ActionListener {

	/** Object.
	 * @see securityProductName#securityProductName(MarketByOrderFrame)
	 */
	private MarketByOrderFrame owner;

	/** Constructor
	 * @param target Object.
	 */
	securityProductName(MarketByOrderFrame target) {
		owner = target;
	}

	/** Forwards the action to the owner.
	 * @param event The action event.
	 * @see MarketByOrderFrame#refreshTitle()
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	public final void actionPerformed(ActionEvent event) {
		owner.refreshTitle();
	}
}
