package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OutstandingDealerListener implements ActionListener {
    private OutstandingOrdersFrame owner;

    OutstandingDealerListener(OutstandingOrdersFrame owner) {
        this.owner = owner;
    }

    /**
     * Passes each action event on to the owner's onRefresh method.
     */
    public final void actionPerformed(ActionEvent e) {
        this.owner.onRefresh(e);
    }
}
