package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class txtAmount	implements ActionListener
{
	private Workspace	owner;

txtAmount( Workspace rdnClient )
{
	super();
	owner = rdnClient;
}

public final void actionPerformed( final ActionEvent ae )
{
	Workspace	self		= owner;
	Workspace	workspace	= owner;

	// Creates the frame only when lang returns false for this title.
	if( !self.lang("Trade & Margin Equation") )
	{
		borderLayout2	equation = new borderLayout2(workspace);

		workspace.desktop.add(equation);

		equation.setBounds( Workspace.Cipher );

		equation.toFront();
		equation.grabFocus();

		// A vetoed selection is ignored and the frame stays open.
		try { equation.setSelected(true); }
		catch(final Exception exception) { }
	}
}
}
