/*
 * Each action asks the market watch window's mainFrame to open price history, passing false and
 * the literal string "null".
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PriceHistoryItemListener implements ActionListener {
	private MarketWatchFrame client;

	PriceHistoryItemListener(MarketWatchFrame paramclientSock) {
		this.client = paramclientSock;
	}

	public final void actionPerformed(ActionEvent paramActionEvent)
	{
		this.client.mainFrame.openPriceHistory(false, "null");
	}
}
