package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Services > Price History: opens the table for the symbol selected in Market Watch. */
final class OpenPriceHistoryAction implements ActionListener {
    private TradeMainFrame owner;

    OpenPriceHistoryAction(TradeMainFrame owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.openPriceHistory(false, "null");
    }
}
