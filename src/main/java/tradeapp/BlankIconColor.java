package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class BlankIconColor
        extends KeyAdapter {
    private BlankIcon frame;

    BlankIconColor(BlankIcon blankicon) {
        frame = blankicon;
    }

    public final void keyPressed(KeyEvent keyevent) {
        BlankIcon blankicon = frame;
        if (keyevent.getKeyCode() == 10) {
            blankicon.changePassword();
        }
    }
}
