/*
 * Hides the window it was built with when the Escape key is pressed, acting on that window from
 * key callbacks.
 */
package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class NetEquityKeyListener
        extends KeyAdapter {
    /**
     * Set once by the constructor, and used by the key callbacks to reach the window they hide.
     */
    private NetEquityFrame owner;

    NetEquityKeyListener(NetEquityFrame lblopeningbalance) {
        owner = lblopeningbalance;
    }

    public final void keyPressed(KeyEvent keyevent) {
        NetEquityFrame lblopeningbalance = owner;
        // Key code 27 is KeyEvent.VK_ESCAPE; any other key leaves the window shown.
        if (keyevent.getKeyCode() == 27) {
            lblopeningbalance.setVisible(false);
        }
    }

    public final void keyReleased(KeyEvent keyevent) {
    }

    public final void keyTyped(KeyEvent keyevent) {
        NetEquityFrame lblopeningbalance = owner;
        if (keyevent.getKeyCode() == 27) {
            lblopeningbalance.setVisible(false);
        }
    }
}
