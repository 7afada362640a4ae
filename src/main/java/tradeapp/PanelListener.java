/*
 * Forwards every action event it is registered for to showPanel on the given TradeMainFrame.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelListener implements ActionListener
{
	private TradeMainFrame frame;
	PanelListener(TradeMainFrame f)
	{
		frame = f;
	}
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		frame.showPanel();
	}
}
