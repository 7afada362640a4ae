/*
 * Opens a history graph for the item selected in the main frame's indiceComboBox, passing true and
 * that item as a String.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StatisticsHistoryListener implements ActionListener {

	private TradeMainFrame app;

	StatisticsHistoryListener(TradeMainFrame owner) {
		app = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		java.lang.String str = (java.lang.String) app.indiceComboBox.getSelectedItem();
		app.openHistoryGraph(true, str);
	}
}
