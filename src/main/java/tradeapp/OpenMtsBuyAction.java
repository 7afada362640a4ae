/*
 * Calls openBuyOrder("BUY", "KMT") on the held main frame, the counterpart of the "LBUY" and "REG"
 * call in OpenLeverageBuyAction.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenMtsBuyAction implements ActionListener {
	private TradeMainFrame session;

	OpenMtsBuyAction(TradeMainFrame session_1)
	{
		this.session = session_1;
	}

	public final void actionPerformed(ActionEvent actionEvent)
	{
		TradeMainFrame session;
		(session = this.session).openBuyOrder("BUY", "KMT");
	}
}
