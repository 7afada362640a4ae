package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that disposes of the main window each time it fires, ignoring the event's
 * details.
 */
final class windowDisposeAction implements ActionListener {

	/** The Frame.
	 * @see windowDisposeAction#windowDisposeAction(TradeMainFrame)
	 */
	private TradeMainFrame owner;

	/** Constructor.
	 * @param window The window.
	 */
	windowDisposeAction(TradeMainFrame window) {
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
