package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class address2 extends MouseAdapter {
    private r owner;

    address2(r owner) {
        this.owner = owner;
    }

    /**
     * Hands every click, with its event, to the owner's AES handler.
     */
    public final void mouseClicked(MouseEvent e) {
        this.owner.AES(e);
    }
}
