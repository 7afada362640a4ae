package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class util	implements ActionListener
{
	private main	owner;

util( main owner )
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
