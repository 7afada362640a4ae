/*
 * Calls openSellOrder("SELL", "KMT") on the main frame; the field cipher holds the TradeMainFrame
 * passed to the constructor.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenMtsSellAction implements ActionListener {
	private TradeMainFrame cipher;

	OpenMtsSellAction(TradeMainFrame cipher) {
		this.cipher = cipher;
	}

	@Override
	public final void actionPerformed(ActionEvent actionEvent1) {
		TradeMainFrame adaptee = cipher;
		adaptee.openSellOrder("SELL", "KMT");

	}
}
