/*
 * Key adapter holding a JTableComponent; its key-press handler is empty, so no key has any effect.
 */
package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class SortableTableKeyListener	extends KeyAdapter
{
	private JTableComponent	owner;

SortableTableKeyListener( JTableComponent owner ) { super();
	this.owner = owner;	}

public final void keyPressed( final KeyEvent e )
{
}
}
