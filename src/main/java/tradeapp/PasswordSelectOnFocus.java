package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PasswordSelectOnFocus extends FocusAdapter {
	private OrderEntryFrame f = null;

	PasswordSelectOnFocus(OrderEntryFrame oFB) {
		f = oFB;
	}

	public final void focusGained(FocusEvent fe) {
		OrderEntryFrame ofb = f;
		// On focus, characters 0 to 10 are selected, so a longer entry is only partly highlighted.
		ofb.orderNumberField.setSelectionStart(0);
		ofb.orderNumberField.setSelectionEnd(10);
	}
}
