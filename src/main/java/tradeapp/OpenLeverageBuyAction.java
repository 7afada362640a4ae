/*
 * Opens a buy order through openBuyOrder("LBUY", "REG"); OpenMtsBuyAction calls the same method
 * with "BUY" and "KMT".
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenLeverageBuyAction implements ActionListener {
	private TradeMainFrame session;

	OpenLeverageBuyAction(TradeMainFrame session_1)
	{
		this.session = session_1;
	}

	public final void actionPerformed(ActionEvent actionEvent)
	{
		TradeMainFrame session;
		(session = this.session).openBuyOrder("LBUY", "REG");
	}
}
