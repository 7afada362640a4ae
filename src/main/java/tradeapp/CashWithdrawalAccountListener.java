/*
 * Attached to the withdrawal frame's account field, so pressing Enter there checks the typed
 * account and requests its balance.
 */
package tradeapp;

import java.awt.event.ActionListener;

/**
 * Passes each action event on to owner.tradeapp().
 */
final class CashWithdrawalAccountListener implements ActionListener {

	private CashWithdrawalFrame owner;

	CashWithdrawalAccountListener(CashWithdrawalFrame owner) {
			this.owner=owner;
	}
	
	public final void actionPerformed(java.awt.event.ActionEvent event) {
      		owner.tradeapp();

	}
}
