package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshAction implements ActionListener {
    private final TradeApp app;

    RefreshAction(TradeApp instance) {
        this.app = instance;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Event details are ignored, so every source registered here runs update.
        this.app.update();
    }
}
