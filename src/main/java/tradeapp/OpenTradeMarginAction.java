/*
 * When lang("Trade & Margin Equation") returns false, builds a margin frame, adds it to the
 * desktop, places it at the shared TradeMainFrame.marginBounds, then raises, focuses and selects
 * it.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenTradeMarginAction	implements ActionListener
{
	private TradeMainFrame	owner;

OpenTradeMarginAction( TradeMainFrame rdnClient )
{
	super();
	owner = rdnClient;
}

public final void actionPerformed( final ActionEvent ae )
{
	// self and workspace are the same reference, so the check and the new frame use one main
	// frame.
	TradeMainFrame	self		= owner;
	TradeMainFrame	workspace	= owner;

	if( !self.lang("Trade & Margin Equation") )
	{
		TradeMarginFrame	equation = new TradeMarginFrame(workspace);

		workspace.desktop.add(equation);

		equation.setBounds( TradeMainFrame.marginBounds );

		equation.toFront();
		equation.grabFocus();

		try { equation.setSelected(true); }
		catch(final Exception exception) { }
	}
}
}
