package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PasswordFocusHandler extends FocusAdapter {

	private PasswordFrame owner;

	PasswordFocusHandler(final PasswordFrame cwner) {
		this.owner = cwner;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void focusGained(final FocusEvent event) {
		PasswordFrame source = this.owner;
		// When login gains focus, only its first 10 characters are selected; longer text stays
		// partly unselected.
		source.login.setSelectionStart(0);
		source.login.setSelectionEnd(10);
	}

}
