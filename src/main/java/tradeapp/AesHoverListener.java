package tradeapp;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;

final class AesHoverListener extends MouseAdapter
{
	private StatementFrame tempStatementFrame;
	AesHoverListener(StatementFrame frame)
	{
		tempStatementFrame = frame;
	}

	/**
	 * Hovering turns the link label dark green; leaving restores blue.
	 */
	public final void mouseEntered(MouseEvent e)
	{
		StatementFrame st = tempStatementFrame;
		st.linkLabel.setForeground(new Color(0,98,0));
	}

	public final void mouseExited(MouseEvent e)
	{
		StatementFrame st = tempStatementFrame;
		st.linkLabel.setForeground(Color.BLUE);
	}

	public final void mouseClicked(MouseEvent e)
    {
		StatementFrame st=tempStatementFrame;
		// An empty password means no client is selected, so a message box is shown instead of
		// building the link.
		if(!MainWindow._password.equalsIgnoreCase(""))
		{
			// The link is built but not opened
			String url = "https://www.broker.example/redirector.asp?wVarintCdfrcusinfo=985" + MainWindow._password + "&wVarinterfacetobeopened=19235158476";
			String path = MainWindow.webPath;
		}
		else
		{
			JOptionPane.showMessageDialog(st, " Client not Selected");
		}
    }
}
