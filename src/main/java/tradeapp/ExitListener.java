/*
 * Each action event calls the main frame's confirmExit(); the event itself is not used.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExitListener	implements ActionListener
{
	private TradeMainFrame	owner;

ExitListener( TradeMainFrame rdnClient )
{
	super();
	owner = rdnClient;
}

public final void actionPerformed( final ActionEvent ae )
{
	owner.confirmExit();
}
}
