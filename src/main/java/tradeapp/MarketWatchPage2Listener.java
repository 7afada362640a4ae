/*
 * Switches the Market Watch to page 2: rows are cleared first, then page-2 symbols are requested.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MarketWatchPage2Listener implements ActionListener 
{
	private MarketWatchFrame client;
	
	MarketWatchPage2Listener(MarketWatchFrame client) 
	{
		this.client = client;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) 
	{
		this.client.clearRows();
		this.client.requestSymbols(2);
		// Filters stay locked while paging, and only the buttons for pages 1 and 3 stay clickable.
		this.client.filterCombo.setEnabled(false);
		this.client.subFilterCombo.setEnabled(false);
		this.client.page1Button.setEnabled(true);
		this.client.page2Button.setEnabled(false);
		this.client.page3Button.setEnabled(true);
	}

}
