package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BackgroundColorListener	implements ActionListener
{
	private MarketScreenSetupFrame	owner;
	
BackgroundColorListener(MarketScreenSetupFrame mainwindow)
{ super();
	owner = mainwindow;
}

public final void actionPerformed(ActionEvent evt)
{
	// Each click hands a new ColorChooserDialog for MarketBackgroundColor to the owner.
	owner.openFrame
		(new ColorChooserDialog(owner.mainWindow, owner.backgroundButton, "MarketBackgroundColor", true));
}
}
