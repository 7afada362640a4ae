package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus listener of the Graph - IntraDay window: focus the frame gains goes on to its symbol field.
 */
final class IntraDayFocusListener extends FocusAdapter {
	private IntraDayGraphFrame owner;

	IntraDayFocusListener(IntraDayGraphFrame owner) {
		this.owner = owner;
	}

	public final void focusGained(FocusEvent e) {
		owner.symbolField.requestFocus();
	}
}
