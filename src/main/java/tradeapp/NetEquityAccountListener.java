package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NetEquityAccountListener implements ActionListener {
    private NetEquityFrame owner;

    NetEquityAccountListener(NetEquityFrame lblopeningbalance) {
        this.owner = lblopeningbalance;
    }

    /**
     * Forwards every action to the owner's confirmAccount method, ignoring the event.
     */
    public final void actionPerformed(ActionEvent e) {
        this.owner.confirmAccount();
    }
}
