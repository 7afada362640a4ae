package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that calls the main window's java method each time it fires.
 */
final class renderer implements ActionListener {

	/** The main class.
	 * @see renderer#renderer(main)
	 */
	private DailyTradeLogFrame owner;

	/** Constructor
	 * @param window The current Frame.
	 */
	renderer(DailyTradeLogFrame window) {
		owner = window;
	}

	/** Forwards the action to the main window.
	 * @see main#java()
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	public final void actionPerformed(ActionEvent event) {
		owner.java();
	}
}
