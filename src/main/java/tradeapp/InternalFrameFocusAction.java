package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InternalFrameFocusAction implements ActionListener 
{
	private OrderEntryFrame frame;
	
	InternalFrameFocusAction(OrderEntryFrame frame) 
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
