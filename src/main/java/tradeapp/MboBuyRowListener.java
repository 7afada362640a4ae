package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MboBuyRowListener extends MouseAdapter {
    private MarketByOrderFrame owner;

    MboBuyRowListener(MarketByOrderFrame owner) {
        this.owner = owner;
    }

    /**
     * Hands every click, with its event, to the owner's buyRowClicked handler.
     */
    public final void mouseClicked(MouseEvent e) {
        this.owner.buyRowClicked(e);
    }
}
