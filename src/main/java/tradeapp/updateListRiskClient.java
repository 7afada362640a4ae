package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class updateListRiskClient	extends FocusAdapter
{
	private borderLayout2	owner;

updateListRiskClient( borderLayout2 owner )
{
	super();
	this.owner = owner;
}

/**
 * Focus arriving here is passed straight on to tradeapp_3.
 */
public final void focusGained( final FocusEvent fe )
{
	owner.tradeapp_3.requestFocus();
}
}
