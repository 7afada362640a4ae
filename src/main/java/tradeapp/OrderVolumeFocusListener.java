/*
 * On focus gain, selects up to the first ten characters of the order frame's volumeField, so
 * typing replaces them.
 */
package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OrderVolumeFocusListener extends FocusAdapter {
   private OrderEntryFrame frame;

   OrderVolumeFocusListener(OrderEntryFrame frame) {
      this.frame = frame;
   }

   public final void focusGained(FocusEvent event) {
      this.frame.volumeField.setSelectionStart(0);
      this.frame.volumeField.setSelectionEnd(10);
   }
}
