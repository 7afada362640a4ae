package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that disposes of the main window each time it fires, ignoring the event's
 * details.
 */
final class MainWindowDisposeAction implements ActionListener {

	/** The Frame.
	 * @see MainWindowDisposeAction#MainWindowDisposeAction(TradeMainFrame)
	 */
	private TradeMainFrame owner;

	/** Constructor.
	 * @param window The window.
	 */
	MainWindowDisposeAction(TradeMainFrame window) {
		owner = window;
	}

	/** Closes the window.
	 * @param event The action event.
	 * @see TradeMainFrame#dispose()
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	public final void actionPerformed(ActionEvent event) {
		owner.dispose();
	}
}
