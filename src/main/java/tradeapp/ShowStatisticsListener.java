package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The Market Watch popup's "Show Statistics" item: shows or hides the page and filter strip.
 */
final class ShowStatisticsListener implements ActionListener {
    private MarketWatchFrame sock;

    ShowStatisticsListener(MarketWatchFrame sock) {
        this.sock = sock;
    }

    public final void actionPerformed(ActionEvent e) {
        sock.updateStatsVisibility();
    }
}
