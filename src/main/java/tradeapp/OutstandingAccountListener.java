/*
 * Passes each action event from the Outstanding Orders account field to the frame's onReloadB,
 * which reloads the whole list.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OutstandingAccountListener implements ActionListener {
	private OutstandingOrdersFrame border;

	OutstandingAccountListener(OutstandingOrdersFrame paramborder)
	{
		this.border = paramborder;
	}

	/**
	 * accountField also registers OutstandingAccountReloadListener, which calls onReloadB too, so
	 * one action there runs reload() twice.
	 */
	public final void actionPerformed(ActionEvent actionEvent)
	{
		// Forwards the event unchanged to border.onReloadB.
		border.onReloadB(actionEvent);
	}
}
