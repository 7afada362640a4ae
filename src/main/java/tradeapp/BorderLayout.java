package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BorderLayout
        implements ActionListener {
    private Top25Frame owner;

    BorderLayout(Top25Frame mod1) {
        owner = mod1;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        owner.requestQuotes();
    }
}
