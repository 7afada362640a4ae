/*
 * Each action calls openPortfolio on the main frame passed to the constructor; the event object is
 * not used.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenPortfolioAction implements ActionListener {
	private TradeMainFrame mainWindow;

	OpenPortfolioAction(TradeMainFrame mainWindow) {
		this.mainWindow = mainWindow;
	}

	public final void actionPerformed(ActionEvent event) {
		this.mainWindow.openPortfolio();
	}
}
