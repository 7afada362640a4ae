/*
 * Calls openDailyLog on the main frame held since construction each time the action fires; no
 * check runs first.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenDailyTradeLogAction implements ActionListener
{
	private TradeMainFrame win;
	
        OpenDailyTradeLogAction(TradeMainFrame p_win)
	{ 
		win = p_win; 
	}
	
        public final void actionPerformed(ActionEvent e)
	{		
		win.openDailyLog();
	}
}
