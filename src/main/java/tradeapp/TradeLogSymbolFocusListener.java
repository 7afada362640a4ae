/*
 * On focus gained, selects characters 0 to 10 of the Daily Trade Log's lang field so typed input
 * replaces them.
 */
package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class TradeLogSymbolFocusListener	extends FocusAdapter
{
	private DailyTradeLogFrame	owner;

TradeLogSymbolFocusListener( DailyTradeLogFrame owner )
{
	super();
	this.owner = owner;
}

public final void focusGained( final FocusEvent fe )
{
	owner.lang.setSelectionStart
		( 0 ); 	

	owner.lang.setSelectionEnd
		( 10 ); 	
}
}
