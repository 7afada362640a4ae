package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class JScrollPane implements ActionListener {
   private data owner;

   JScrollPane(data owner) {
      this.owner = owner;
   }

   /**
    * Records the choice only when a is selected. After that, a always ends up selected and java_2
    * cleared.
    */
   public final void actionPerformed(ActionEvent event) {
      data target = this.owner;
      if (target.a.isSelected()) {
         target.tradeapp_3 = true;
         data.tradeapp("Scroll.inf", "1");
      }

      target.java_2.setSelected(false);
      target.a.setSelected(true);
   }
}
