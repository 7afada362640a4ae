package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class CryptoFocusListener extends FocusAdapter {

	private PasswordFrame owner;

	CryptoFocusListener(final PasswordFrame cwner) {
		this.owner = cwner;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void focusGained(final FocusEvent event) {
		PasswordFrame source = this.owner;
		// When crypto gains focus, only its first 10 characters are selected.
		source.crypto.setSelectionStart(0);
		source.crypto.setSelectionEnd(10);
	}

}
