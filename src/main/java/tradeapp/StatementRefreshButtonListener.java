package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StatementRefreshButtonListener implements ActionListener {
    private AccountStatement owner;

    StatementRefreshButtonListener(AccountStatement owner) {
        this.owner = owner;
    }

    /**
     * Forwards every action to the owner's search method, ignoring the event.
     */
    public final void actionPerformed(ActionEvent actionEvent) {
        this.owner.search();
    }
}
