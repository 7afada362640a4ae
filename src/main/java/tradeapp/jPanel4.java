package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class jPanel4 implements ActionListener {

	private TradeMainFrame app;

	jPanel4(TradeMainFrame owner) {
		app = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		// Delegates to the owner with no arguments. The event object is never read.
		app.openOutstanding();
	}
}
