/*
 * Submits the PIN change of the ChangePinFrame it was built with when Enter is pressed; all other
 * keys are ignored.
 */
package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Referenced classes of package tradeapp:
//            ChangePinFrame

final class EnterKeyHandler extends KeyAdapter
{

    EnterKeyHandler(ChangePinFrame mythread1)
    {
        this.owner = mythread1;
    }

    public final void keyPressed(KeyEvent keyevent)
    {
        ChangePinFrame mythread = owner;
        KeyEvent keyevent1 = keyevent;
        ChangePinFrame mythread1 = mythread;
        // Key code 10 is the value of KeyEvent.VK_ENTER.
        if (keyevent1.getKeyCode() == 10)
            mythread1.submitPins();
    }

    private ChangePinFrame owner;
}
