package tradeapp;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Builds and shows the cash withdrawal panel, then sends the stored password for account types "N"
 * and "C".
 */
final class OpenCashWithdrawalAction implements ActionListener {
	private TradeMainFrame session;

	OpenCashWithdrawalAction(TradeMainFrame session)
	{
		this.session = session;
	}

	public final void actionPerformed(ActionEvent actionEvent)
	{
		TradeMainFrame session2 = session;
		// The panel opens only when session.lang returns false for this title.
		if (!session.lang("Cash Withdrawal Request")) {
			CashWithdrawalFrame icon = new CashWithdrawalFrame(session2);
    		session.desktop.add(icon);
			icon.setBounds(new Rectangle(150, 150, 280, 225));
    		icon.toFront();
    		icon.grabFocus();
			try {
				icon.setSelected(true);
			} catch (Exception e) {}

			try {
		         if(TradeMainFrame.accountType.equals("N") || TradeMainFrame.accountType.equals("C")) {
		        	// An empty password sends nothing; any failure while sending is ignored.
		        	if(session._password.equalsIgnoreCase("")){}
		        	else{
		        		// The message is "H0|" plus the password, passed through TradeMainFrame.cipher
		        		// before writeUTF.
		        		String data = "H0" + "|" + session._password;
		        		data = TradeMainFrame.cipher.encrypt(data);
		        		TradeMainFrame.d.writeUTF(data);
		        	}
		        }
			}
			catch (Exception exception) {}
		}
	}
}
