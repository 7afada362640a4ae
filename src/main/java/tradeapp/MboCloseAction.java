package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class MboCloseAction extends AbstractAction {
	private MarketByOrderFrame	owner;

MboCloseAction( MarketByOrderFrame owner ) { super();
	this.owner = owner;
}

public final void actionPerformed( ActionEvent e )
{
	// Disposes the owner before calling lang on its tradeWindow.
	owner.dispose();
	owner.tradeWindow.lang();
}
}
