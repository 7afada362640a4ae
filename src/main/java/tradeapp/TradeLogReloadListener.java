/*
 * Each action asks the Daily Trade Log to fetch its trade log again through requestTradeLog.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TradeLogReloadListener implements ActionListener {
	private DailyTradeLogFrame owner;

	TradeLogReloadListener(DailyTradeLogFrame owner) {
		this.owner = owner;
	}
	public final void actionPerformed(ActionEvent ae) 
	{
		 owner.requestTradeLog();
	}
}
