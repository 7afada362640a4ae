package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OrderPriceListener implements ActionListener {
   private OrderEntryFrame frame;

   OrderPriceListener(OrderEntryFrame frame) {
      this.frame = frame;
   }

   /**
    * A price that is neither "MKT" nor a number is replaced by a field chosen by order side,
    * before the validateInput check runs.
    */
   public final void actionPerformed(ActionEvent event) {
      try {
         // The "MKT" test is untrimmed but the parse is trimmed, so padded "MKT" counts as
         // invalid. The Double is only built to validate, and empty text also fails.
         if(!this.frame.priceField.getText().equalsIgnoreCase("MKT")) {
            new Double(this.frame.priceField.getText().trim());
         }
      } catch (Exception e) {
         // Price is not a number: take it from the field matching the order side
         if(!this.frame.sideCombo.getSelectedItem().equals("BUY") && !this.frame.sideCombo.getSelectedItem().equals("LBUY")) {
            // Any side other than these four leaves the invalid price as typed.
            if(this.frame.sideCombo.getSelectedItem().equals("SELL") || this.frame.sideCombo.getSelectedItem().equals("SHORT")) {
               this.frame.priceField.setText(this.frame.upperLimitLabel.getText().trim());
            }
         } else {
            this.frame.priceField.setText(this.frame.sellValueLabel.getText().trim());
         }
      }

      if(this.frame.validateInput()) {
         this.frame.submitButton.grabFocus();
      }

   }
}
