package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MarketWatchPage3Listener implements ActionListener {
   private MarketWatchFrame client;

   MarketWatchPage3Listener(MarketWatchFrame client) {
      this.client = client;
   }

   /**
    * Calls clearRows and requestSymbols(3) first, then sets the enabled state of five controls; these later
    * setEnabled calls decide the final state.
    */
   public final void actionPerformed(ActionEvent event) {
      this.client.clearRows();
      this.client.requestSymbols(3);
      this.client.filterCombo.setEnabled(false);
      this.client.subFilterCombo.setEnabled(false);
      this.client.page1Button.setEnabled(true);
      this.client.page2Button.setEnabled(true);
      this.client.page3Button.setEnabled(false);
   }
}
