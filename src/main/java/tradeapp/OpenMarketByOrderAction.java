/*
 * Each action calls openMarketByOrder on the main frame passed to the constructor; the listener
 * adds no logic.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenMarketByOrderAction implements ActionListener  {
	private TradeMainFrame owner;

	OpenMarketByOrderAction (TradeMainFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		owner.openMarketByOrder();
	}
}
