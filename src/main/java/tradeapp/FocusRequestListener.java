/*
 * Whenever the component this listener is attached to gains focus, it passes keyboard focus on to
 * the owning frame's account field.
 */
package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusRequestListener extends FocusAdapter {

	private CashWithdrawalFrame owner;

	FocusRequestListener(final CashWithdrawalFrame icon) {
		this.owner = icon;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void focusGained(final FocusEvent event) {
		this.owner.accountField.requestFocus();
	}

}
