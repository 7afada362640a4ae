package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that makes the client frame refresh its placed requests each time the bound
 * control fires.
 */
final class OpenMarketWatchAction implements ActionListener {

	/** The Frame.
	 * @see OpenMarketWatchAction#OpenMarketWatchAction(TradeMainFrame)
	 */
	private TradeMainFrame frame;

	/** Constructor
	 * @param clientFrame The client frame.
	 */
	OpenMarketWatchAction(TradeMainFrame clientFrame) {
		frame = clientFrame;
	}

	/** Forwards the action to the frame.
	 * @see TradeMainFrame#refreshPlacedRequests()
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	public final void actionPerformed(ActionEvent event) {
		frame.openMarketWatch();
	}
}
