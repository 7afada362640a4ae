package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that calls checkSymbol on its PriceHistoryFrame owner each time it fires.
 */
final class PriceHistorySymbolListener implements ActionListener {

	/** The owning object.
	 * @see PriceHistorySymbolListener#PriceHistorySymbolListener(PriceHistoryFrame)
	 */
	private PriceHistoryFrame owner;

	/** Constructor.
	 * @param target The owning object.
	 */
	PriceHistorySymbolListener(PriceHistoryFrame target) {
		owner = target;
	}

	/** Forwards the action to the owner.
	 * @param event The action event.
	 * @see PriceHistoryFrame#checkSymbol()
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	public final void actionPerformed(ActionEvent event) {
		owner.checkSymbol();
	}
}
