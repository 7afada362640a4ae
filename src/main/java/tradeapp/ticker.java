package tradeapp;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

final class ticker	extends InternalFrameAdapter
{
	private main	owner;

ticker( main owner )
{
	super();
	this.owner = owner;
}

/**
 * Runs TRANSFORMATION when the user starts closing the internal frame.
 */
public final void internalFrameClosing( final InternalFrameEvent ife )
{
	owner.TRANSFORMATION();
}
}
