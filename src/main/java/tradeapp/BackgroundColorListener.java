package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BackgroundColorListener	implements ActionListener
{
	private MainWindow	owner;
	
BackgroundColorListener(MainWindow mainwindow)
{ super();
	owner = mainwindow;
}

public final void actionPerformed(ActionEvent evt)
{
	// Each click hands a new FrameChangePassword for MarketBackgroundColor to the owner.
	owner.tradeapp
		(new FrameChangePassword(owner.tradeapp_3, owner.sound, "MarketBackgroundColor", true));
}
}
