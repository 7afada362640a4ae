/*
 * Key handler for the symbol search dialog; key releases do nothing, and presses act only on codes
 * 10 and 27.
 */
package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class SearchFieldKeyListener extends KeyAdapter {
    private SearchSymbolFrame owner;

    SearchFieldKeyListener(SearchSymbolFrame g) {
        this.owner = g;
    }

    public final void keyReleased(KeyEvent e) {
    }

    // Enter submits, Escape closes the dialog.
    public final void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == 10) {
            this.owner.AES();
        } else if (e.getKeyCode() == 27) {
            this.owner.dispose();
            // After dispose, Escape also calls lang() on the dialog's lang field.
            this.owner.lang.lang();
        }
    }
}
