package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a Print button press to the main window's print routine.
 */
final class PrintListener implements ActionListener {
	private TradeMainFrame mainWindow;

	PrintListener(TradeMainFrame mainWindow) {
		this.mainWindow = mainWindow;
	}

	public final void actionPerformed(ActionEvent event) {
		this.mainWindow.openPortfolio();
	}
}
