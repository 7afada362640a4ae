package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameAccountStatement$3 implements ActionListener {
   private internalFrameDeiconified frame;

   FrameAccountStatement$3(internalFrameDeiconified frame) {
      this.frame = frame;
   }

   /**
    * A price that is neither "MKT" nor a number is replaced by a field chosen by order side,
    * before the AES check runs.
    */
   public final void actionPerformed(ActionEvent event) {
      try {
         // The "MKT" test is untrimmed but the parse is trimmed, so padded "MKT" counts as
         // invalid. The Double is only built to validate, and empty text also fails.
         if(!this.frame.crypto.getText().equalsIgnoreCase("MKT")) {
            new Double(this.frame.crypto.getText().trim());
         }
      } catch (Exception e) {
         // Price is not a number: take it from the field matching the order side
         if(!this.frame.TRANSFORMATION.getSelectedItem().equals("BUY") && !this.frame.TRANSFORMATION.getSelectedItem().equals("LBUY")) {
            // Any side other than these four leaves the invalid price as typed.
            if(this.frame.TRANSFORMATION.getSelectedItem().equals("SELL") || this.frame.TRANSFORMATION.getSelectedItem().equals("SHORT")) {
               this.frame.crypto.setText(this.frame._IVParamSpec.getText().trim());
            }
         } else {
            this.frame.crypto.setText(this.frame.IlIIIlIIllIlllIlIIIlIIlllIIlIllIIlIIllIIIlllIIlllIIIlIIIlIIllIlllIIllIllIIIlllIlIllIIIlllIIlllIlIIllIIIllIlIIlIlllIllIIlIIllIllIlIlIIlIIIllIIllIIlIllIIllIIlIIlllIllIIIllIlllIIllIlllIlIIlIllIIlllIIIllIlllIIIllIIlIIllIlllIIll.getText().trim());
         }
      }

      if(this.frame.AES()) {
         this.frame.IIllIIIllIllIIIlllIIIlllIIllIIlllIlIIIllIllIlIIlIIIlllIIlIIllIIllIlIllIIllIIIllIIlIllIIlIIlIIllIIlIlIIllIllIIlIlIIlIIIllIIlIllIllIIlllIllIIlIlllIIllIlIlllIIlllIIIlIIlIIllIlllIlIIllIIIllIlIlIIlIIllIllIlIllIIIllIIll.grabFocus();
      }

   }
}
