package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class jTextFieldClientCode implements ActionListener {
	private OutstandingOrdersFrame border;

	jTextFieldClientCode(OutstandingOrdersFrame paramborder)
	{
		this.border = paramborder;
	}

	public final void actionPerformed(ActionEvent actionEvent)
	{
		// Forwards the event unchanged to border.onReloadB.
		border.onReloadB(actionEvent);
	}
}
