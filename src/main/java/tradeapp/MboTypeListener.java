package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Same forwarding as MboSymbolListener: every action event calls refreshTitle on the owner.
 */
final class MboTypeListener implements ActionListener {

	/** Object.
	 * @see MboTypeListener#MboTypeListener(MarketByOrderFrame)
	 */
	private MarketByOrderFrame owner;

	/** Constructor
	 * @param target Object.
	 */
	MboTypeListener(MarketByOrderFrame target) {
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
