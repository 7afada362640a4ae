package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OrderPinListener implements ActionListener {
   private OrderEntryFrame frame;

   OrderPinListener(OrderEntryFrame frame) {
      this.frame = frame;
   }

   /**
    * Moves focus to the next field only when the frame's validateInput check returns true; otherwise focus
    * stays put.
    */
   public final void actionPerformed(ActionEvent event) {
      if(this.frame.validateInput()) {
         this.frame.submitButton.grabFocus();
      }

   }
}
