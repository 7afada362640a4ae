/*
 * Cancels the checked orders of the Outstanding Orders window in one request. Unless the market is
 * in pre-open state, it walks frame.txtPasswords. For each checked entry it takes the OrderRecord
 * from frame.submits and builds one ~ORDER|...|F|...|$ record from it. It then hands the joined
 * string to TradeMainFrame.AES. In pre-open state it only shows a message, and no entry is
 * unchecked or removed.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.JOptionPane;

final class CancelCheckedOrdersListener implements ActionListener {

	private OutstandingOrdersFrame frame;

	CancelCheckedOrdersListener(OutstandingOrdersFrame border1) {
		frame = border1;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		// The constant is compared first, so a null marketState does not throw and falls through
		// to the cancel.
		if ("preopen".equals(TradeMainFrame.marketState)) {
			JOptionPane.showMessageDialog(frame,
					"Cancel/Change Order not allowed in 'Pre Open Market'");
			return;
		}
		// collect every selected order into one request
		java.lang.String str = "";
		// Each selected row is unchecked and removed from frame.txtPasswords once its record is appended, so
		// it goes out only once.
		Enumeration enumeration = frame.txtPasswords.elements();
		do {
			if (!enumeration.hasMoreElements())
				break;
			OrderSelection txtoldpassword = (OrderSelection) enumeration.nextElement();
			if (txtoldpassword.AES.isSelected()) {
				txtoldpassword.AES.setSelected(false);
				// The record is looked up by the entry's password value, the same key later
				// removed from txtPasswords.
				OrderRecord btnsubmit = (OrderRecord) frame.submits.get(txtoldpassword.password);
				str = (new StringBuilder(java.lang.String.valueOf(str))).append("~ORDER|").append(
						TradeMainFrame.clinit).append(
						"|F|").append(btnsubmit.sixth).append("|").append(btnsubmit.crypto).append("|").append(
						btnsubmit.third).append("|").append(btnsubmit.first).append("|").append(btnsubmit.second).append(
						"|").append(btnsubmit.fourth).append("||||").append(
						TradeMainFrame.SecretKeySpec).append(
						"||").append(btnsubmit.fifth).append("|").append(btnsubmit.Cipher).append("|$").toString();
				frame.txtPasswords.remove(txtoldpassword.password);
			}
		} while (true);
		// If no entry is checked, str stays empty and the empty string is still passed on; any
		// exception from the send ends the handler silently.
		try {
			TradeMainFrame.AES(str);
		} catch (Exception _ex) {
			return;
		}
	}
}
