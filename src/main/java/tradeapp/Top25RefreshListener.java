/*
 * Action listener that calls requestQuotes on its Top25Frame once for every action event, ignoring
 * the event's contents.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Top25RefreshListener
        implements ActionListener {
    private Top25Frame owner;

    Top25RefreshListener(Top25Frame mod1) {
        owner = mod1;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        owner.requestQuotes();
    }
}
