/*
 * Action listener that calls AES on its UserLoginFrame owner each time it fires, ignoring the
 * event itself.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LoginFieldListener implements ActionListener {
    private UserLoginFrame owner;

    LoginFieldListener(UserLoginFrame clientlist) {
        this.owner = clientlist;
    }

    public final void actionPerformed(ActionEvent e) {
        this.owner.AES();
    }
}
