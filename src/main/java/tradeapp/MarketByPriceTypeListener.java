/*
 * Forwards every action event to the owner frame's no-argument tradeapp() method; the event itself
 * is neither read nor passed on.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MarketByPriceTypeListener implements ActionListener {
   private MarketByPriceFrame owner;

   MarketByPriceTypeListener(MarketByPriceFrame owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      MarketByPriceFrame target = this.owner;
      target.tradeapp();
   }
}
