package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that calls the main window's java method each time it fires.
 */
final class TradeLogRefreshListener implements ActionListener {

	/** The main class.
	 * @see TradeLogRefreshListener#TradeLogRefreshListener(DailyTradeLogFrame)
	 */
	private DailyTradeLogFrame owner;

	/** Constructor
	 * @param window The current Frame.
	 */
	TradeLogRefreshListener(DailyTradeLogFrame window) {
		owner = window;
	}

	/** Forwards the action to the main window.
	 * @see DailyTradeLogFrame#java()
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	public final void actionPerformed(ActionEvent event) {
		owner.java();
	}
}
