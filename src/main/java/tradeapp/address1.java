package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class address1 extends MouseAdapter {
    private r owner;

    address1(r owner) {
        this.owner = owner;
    }

    /**
     * Hands every click, with its event, to the owner's tradeapp handler.
     */
    public final void mouseClicked(MouseEvent e) {
        this.owner.tradeapp(e);
    }
}
