package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameAccountsAtRisk implements ActionListener {
   private mouseEntered owner;

   FrameAccountsAtRisk(mouseEntered owner) {
      this.owner = owner;
   }

   /**
    * Forwards every action to the owner's tradeapp; the event is ignored.
    */
   public final void actionPerformed(ActionEvent event) {
      this.owner.tradeapp();
   }
}
