package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClientNameMouseHandler extends MouseAdapter
{

    ClientNameMouseHandler(EncryptForInterface encryptforinterface)
    {
        this.owner = encryptforinterface;
    }

    public final void mousePressed(MouseEvent mouseevent)
    {
        EncryptForInterface encryptforinterface;
        // Column 0 of the selected row must hold a String, or the cast throws.
        int row = (encryptforinterface = owner).a.getSelectedRow();
        // The key is written to the shared static field before the lookup, so it stays set even if
        // a later step throws.
        IllIlllIIllIIlIIlIlIIIllIIllIIlllIIIlIIlIIlllIIlIlIIIlIlIIIlIIllIlllIIIlllIIllIllIllIIlllIlIllIIlIlIIIlIlIlllIIIlIlllIIlIIllIIlIIllIllIIllIlllIIIllIllIlIIIllIIllIIllIIlIIIlIIlIlIIIllIIllIllIlllIIIllIIIllIIIlllIIlIIIlIlll.spec = (String)encryptforinterface.a.getValueAt(row, 0);
        encryptforinterface.tradeapp_3 = (a)IllIlllIIllIIlIIlIlIIIllIIllIIlllIIIlIIlIIlllIIlIlIIIlIlIIIlIIllIlllIIIlllIIllIllIllIIlllIlIllIIlIlIIIlIlIlllIIIlIlllIIlIIllIIlIIllIllIIllIlllIIIllIllIlIIIllIIllIIllIIlIIIlIIlIlIIIllIIllIllIlllIIIllIIIllIIIlllIIlIIIlIlll.clientID.get(IllIlllIIllIIlIIlIlIIIllIIllIIlllIIIlIIlIIlllIIlIlIIIlIlIIIlIIllIlllIIIlllIIllIllIllIIlllIlIllIIlIlIIIlIlIlllIIIlIlllIIlIIllIIlIIllIllIIllIlllIIIllIllIlIIIllIIllIIllIIlIIIlIIlIlIIIllIIllIllIlllIIIllIIIllIIIlllIIlIIIlIlll.spec);
        // The same key read from the table also goes to the owner's AES.
        encryptforinterface.AES.TRANSFORMATION(IllIlllIIllIIlIIlIlIIIllIIllIIlllIIIlIIlIIlllIIlIlIIIlIlIIIlIIllIlllIIIlllIIllIllIllIIlllIlIllIIlIlIIIlIlIlllIIIlIlllIIlIIllIIlIIllIllIIllIlllIIIllIllIlIIIllIIllIIllIIlIIIlIIlIlIIIllIIllIllIlllIIIllIIIllIIIlllIIlIIIlIlll.spec);
    }

    private EncryptForInterface owner;
}
