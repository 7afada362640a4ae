/*
 * Action listener created with the Daily Trade Log frame it belongs to; its handler body is empty,
 * so registering it adds no behaviour.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TradeLogSellCheckListener	implements ActionListener
{
	private DailyTradeLogFrame	owner;

TradeLogSellCheckListener( DailyTradeLogFrame owner )
{
	super();
	this.owner = owner;
}

/**
 * Action events reaching this listener trigger nothing.
 */
public final void actionPerformed( final ActionEvent e )
{
}
}
