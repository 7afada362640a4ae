package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The Market Watch popup's MBO item: opens Market By Order for the selected row.
 */
final class MarketByOrderItemListener implements ActionListener {
    private MarketWatchFrame sock;

    MarketByOrderItemListener(MarketWatchFrame sock) {
        this.sock = sock;
    }

    public final void actionPerformed(ActionEvent e) {
        sock.mainFrame.openMarketByOrder();
    }
}
