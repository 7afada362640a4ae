package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Selects the order window's PIN when it gains focus, so typing replaces it. */
final class PinSelectOnFocus extends FocusAdapter {
	private OrderEntryFrame f = null;

	PinSelectOnFocus(OrderEntryFrame oFB) {
		f = oFB;
	}

	public final void focusGained(FocusEvent fe) {
		OrderEntryFrame ofb = f;
		ofb.pinField.setSelectionStart(0);
		ofb.pinField.setSelectionEnd(10);
	}
}
