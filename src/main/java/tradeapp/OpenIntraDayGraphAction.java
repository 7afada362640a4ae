/*
 * Calls openIntraDayGraph(false) on the main frame held since construction whenever the action
 * fires.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenIntraDayGraphAction implements ActionListener {
    private TradeMainFrame target;

    OpenIntraDayGraphAction(TradeMainFrame target1) {
        target = target1;
    }

    public void actionPerformed(ActionEvent e) {
        target.openIntraDayGraph(false);
    }
}
