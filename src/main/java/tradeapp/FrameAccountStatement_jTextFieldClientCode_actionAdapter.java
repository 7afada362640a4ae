package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameAccountStatement_jTextFieldClientCode_actionAdapter implements ActionListener {
   private PointsAndFiguresFrame owner;

   FrameAccountStatement_jTextFieldClientCode_actionAdapter(PointsAndFiguresFrame owner) {
      this.owner = owner;
   }

   /**
    * Forwards the action to the owner's sendQuery method; the event itself is unused.
    */
   public final void actionPerformed(ActionEvent event) {
      this.owner.sendQuery();
   }
}
