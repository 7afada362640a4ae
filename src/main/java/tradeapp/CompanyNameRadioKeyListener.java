/*
 * Pressing Enter on the watched component passes the key event to the Search Symbol frame's
 * tradeapp(KeyEvent); every other key does nothing.
 */
package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class CompanyNameRadioKeyListener	extends KeyAdapter
{
	private SearchSymbolFrame	owner;

CompanyNameRadioKeyListener( SearchSymbolFrame owner )
{
	super();
	this.owner = owner;
}

public final void keyPressed( final KeyEvent ke )
{
	SearchSymbolFrame		self	= owner;
	final KeyEvent	e		= ke;
	SearchSymbolFrame		dlg		= owner;

	final int	key	= e.getKeyCode();

	if( key == java.awt.event.KeyEvent.VK_ENTER )
	{
		dlg.tradeapp(e);
	}
}
}
