package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class updateListClients	implements ActionListener
{
	private TradeMainFrame	owner;

updateListClients( TradeMainFrame rdnClient )
{
	super();
	owner = rdnClient;
}

/**
 * Every action event is forwarded to _IVParamSpec on the workspace.
 */
public final void actionPerformed( final ActionEvent ae )
{
	owner.confirmExit();
}
}
