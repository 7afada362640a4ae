package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PointsAndFiguresSymbolListener implements ActionListener {
   private PointsAndFiguresFrame owner;

   PointsAndFiguresSymbolListener(PointsAndFiguresFrame owner) {
      this.owner = owner;
   }

   /**
    * Forwards every action to the owner's sendQuery; the event is ignored.
    */
   public final void actionPerformed(ActionEvent event) {
      this.owner.sendQuery();
   }
}
