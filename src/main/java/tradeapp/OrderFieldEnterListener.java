/*
 * Pressing Enter in an order field runs the frame's input check and, only when it passes, moves
 * focus to the submit button.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OrderFieldEnterListener implements ActionListener 
{
	private OrderEntryFrame frame;
	
	OrderFieldEnterListener(OrderEntryFrame frame) 
	{
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		if(this.frame.validateInput())
		{
			this.frame.submitButton.grabFocus();
		}
	}

}
