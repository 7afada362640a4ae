/*
 * Forwards every action event it receives to its AccountsListFrame by calling that frame's
 * tradeapp method, ignoring the event itself.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AccountsListGoListener implements ActionListener {
    private AccountsListFrame owner;

    AccountsListGoListener(AccountsListFrame bevelArrowIcon) {
        this.owner = bevelArrowIcon;
    }

    public final void actionPerformed(ActionEvent e) {
        this.owner.tradeapp();
    }
}
