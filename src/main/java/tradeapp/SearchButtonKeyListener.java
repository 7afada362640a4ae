/*
 * Forwards each key press, with its event, to the owner's tradeapp method; key releases do
 * nothing, and typed keys keep KeyAdapter's empty default.
 */
package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class SearchButtonKeyListener extends KeyAdapter {
   private SearchSymbolFrame owner;

   SearchButtonKeyListener(SearchSymbolFrame owner) {
      this.owner = owner;
   }

   public final void keyReleased(KeyEvent event) {
   }

   public final void keyPressed(KeyEvent event) {
      this.owner.tradeapp(event);
   }
}
