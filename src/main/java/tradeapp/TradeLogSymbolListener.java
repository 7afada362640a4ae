/*
 * Passes each action event to the Daily Trade Log frame's java() method, which the reply
 * dispatcher also calls to refill the log.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TradeLogSymbolListener implements ActionListener {
	private DailyTradeLogFrame objF = null;
	
	TradeLogSymbolListener(DailyTradeLogFrame objFB) {
		objF = objFB;
	}
	
	public final void actionPerformed(ActionEvent ae) {
		DailyTradeLogFrame objFB = objF;
		ActionEvent ae1 = ae;
		DailyTradeLogFrame fB = objFB;
		objFB.java();
	}
}
