package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every action to the owner's submitPins() and ignores the event itself.
 */
final class ChangePinSubmitListener implements ActionListener {
   private ChangePinFrame owner;

   ChangePinSubmitListener(ChangePinFrame owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      ChangePinFrame target = this.owner;
      target.submitPins();
   }
}
