package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Referenced classes of package tradeapp:
//            EncryptForInterface

final class ClientIdKeyHandler extends KeyAdapter
{

    ClientIdKeyHandler(EncryptForInterface encryptforinterface)
    {
        this.owner = encryptforinterface;
    }

    /**
     * Every key press, including modifier and navigation keys, calls the owner's onSearch().
     */
    public final void keyPressed(KeyEvent keyevent)
    {
        EncryptForInterface encryptforinterface;
        (encryptforinterface = owner).onSearch();
    }

    private EncryptForInterface owner;
}
