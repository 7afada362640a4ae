/*
 * Re-enables the filter and page controls on every action. When the sector radio is selected, it
 * resets the watch to the INDEX WISE filter, offers KSE100, KSE30 and KMI30, and asks the feed for
 * KSE100 symbols.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MarketWatchSectorListener implements ActionListener 
{
	private MarketWatchFrame client;
	
	MarketWatchSectorListener(MarketWatchFrame client) 
	{
		this.client = client;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		this.client.sectorRadio.setEnabled(true);
		this.client.filterCombo.setEnabled(true);
		this.client.subFilterCombo.setEnabled(true);
		this.client.page1Button.setEnabled(true);
		this.client.page2Button.setEnabled(true);
		this.client.page3Button.setEnabled(true);
			
		try
		{
			if (this.client.sectorRadio.isSelected()) 
		    {
				this.client.clearRows();
				// pendingSymbols is static, so clearing it affects every MarketWatchFrame.
				MarketWatchFrame.pendingSymbols.clear();
				this.client.filterCombo.setSelectedItem("INDEX WISE");
				this.client.lastFilter = "INDEX WISE";
				this.client.subFilterCombo.removeAllItems();
				this.client.subFilterCombo.addItem("KSE100");
				this.client.subFilterCombo.addItem("KSE30");
				this.client.subFilterCombo.addItem("KMI30");
				this.client.subFilterCombo.setEnabled(true);
		        // Any exception from these steps or the send is swallowed, and the controls stay
		        // enabled.
		        this.client.feed.send("~SYMBOLS|INDEX|KSE100$");
		    }		    
		} 
		catch (Exception exception) 
		{							
		}
	}

}
