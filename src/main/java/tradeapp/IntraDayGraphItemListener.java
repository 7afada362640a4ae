package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IntraDayGraphItemListener implements ActionListener {
	private MarketWatchFrame client;

	IntraDayGraphItemListener(MarketWatchFrame owner) {
		this.client = owner;
	}

	/**
	 * Every action makes the same call on mainFrame, always passing true.
	 */
	public final void actionPerformed(ActionEvent e) {
		client.mainFrame.openIntraDayGraph(true);
	}
}
