package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class agentClientData implements ActionListener {
    private UserLoginFrame owner;

    agentClientData(UserLoginFrame clientlist) {
        this.owner = clientlist;
    }

    /**
     * Forwards every action to the owner's AES method, ignoring the event.
     */
    public final void actionPerformed(ActionEvent e) {
        this.owner.AES();
    }
}
