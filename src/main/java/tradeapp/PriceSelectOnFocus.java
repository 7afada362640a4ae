package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Selects the order window's price when it gains focus, so typing replaces it. */
final class PriceSelectOnFocus extends FocusAdapter {
	private internalFrameDeiconified f = null;

	PriceSelectOnFocus(internalFrameDeiconified oFB) {
		f = oFB;
	}

	public final void focusGained(FocusEvent fe) {
		internalFrameDeiconified ofb = f;
		ofb.priceField.setSelectionStart(0);
		ofb.priceField.setSelectionEnd(10);
	}
}
