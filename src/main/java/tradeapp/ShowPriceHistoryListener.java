package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * "Price History" button of the Graph - History window: opens the Price History window for the
 * symbol in the graph's field, as PriceHistoryGraphListener opens the graph from the Price History window.
 */
final class ShowPriceHistoryListener implements ActionListener {
    private HistoryGraphFrame owner;

    ShowPriceHistoryListener(HistoryGraphFrame owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        owner.mainFrame.openPriceHistory(true, owner.symbolField.getText());
    }
}
