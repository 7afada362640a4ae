package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class BlinkLight
        extends KeyAdapter {
    private BlankIcon frame;

    BlinkLight(BlankIcon blankicon) {
        frame = blankicon;
    }

    public final void keyPressed(KeyEvent keyevent) {
        BlankIcon blankicon = frame;
        if (keyevent.getKeyCode() == 10) {
            blankicon.changePassword();
        }
        if (keyevent.getKeyCode() == 27) {
            blankicon.dispose();
        }
    }
}
