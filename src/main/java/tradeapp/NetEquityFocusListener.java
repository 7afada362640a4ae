package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class NetEquityFocusListener extends FocusAdapter {
	private NetEquityFrame balance;

	NetEquityFocusListener(NetEquityFrame lblOpeningBalance_1)
	{
		this.balance = lblOpeningBalance_1;
	}

	public final void focusGained(FocusEvent focusEvent)
	{
		// Whenever this component gains focus, focus is passed on to balance.accountField.
		balance.accountField.requestFocus();
	}
}
