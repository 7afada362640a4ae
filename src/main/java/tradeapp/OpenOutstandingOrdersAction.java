/*
 * Forwards each action event to openOutstanding on the main frame given at construction; no state
 * changes here.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenOutstandingOrdersAction implements ActionListener {

	private TradeMainFrame app;

	OpenOutstandingOrdersAction(TradeMainFrame owner) {
		app = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		app.openOutstanding();
	}
}
