package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class keyFactory implements ActionListener {
	private MarketWatchFrame client;

	keyFactory(MarketWatchFrame paramclientSock) {
		this.client = paramclientSock;
	}

	public final void actionPerformed(ActionEvent paramActionEvent)
	{
		// Delegates to client.mainFrame.openMarketByPrice(); the event is not used.
		this.client.mainFrame.openMarketByPrice();
	}
}
