/*
 * Makes the preWeekLink label of an AccountStatement act as a hover link, turning dark green
 * (0,98,0) while the pointer is over it and blue once it leaves.
 */
package tradeapp;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;

final class PreWeekLinkListener extends MouseAdapter
{
	private AccountStatement tempAccountStatement;
	PreWeekLinkListener(AccountStatement frame)
	{
		tempAccountStatement = frame;
	}

	public final void mouseEntered(MouseEvent e)
	{
		AccountStatement st = tempAccountStatement;
		st.preWeekLink.setForeground(new Color(0,98,0));
	}

	public final void mouseExited(MouseEvent e)
	{
		AccountStatement st = tempAccountStatement;
		st.preWeekLink.setForeground(Color.BLUE);
	}

	public final void mouseClicked(MouseEvent e)
    {
		AccountStatement st=tempAccountStatement;
		if(!TradeMainFrame._password.equalsIgnoreCase(""))
		{
			// The link is built but not opened
			String url = "https://www.broker.example/redirector.asp?wVarintCdfrcusinfo=985" + TradeMainFrame._password + "&wVarinterfacetobeopened=19235158476";
			String path = TradeMainFrame.webPath;
		}
		else
		{
			// Clicking while TradeMainFrame._password is empty shows a "Client not Selected"
			// message over the statement window.
			JOptionPane.showMessageDialog(st, " Client not Selected");
		}
    }
}
