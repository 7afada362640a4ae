package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MboSellRowListener extends MouseAdapter {
    private MarketByOrderFrame owner;

    MboSellRowListener(MarketByOrderFrame owner) {
        this.owner = owner;
    }

    /**
     * Hands every click, with its event, to the owner's sellRowClicked handler.
     */
    public final void mouseClicked(MouseEvent e) {
        this.owner.sellRowClicked(e);
    }
}
