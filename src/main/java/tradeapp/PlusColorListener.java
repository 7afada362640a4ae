package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PlusColorListener	implements ActionListener
{
	private MainWindow	owner;
	
PlusColorListener(final MainWindow mainwindow)
{ super();
	owner = mainwindow;
}

public final void actionPerformed(final ActionEvent evt)
{
	// Each click hands a new FrameChangePassword for MarketChangePlusColor to the owner.
	owner.tradeapp
		(new FrameChangePassword(owner.tradeapp_3, owner.String_2, "MarketChangePlusColor", true));
}
}
