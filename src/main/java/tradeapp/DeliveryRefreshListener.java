package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to the owner's resetTables method; the event itself is not passed on.
 */
final class DeliveryRefreshListener implements ActionListener {
    private DeliveryFrame owner;

    DeliveryRefreshListener(DeliveryFrame parsestring) {
        this.owner = parsestring;
    }

    public final void actionPerformed(ActionEvent e) {
        this.owner.resetTables();
    }
}
