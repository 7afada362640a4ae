package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusRequester extends FocusAdapter {
	private HistoryGraphFrame lB;

	FocusRequester(HistoryGraphFrame lB1) {
		super();
		lB = lB1;
	}

	/**
	 * Whenever this listener's component gains focus, focus is handed on to lB.symbolField.
	 */
	public final void focusGained(FocusEvent fe) {
		HistoryGraphFrame lB1 = lB;
		lB1.symbolField.requestFocus();
	}
}
