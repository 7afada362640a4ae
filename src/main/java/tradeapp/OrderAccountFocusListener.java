/*
 * Handles focus on the order entry account field. On focus loss it clears the info label, resolves
 * the trimmed, upper-cased code against TradeMainFrame.clientID and then clientCode, and shows
 * either the record's a value or "Not Valid Client." in the message label. On focus gain it
 * selects the field's text.
 */
package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OrderAccountFocusListener extends FocusAdapter {
   private OrderEntryFrame frame;

   OrderAccountFocusListener(OrderEntryFrame frame) {
      this.frame = frame;
   }

   public final void focusLost(FocusEvent event) {
      this.frame.accountInfoLabel.setText("");
      ClientRecord client;
      // Look the entered code up by client id first, then by client code
      if((client = (ClientRecord)TradeMainFrame.clientID.get((new StringBuilder()).append(this.frame.accountField.getText().trim().toUpperCase()).toString())) == null) {
         // A miss in clientID falls back to clientCode with the same key; for example, " ab12 " is
         // looked up as "AB12". A miss in both leaves client null.
         client = (ClientRecord)TradeMainFrame.clientCode.get(this.frame.accountField.getText().trim().toUpperCase());
      } else {
         this.frame.accountInfoLabel.setText(client.a);
      }

      if(client == null) {
         this.frame.messageLabel.setText("Not Valid Client.");
      } else {
         this.frame.accountInfoLabel.setText(client.a);
      }
   }

   public final void focusGained(FocusEvent event) {
      this.frame.accountField.setSelectionStart(0);
      this.frame.accountField.setSelectionEnd(10);
   }
}
