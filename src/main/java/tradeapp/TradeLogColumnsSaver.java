/*
 * Calls the Daily Trade Log's TRANSFORMATION method whenever that internal frame is closing, the
 * same call TradeLogCloseAction makes after disposing.
 */
package tradeapp;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

final class TradeLogColumnsSaver	extends InternalFrameAdapter
{
	private DailyTradeLogFrame	owner;

TradeLogColumnsSaver( DailyTradeLogFrame owner )
{
	super();
	this.owner = owner;
}

public final void internalFrameClosing( final InternalFrameEvent ife )
{
	owner.TRANSFORMATION();
}
}
