/*
 * When lang("Change Password") returns false, adds a new change password frame to the main frame's
 * desktop, then raises, focuses and selects it.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenChangePasswordAction implements ActionListener
{
    private TradeMainFrame owner;

    OpenChangePasswordAction(TradeMainFrame parent)
    {
        owner = parent;
    }

    public final void actionPerformed(ActionEvent ae)
    {
		TradeMainFrame ownerRef = owner;
		
		if (!(ownerRef.lang("Change Password")))
		{
			ChangePasswordFrame d = new ChangePasswordFrame();
			ownerRef.desktop.add(d);
			d.toFront();
			d.grabFocus();

			// A refused selection is ignored, and the frame stays on the desktop.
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
