/*
 * Focus listener that, whenever its component gains focus, selects the owner's passwordField text
 * from position 0 to position 10.
 */
package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class LoginPasswordFocusListener extends FocusAdapter {

	private UserLoginFrame owner;

	LoginPasswordFocusListener(final UserLoginFrame cwner) {
		this.owner = cwner;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void focusGained(final FocusEvent event) {
		UserLoginFrame source = this.owner;
		// Start 0 and end 10 mean at most the first ten characters end up selected.
		source.passwordField.setSelectionStart(0);
		source.passwordField.setSelectionEnd(10);
	}

}
