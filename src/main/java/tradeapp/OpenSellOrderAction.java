package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every action to keyBytes() on the owner. OpenTop25Action reaches the same owner type but
 * calls a different method.
 */
final class OpenSellOrderAction implements ActionListener {
   private TradeMainFrame owner;

   OpenSellOrderAction(TradeMainFrame owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      TradeMainFrame target = this.owner;
      target.openSellRegister();
   }
}
