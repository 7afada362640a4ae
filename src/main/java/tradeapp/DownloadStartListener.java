/*
 * Start button handler for a DownloadFrame. It runs the whole download inside actionPerformed, on
 * the event thread, so the window waits until every file finishes or fails.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DownloadStartListener implements ActionListener {
    private DownloadFrame margin;

    DownloadStartListener(DownloadFrame margin1) {
	margin = margin1;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent1) {
	DownloadFrame adaptee = margin;
	// Disabled first, so further clicks cannot start another download.
	adaptee.startButton.setEnabled(false);
	adaptee.messageLabel.setText("Download in Progress...");
	adaptee.tradeapp();
    }
}
