package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StatementRefreshListener implements ActionListener
{
	private StatementFrame tempStatementFrame;
	StatementRefreshListener(StatementFrame frame)
	{
		tempStatementFrame = frame;
	}

	/**
	 * Refreshes the statement frame given at construction; the event is not read.
	 */
	public final void actionPerformed(ActionEvent e)
	{
		StatementFrame temp = tempStatementFrame;
		ActionEvent evt = e;
		StatementFrame st = temp;
		st.refresh();
	}
}
