package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HelpAction implements ActionListener
{
    private IllIlllIIllIIlIIlIlIIIllIIllIIlllIIIlIIlIIlllIIlIlIIIlIlIIIlIIllIlllIIIlllIIllIllIllIIlllIlIllIIlIlIIIlIlIlllIIIlIlllIIlIIllIIlIIllIllIIllIlllIIIllIllIlIIIllIIllIIllIIlIIIlIIlIlIIIllIIllIllIlllIIIllIIIllIIIlllIIlIIIlIlll owner;

    HelpAction(IllIlllIIllIIlIIlIlIIIllIIllIIlllIIIlIIlIIlllIIlIlIIIlIlIIIlIIllIlllIIIlllIIllIllIllIIlllIlIllIIlIlIIIlIlIlllIIIlIlllIIlIIllIIlIIllIllIIllIlllIIIllIllIlIIIllIIllIIllIIlIIIlIIlIlIIIllIIllIllIlllIIIllIIIllIIIlllIIlIIIlIlll parent)
    {
        owner = parent;
    }

    public final void actionPerformed(ActionEvent ae)
    {
		IllIlllIIllIIlIIlIlIIIllIIllIIlllIIIlIIlIIlllIIlIlIIIlIlIIIlIIllIlllIIIlllIIllIllIllIIlllIlIllIIlIlIIIlIlIlllIIIlIlllIIlIIllIIlIIllIllIIllIlllIIIllIllIlIIIllIIllIIllIIlIIIlIIlIlIIIllIIllIllIlllIIIllIIIllIIIlllIIlIIIlIlll ownerRef = owner;
		
		// A new window is built only when lang("Help") returns false. Otherwise the action does
		// nothing.
		if (!(ownerRef.lang("Help")))
		{
			n d = new n();
			ownerRef.IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.add(d);
			// Raised and focused only after being added, since it must be in the container first.
			d.toFront();
			d.grabFocus();

			// Any exception from setSelected is swallowed, so the window stays added even if
			// selection fails.
			try
			{
				d.setSelected(true);
			}
			catch (Exception e)
			{
			}
		}
    }
}
