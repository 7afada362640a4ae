/*
 * Calls openTop25 on the main frame given at construction each time the action fires.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenTop25Listener implements ActionListener
{
	private TradeMainFrame win;
	OpenTop25Listener(TradeMainFrame p_win)
	{ 
		win = p_win; 
	}

	public final void actionPerformed(ActionEvent e)
	{		
		win.openTop25();
	}
}
