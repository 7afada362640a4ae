package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReversalFieldListener implements ActionListener {
   private PointsAndFiguresFrame owner;

   ReversalFieldListener(PointsAndFiguresFrame owner) {
      this.owner = owner;
   }

   /**
    * Forwards the action to the owner's sendQuery method; the event itself is unused.
    */
   public final void actionPerformed(ActionEvent event) {
      this.owner.sendQuery();
   }
}
