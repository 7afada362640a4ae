package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every action to the owner's tradeapp() and ignores the event details.
 */
final class MarketByPriceTypeListener implements ActionListener {
   private address3 owner;

   MarketByPriceTypeListener(address3 owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      address3 target = this.owner;
      target.tradeapp();
   }
}
