package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class TradeMarginFocusListener	extends FocusAdapter
{
	private TradeMarginFrame	owner;

TradeMarginFocusListener( TradeMarginFrame owner )
{
	super();
	this.owner = owner;
}

/**
 * Focus arriving here is passed straight on to the Refresh button.
 */
public final void focusGained( final FocusEvent fe )
{
	owner.refreshButton.requestFocus();
}
}
