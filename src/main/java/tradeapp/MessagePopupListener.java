/*
 * Mouse listener that shows the owner's popupMenu where the user clicked, for right-button clicks
 * that are not the popup trigger.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class MessagePopupListener	extends MouseAdapter
{
	private MessageWindowFrame	owner;

MessagePopupListener( MessageWindowFrame owner )
{
	super();
	this.owner = owner;
}

public final void mouseClicked( final MouseEvent me )
{
	if( SwingUtilities.isRightMouseButton(me) && !me.isPopupTrigger() )
	{
		// The x and y are relative to the clicked component, the frame of reference show expects.
		owner.popupMenu.show
			( me.getComponent(), me.getX(), me.getY() ); 	
	}
}
}
