package tradeapp;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Second frame listener of Outstanding Orders: when the user starts closing the frame, the
 * current column layout is stored in the owner's Color_2, as ticker does for the Daily Trade Log.
 */
final class OutstandingColumnsSaver	extends InternalFrameAdapter
{
	private OutstandingOrdersFrame	owner;

OutstandingColumnsSaver( OutstandingOrdersFrame owner )
{
	super();
	this.owner = owner;
}

public final void internalFrameClosing( final InternalFrameEvent ife )
{
	owner.tradeapp();
}
}
