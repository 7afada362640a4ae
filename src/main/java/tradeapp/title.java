package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class title extends AbstractAction {
	private r	owner;

title( r owner ) { super();
	this.owner = owner;
}

public final void actionPerformed( ActionEvent e )
{
	// Disposes the owner before calling lang on its tradeapp_3.
	owner.dispose();
	owner.tradeapp_3.lang();
}
}
