package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForegroundColorListener	implements ActionListener
{
	private MarketScreenSetupFrame	owner;

ForegroundColorListener(final MarketScreenSetupFrame mainwindow)
{ super();
	owner = mainwindow;
}

public final void actionPerformed(final ActionEvent evt)
{
	// Each click hands a new ColorChooserDialog for MarketForegroundColor, with
	// foregroundButton, to the owner.
	owner.openFrame
		(new ColorChooserDialog(owner.mainWindow, owner.foregroundButton, "MarketForegroundColor", true));
}
}
