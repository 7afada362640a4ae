/*
 * On focus gained, selects characters 0 to 10 of the Daily Trade Log's placerField so that new
 * input replaces them.
 */
package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class TradeLogPlacerFocusListener	extends FocusAdapter
{
	private DailyTradeLogFrame	owner;

TradeLogPlacerFocusListener( DailyTradeLogFrame owner ) { super();
	this.owner = owner; }

public final void focusGained( final FocusEvent fe )
{
	owner.placerField.setSelectionStart
		( 0 ); 	

	owner.placerField.setSelectionEnd
		( 10 ); 	
}
}
