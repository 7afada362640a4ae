package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class b implements ActionListener {
    private void_ owner;

    b(void_ owner) {
        this.owner = owner;
    }

    /**
     * Forwards every action to the owner's tradeapp method, ignoring the event.
     */
    public final void actionPerformed(ActionEvent actionEvent) {
        this.owner.tradeapp();
    }
}
