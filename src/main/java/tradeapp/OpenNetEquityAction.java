/*
 * Calls openBalance on the main frame for each action; the frame reference is final and set once
 * in the constructor.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenNetEquityAction implements ActionListener {
    private final TradeMainFrame app;

    OpenNetEquityAction(TradeMainFrame instance) {
        this.app = instance;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.app.openBalance();
    }
}
