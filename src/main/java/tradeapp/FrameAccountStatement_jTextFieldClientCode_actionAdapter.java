package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameAccountStatement_jTextFieldClientCode_actionAdapter implements ActionListener {
   private mouseEntered owner;

   FrameAccountStatement_jTextFieldClientCode_actionAdapter(mouseEntered owner) {
      this.owner = owner;
   }

   /**
    * Forwards the action to the owner's tradeapp method; the event itself is unused.
    */
   public final void actionPerformed(ActionEvent event) {
      this.owner.tradeapp();
   }
}
