package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class HistoryGraphCloseAction extends AbstractAction {
   private HistoryGraphFrame owner;

   HistoryGraphCloseAction(HistoryGraphFrame owner) {
      this.owner = owner;
   }

   /**
    * The owner is disposed first, and only then does mainFrame.lang() run.
    */
   public final void actionPerformed(ActionEvent event) {
      this.owner.dispose();
      this.owner.mainFrame.lang();
   }
}
