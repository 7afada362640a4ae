/*
 * Mouse adapter for an AccountsAtRiskFrame whose enter and exit handlers are empty, so neither
 * these nor any inherited mouse handler changes anything.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class RiskActivateItemListener extends MouseAdapter {

	private AccountsAtRiskFrame owner;

	RiskActivateItemListener(final AccountsAtRiskFrame icon) {
		this.owner = icon;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void mouseEntered(final MouseEvent event) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void mouseExited(final MouseEvent event) {
	}
}
