package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class b implements ActionListener {
    private AccountStatement owner;

    b(AccountStatement owner) {
        this.owner = owner;
    }

    /**
     * Forwards every action to the owner's search method, ignoring the event.
     */
    public final void actionPerformed(ActionEvent actionEvent) {
        this.owner.search();
    }
}
