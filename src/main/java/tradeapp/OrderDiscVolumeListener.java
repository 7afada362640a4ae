package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OrderDiscVolumeListener implements ActionListener {
   private OrderEntryFrame frame;

   OrderDiscVolumeListener(OrderEntryFrame frame) {
      this.frame = frame;
   }

   /**
    * Only moves focus to the frame's next field; unlike the Enter handlers, it runs no validateInput check
    * first.
    */
   public final void actionPerformed(ActionEvent event) {
      this.frame.submitButton.grabFocus();
   }
}
