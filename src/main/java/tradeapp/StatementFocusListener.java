package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus given to the Account Statement frame is passed on to its account field.
 */
final class StatementFocusListener extends FocusAdapter {

	private AccountStatement owner;

	StatementFocusListener(AccountStatement frame) {
		this.owner = frame;
	}

	public final void focusGained(FocusEvent event) {
		this.owner.accountField.requestFocus();
	}
}
