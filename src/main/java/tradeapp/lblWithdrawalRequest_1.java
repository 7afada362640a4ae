package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class lblWithdrawalRequest_1 implements ActionListener {
	private TradeSession session;

	lblWithdrawalRequest_1(TradeSession session_1)
	{
		this.session = session_1;
	}

	public final void actionPerformed(ActionEvent actionEvent)
	{
		// Calls session.java with the fixed pair "BUY" and "KMT".
		TradeSession session;
		(session = this.session).java("BUY", "KMT");
	}
}
