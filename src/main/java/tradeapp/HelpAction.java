/*
 * When the owner's lang check for "Help" returns false, adds a new HelpFrame to the owner's
 * desktop, brings it forward and tries to select it.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HelpAction implements ActionListener
{
    private TradeMainFrame owner;

    HelpAction(TradeMainFrame parent)
    {
        owner = parent;
    }

    public final void actionPerformed(ActionEvent ae)
    {
		TradeMainFrame ownerRef = owner;
		
		if (!(ownerRef.lang("Help")))
		{
			HelpFrame d = new HelpFrame();
			ownerRef.desktop.add(d);
			d.toFront();
			d.grabFocus();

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
