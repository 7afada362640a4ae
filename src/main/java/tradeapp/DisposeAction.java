package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class DisposeAction extends AbstractAction
{
	private MarketByPriceFrame address;

	DisposeAction(MarketByPriceFrame paramaddress3)
	{
		address = paramaddress3;
	}

	/**
	 * Disposes address first, then calls lang() on its parent.
	 */
	public final void actionPerformed(ActionEvent paramActionEvent)
	{
		address.dispose();
		address.parent.lang();
	}
}
