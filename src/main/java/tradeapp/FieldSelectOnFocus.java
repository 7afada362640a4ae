/*
 * Whenever the component this listener is attached to gains focus, it selects character positions
 * 0 to 10 of the order frame's limitPriceField, whichever component that was.
 */
package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FieldSelectOnFocus extends FocusAdapter {
	private OrderEntryFrame f = null;

	FieldSelectOnFocus(OrderEntryFrame oFB) {
		f = oFB;
	}

	public final void focusGained(FocusEvent fe) {
		OrderEntryFrame ofb = f;
		ofb.limitPriceField.setSelectionStart(0);
		ofb.limitPriceField.setSelectionEnd(10);
	}
}
