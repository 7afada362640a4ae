package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ScrollDownListener implements ActionListener {
   private MessageWindowFrame owner;

   ScrollDownListener(MessageWindowFrame owner) {
      this.owner = owner;
   }

   /**
    * Records the choice only when Scroll Down is selected. After that, it always ends up selected and Scroll Up
    * cleared.
    */
   public final void actionPerformed(ActionEvent event) {
      MessageWindowFrame target = this.owner;
      if (target.scrollDownItem.isSelected()) {
         target.appendRows = true;
         MessageWindowFrame.tradeapp("Scroll.inf", "1");
      }

      target.scrollUpItem.setSelected(false);
      target.scrollDownItem.setSelected(true);
   }
}
