/*
 * Closes the Daily Trade Log: calls lang on its TRANSFORMATION field, disposes the frame, then
 * calls its TRANSFORMATION method.
 */
package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class TradeLogCloseAction extends AbstractAction {
	private DailyTradeLogFrame frame;

	TradeLogCloseAction(DailyTradeLogFrame frame) {
		this.frame = frame;
	}

	public final void actionPerformed(ActionEvent actionEvent) {
		frame.TRANSFORMATION.lang();
		frame.dispose();
		frame.TRANSFORMATION();
	}
}
