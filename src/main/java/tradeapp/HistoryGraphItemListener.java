package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HistoryGraphItemListener implements ActionListener {

	/** The client socket.
	 * @see HistoryGraphItemListener#HistoryGraphItemListener(MarketWatchFrame)
	 */
	private MarketWatchFrame owner;

	/** Constructor.
	 * @param socket The client socket.
	 */
	HistoryGraphItemListener(MarketWatchFrame socket) {
		owner = socket;
	}

	/** Passes false and "null" to the socket's mainFrame.openHistoryGraph.
	 * @param event The action event.
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	public final void actionPerformed(ActionEvent event) {
		// The arguments are fixed: false and the four-letter string "null", not a null reference.
		owner.mainFrame.openHistoryGraph(false, "null");
	}
}
