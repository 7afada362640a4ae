/*
 * Agreeing closes the dialog, clears the main frame's _cipherDecrypt flag and asks for
 * confirmation; only Yes sends ~CAPITALSTAKE|$ through AES.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class DisclaimerAgreeListener implements ActionListener {
	private AgreementDialog frame;

	DisclaimerAgreeListener(AgreementDialog frame)
	{
		this.frame = frame;
	}

	public final void actionPerformed(ActionEvent actionEvent) {
			frame.dispose();
			TradeMainFrame Trade = frame.owner;
			int opt = 0;
		    opt = JOptionPane.YES_NO_OPTION;
			Trade._cipherDecrypt = false;

			// YES_NO_OPTION and YES_OPTION are both 0, so only Yes passes.
			if (opt == (opt = JOptionPane.showConfirmDialog(Trade, "Your are going to be routed towards browser.", "Confirmation", 0))) {
				Trade.AES("~CAPITALSTAKE|$");
			}
	}
}
