package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Selects the order window's price when it gains focus, so typing replaces it. */
final class PriceSelectOnFocus extends FocusAdapter {
	private OrderEntryFrame f = null;

	PriceSelectOnFocus(OrderEntryFrame oFB) {
		f = oFB;
	}

	public final void focusGained(FocusEvent fe) {
		OrderEntryFrame ofb = f;
		ofb.priceField.setSelectionStart(0);
		ofb.priceField.setSelectionEnd(10);
	}
}
