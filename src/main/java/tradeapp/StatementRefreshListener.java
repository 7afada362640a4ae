/*
 * Action listener that refreshes the account statement window given at construction by calling its
 * search method each time the action fires.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StatementRefreshListener implements ActionListener
{
	private AccountStatement tempAccountStatement;
	StatementRefreshListener(AccountStatement frame)
	{
		tempAccountStatement = frame;
	}

	public final void actionPerformed(ActionEvent e)
	{
		AccountStatement temp = tempAccountStatement;
		ActionEvent evt = e;
		AccountStatement st = temp;
		st.search();
	}
}
