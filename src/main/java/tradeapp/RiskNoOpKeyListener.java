/*
 * Key adapter holding an AccountsAtRiskFrame; its key-release handler is empty, so no key event it
 * receives has any effect.
 */
package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class RiskNoOpKeyListener extends KeyAdapter {
    private AccountsAtRiskFrame owner;

    RiskNoOpKeyListener(AccountsAtRiskFrame encryptforinterface) {
        this.owner = encryptforinterface;
    }

    public final void keyReleased(KeyEvent e) {
    }
}
