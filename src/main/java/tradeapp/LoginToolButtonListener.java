/*
 * Action listener that calls openUserLogin on its TradeMainFrame for every action it receives.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LoginToolButtonListener implements ActionListener {

	private TradeMainFrame app;

	LoginToolButtonListener(TradeMainFrame owner) {
		app = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		app.openUserLogin();
	}
}
