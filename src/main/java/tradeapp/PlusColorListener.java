package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PlusColorListener	implements ActionListener
{
	private MarketScreenSetupFrame	owner;
	
PlusColorListener(final MarketScreenSetupFrame mainwindow)
{ super();
	owner = mainwindow;
}

public final void actionPerformed(final ActionEvent evt)
{
	// Each click hands a new ColorChooserDialog for MarketChangePlusColor to the owner.
	owner.openFrame
		(new ColorChooserDialog(owner.mainWindow, owner.plusButton, "MarketChangePlusColor", true));
}
}
