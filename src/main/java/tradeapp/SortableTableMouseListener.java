/*
 * Mouse adapter holding a JTableComponent; its click and press handlers are empty, so it reacts to
 * no mouse event.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SortableTableMouseListener	extends MouseAdapter
{
	private JTableComponent	owner;

SortableTableMouseListener( JTableComponent owner ) { super();
	this.owner = owner;	}

public final void mouseClicked( final MouseEvent me )
{
}

public final void mousePressed( final MouseEvent me )
{
}
}
