package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Referenced classes of package tradeapp:
//            myThread

final class EnterKeyHandler extends KeyAdapter
{

    EnterKeyHandler(myThread mythread1)
    {
        this.owner = mythread1;
    }

    public final void keyPressed(KeyEvent keyevent)
    {
        myThread mythread = owner;
        KeyEvent keyevent1 = keyevent;
        myThread mythread1 = mythread;
        // Key code 10 is VK_ENTER; every other key is ignored.
        if (keyevent1.getKeyCode() == 10)
            mythread1.submitPins();
    }

    private myThread owner;
}
