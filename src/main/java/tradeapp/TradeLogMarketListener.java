/*
 * Forwards every action to the owning Daily Trade Log's java method, the same call its filter and
 * refresh listeners make.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TradeLogMarketListener	implements ActionListener
{
	private DailyTradeLogFrame	owner;

TradeLogMarketListener( DailyTradeLogFrame owner )
{
	super();
	this.owner = owner;
}

public final void actionPerformed( final ActionEvent e )
{
	DailyTradeLogFrame	self	= owner;
	final ActionEvent	evt	= e;
	DailyTradeLogFrame	dlg		= owner;

	dlg.java();
}
}
