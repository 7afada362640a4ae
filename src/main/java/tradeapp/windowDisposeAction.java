package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that disposes of the main window each time it fires, ignoring the event's
 * details.
 */
final class windowDisposeAction implements ActionListener {

	/** The Frame.
	 * @see windowDisposeAction#windowDisposeAction(MainWindow)
	 */
	private MainWindow owner;

	/** Constructor.
	 * @param window The window.
	 */
	windowDisposeAction(MainWindow window) {
		owner = window;
	}

	/** Closes the window.
	 * @param event The action event.
	 * @see MainWindow#dispose()
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	public final void actionPerformed(ActionEvent event) {
		owner.dispose();
	}
}
