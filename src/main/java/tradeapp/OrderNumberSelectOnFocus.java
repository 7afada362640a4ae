/*
 * On focus gain, selects characters 0 to 10 of the order number field, so typing replaces the
 * first ten characters.
 */
package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OrderNumberSelectOnFocus extends FocusAdapter {
	private OrderEntryFrame f = null;

	OrderNumberSelectOnFocus(OrderEntryFrame oFB) {
		f = oFB;
	}

	public final void focusGained(FocusEvent fe) {
		OrderEntryFrame ofb = f;
		ofb.orderNumberField.setSelectionStart(0);
		ofb.orderNumberField.setSelectionEnd(10);
	}
}
