package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Help > Download: opens the update download window (margin), which fetches the application file
 * Vtrade.jarName from the logged-in server (port 5000), as the login does on a version mismatch.
 */
final class OpenDownloadAction implements ActionListener
{
    private TradeMainFrame owner;

    OpenDownloadAction(TradeMainFrame parent)
    {
        owner = parent;
    }

    public final void actionPerformed(ActionEvent ae)
    {
		TradeMainFrame ownerRef = owner;

		// A new window is built only when lang("Download") returns false; the download starts as
		// the window is built.
		if (!(ownerRef.lang("Download")))
		{
			DownloadFrame d = new DownloadFrame(ownerRef, new java.lang.String[]{Vtrade.jarName},
					TradeMainFrame.boolean__2, (UserLoginFrame) ownerRef.find("User Login"));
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
