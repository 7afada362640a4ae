package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that calls refreshTitle on its MarketByOrderFrame owner each time it fires.
 */
final class MboSymbolListener implements ActionListener {

	/** Object.
	 * @see MboSymbolListener#MboSymbolListener(MarketByOrderFrame)
	 */
	private MarketByOrderFrame owner;

	/** Constructor
	 * @param target Object.
	 */
	MboSymbolListener(MarketByOrderFrame target) {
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
