package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Trading > Short Sell (F8): opens a sell order window with the SHORT side. */
final class OpenShortSellAction implements ActionListener {
    private TradeMainFrame owner;

    OpenShortSellAction(TradeMainFrame owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.openSellOrder("SHORT", "REG");
    }
}
