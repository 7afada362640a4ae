/*
 * Opens the market-by-price view whenever an action fires, by calling the main frame of the given
 * Market Watch frame.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MarketByPriceItemListener implements ActionListener {
	/**
	 * Its mainFrame is read at each event, so it must be set before the first action fires.
	 */
	private MarketWatchFrame client;

	MarketByPriceItemListener(MarketWatchFrame paramclientSock) {
		this.client = paramclientSock;
	}

	public final void actionPerformed(ActionEvent paramActionEvent)
	{
		// Delegates to client.mainFrame.openMarketByPrice(); the event is not used.
		this.client.mainFrame.openMarketByPrice();
	}
}
