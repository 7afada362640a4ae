package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class updateTime	implements ActionListener
{
	private main	owner;

updateTime( main owner )
{
	super();
	this.owner = owner;
}

/**
 * Each action event calls java on the owner, ignoring its details.
 */
public final void actionPerformed( final ActionEvent e )
{
	main	self	= owner;
	final ActionEvent	evt	= e;
	main	dlg		= owner;

	dlg.java();
}
}
