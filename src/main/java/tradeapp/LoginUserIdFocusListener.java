/*
 * Focus listener that, whenever its component gains focus, selects the owner's userIdField text
 * from position 0 to position 10.
 */
package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class LoginUserIdFocusListener extends FocusAdapter {

	private UserLoginFrame owner;

	LoginUserIdFocusListener(final UserLoginFrame cwner) {
		this.owner = cwner;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void focusGained(final FocusEvent event) {
		UserLoginFrame source = this.owner;
		// Start 0 and end 10 mean at most the first ten characters end up selected.
		source.userIdField.setSelectionStart(0);
		source.userIdField.setSelectionEnd(10);
	}

}
