/*
 * Calls openBuyRegister on the main frame passed to the constructor each time the action fires;
 * the listener keeps no other state.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenBuyOrderAction	implements ActionListener
{
	private TradeMainFrame	owner;

OpenBuyOrderAction( TradeMainFrame frameChangePin )
{
	super();
	owner = frameChangePin;
}

public final void actionPerformed( final ActionEvent ae )
{
	owner.openBuyRegister();
}
}
