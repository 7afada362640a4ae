package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class todaysDate implements ActionListener
{
	private clientList	owner;

todaysDate( clientList owner )
{
	super();
	this.owner = owner;
}

public final void actionPerformed( final ActionEvent e )
{
	// Keeps lang and TRANSFORMATION enabled exactly while String_2 is selected, on every toggle.
	if( owner.String_2.isSelected() )
	{
		owner.lang.setEnabled(true);
		owner.TRANSFORMATION.setEnabled(true);
	}
	else
	{
		owner.lang.setEnabled(false);
		owner.TRANSFORMATION.setEnabled(false);
	}
}
}
