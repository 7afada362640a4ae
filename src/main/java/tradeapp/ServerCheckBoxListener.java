/*
 * Each action sets the enabled state of the login window's server field and server combo box to
 * match the server check box, so both change together.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ServerCheckBoxListener implements ActionListener
{
	private UserLoginFrame	owner;

ServerCheckBoxListener( UserLoginFrame owner )
{
	super();
	this.owner = owner;
}

public final void actionPerformed( final ActionEvent e )
{
	if( owner.serverCheckBox.isSelected() )
	{
		owner.serverField.setEnabled(true);
		owner.serverCombo.setEnabled(true);
	}
	else
	{
		owner.serverField.setEnabled(false);
		owner.serverCombo.setEnabled(false);
	}
}
}
