package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForegroundColorListener	implements ActionListener
{
	private MainWindow	owner;

ForegroundColorListener(final MainWindow mainwindow)
{ super();
	owner = mainwindow;
}

public final void actionPerformed(final ActionEvent evt)
{
	// Each click hands a new FrameChangePassword for MarketForegroundColor, with javax_2, to the
	// owner.
	owner.tradeapp
		(new FrameChangePassword(owner.tradeapp_3, owner.javax_2, "MarketForegroundColor", true));
}
}
