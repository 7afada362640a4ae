package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that calls refreshTitle on its MarketByOrderFrame owner each time it fires.
 */
final class securityName implements ActionListener {

	/** Object.
	 * @see securityName#securityName(MarketByOrderFrame)
	 */
	private MarketByOrderFrame owner;

	/** Constructor
	 * @param target Object.
	 */
	securityName(MarketByOrderFrame target) {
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
