package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every action to a no-argument method on the owner, and the event object is not passed on.
 * The same owner type also gets actions through OpenSellOrderAction, which calls keyBytes() instead.
 */
final class OpenTop25Action implements ActionListener {
   private TradeMainFrame owner;

   OpenTop25Action(TradeMainFrame owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      TradeMainFrame target = this.owner;
      target.openTop25();
   }
}
