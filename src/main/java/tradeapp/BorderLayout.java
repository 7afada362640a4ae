package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BorderLayout
        implements ActionListener {
    private mod owner;

    BorderLayout(mod mod1) {
        owner = mod1;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        owner.tradeapp();
    }
}
