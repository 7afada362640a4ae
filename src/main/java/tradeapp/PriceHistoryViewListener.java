package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PriceHistoryViewListener implements ActionListener {
	private PriceHistoryFrame o = null;

	PriceHistoryViewListener(PriceHistoryFrame fbFH) {
		o = fbFH;
	}

	/**
	 * Each click calls checkSymbol() on the PriceHistoryFrame given at construction.
	 */
	public final void actionPerformed(ActionEvent arg0) {
		PriceHistoryFrame fbFH = o;
		fbFH.checkSymbol();
	}
}
