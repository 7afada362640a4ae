/*
 * When the remark field gains focus, selects its characters 0 to 10, so new typing overwrites
 * them.
 */
package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OrderRemarkFocusListener extends FocusAdapter {
   private OrderEntryFrame frame;

   OrderRemarkFocusListener(OrderEntryFrame frame) {
      this.frame = frame;
   }

   public final void focusGained(FocusEvent event) {
      this.frame.remarkField.setSelectionStart(0);
      this.frame.remarkField.setSelectionEnd(10);
   }
}
