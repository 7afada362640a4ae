/*
 * When lang("Exchange Statistics") returns false, builds a statistics frame, places it at the
 * shared TradeMainFrame.exchangeBounds, sets its size range, adds it to the desktop and selects
 * it.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenExchangeStatisticsAction implements ActionListener {

	private TradeMainFrame app;

	OpenExchangeStatisticsAction(TradeMainFrame owner) {
		app = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		// open the statistics window only if it is not already shown
		if (!app.lang("Exchange Statistics")) {
			ExchangeStatisticsFrame tablecolumn = new ExchangeStatisticsFrame(app);
			tablecolumn.setBounds(
					TradeMainFrame.exchangeBounds);
			// These sizes are set after setBounds, so they leave the initial bounds from
			// exchangeBounds as they are.
			tablecolumn.setMaximumSize(new java.awt.Dimension(570, 185));
			tablecolumn.setMinimumSize(new java.awt.Dimension(565, 180));
			app.desktop.add(tablecolumn);
			tablecolumn.toFront();
			tablecolumn.grabFocus();
			try {
				tablecolumn.setSelected(true);
			} catch (Exception e) {
				return;
			}
		}
		return;
	}
}
