package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class boolean_ extends KeyAdapter {
    private AccountsAtRiskFrame owner;

    boolean_(AccountsAtRiskFrame encryptforinterface) {
        this.owner = encryptforinterface;
    }

    /**
     * The only handler is empty, so released keys cause nothing.
     */
    public final void keyReleased(KeyEvent e) {
    }
}
