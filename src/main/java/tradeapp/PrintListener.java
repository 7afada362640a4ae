package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a Print button press to the main window's print routine.
 */
final class PrintListener implements ActionListener {
	private MainWindow mainWindow;

	PrintListener(MainWindow mainWindow) {
		this.mainWindow = mainWindow;
	}

	public final void actionPerformed(ActionEvent event) {
		this.mainWindow.print();
	}
}
