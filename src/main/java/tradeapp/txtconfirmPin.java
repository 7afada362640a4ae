package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class txtconfirmPin	extends KeyAdapter
{
	private JTableComponent	owner;

txtconfirmPin( JTableComponent owner ) { super();
	this.owner = owner;	}

/**
 * Key presses reaching this listener trigger nothing.
 */
public final void keyPressed( final KeyEvent e )
{
}
}
