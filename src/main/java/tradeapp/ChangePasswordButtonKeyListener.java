/*
 * Attached to the Change button: key code 10 (VK_ENTER) pressed there runs changePassword, and
 * every other key is ignored.
 */
package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ChangePasswordButtonKeyListener
        extends KeyAdapter {
    private ChangePasswordFrame frame;

    ChangePasswordButtonKeyListener(ChangePasswordFrame blankicon) {
        frame = blankicon;
    }

    public final void keyPressed(KeyEvent keyevent) {
        ChangePasswordFrame blankicon = frame;
        if (keyevent.getKeyCode() == 10) {
            blankicon.changePassword();
        }
    }
}
