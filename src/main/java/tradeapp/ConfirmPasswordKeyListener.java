/*
 * Passes Enter and Escape key presses to a ChangePasswordFrame: Enter asks it to change the
 * password, and Escape disposes of it.
 */
package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ConfirmPasswordKeyListener
        extends KeyAdapter {
    private ChangePasswordFrame frame;

    ConfirmPasswordKeyListener(ChangePasswordFrame blankicon) {
        frame = blankicon;
    }

    public final void keyPressed(KeyEvent keyevent) {
        ChangePasswordFrame blankicon = frame;
        // Key code 10 is VK_ENTER and 27 below is VK_ESCAPE; any other key does nothing.
        if (keyevent.getKeyCode() == 10) {
            blankicon.changePassword();
        }
        if (keyevent.getKeyCode() == 27) {
            blankicon.dispose();
        }
    }
}
