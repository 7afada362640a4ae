/*
 * Disposes the owner frame and then calls lang() on the object in the owner's lang field, which
 * must not be null.
 */
package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class SearchSymbolCloseAction extends AbstractAction {
   private SearchSymbolFrame owner;

   SearchSymbolCloseAction(SearchSymbolFrame owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      this.owner.dispose();
      this.owner.lang.lang();
   }
}
