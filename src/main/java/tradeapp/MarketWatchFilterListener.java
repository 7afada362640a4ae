/*
 * Forwards every action event, ignoring its details, to the stored frame's requestFilter, which
 * acts only in sector mode.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MarketWatchFilterListener implements ActionListener 
{
	private MarketWatchFrame client;
	
	MarketWatchFilterListener(MarketWatchFrame client) 
	{
		this.client = client;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		this.client.requestFilter();
	}

}
