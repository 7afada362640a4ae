package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class WithdrawListener implements ActionListener {
	private CashWithdrawalFrame o = null;
	
	WithdrawListener(CashWithdrawalFrame IO) {
		o = IO;
	}
	
	public final void actionPerformed(ActionEvent ae) {
		CashWithdrawalFrame IO = o;
		String f = new String(IO.passwordField.getPassword());
		String out = new String(IO.amountField.getText()).toString().trim();
		// A blank or whitespace-only amount is rejected before any confirmation, and focus moves
		// on from the password field.
		if(out.equalsIgnoreCase("")) {
			JOptionPane.showMessageDialog(IO,"Pleae enter your Amount","Empty Amount Field",JOptionPane.ERROR_MESSAGE);
			IO.passwordField.transferFocus();
			return;
		}
		CashWithdrawalFrame fB = IO;
		String oFB1 = " Are you sure you want to place Cash Withdrawal Request Amount : "+out;
		String out1 = out;
		// 0 is OK_OPTION and 2 is CANCEL_OPTION. Closing the dialog returns -1 and does nothing.
		int k = JOptionPane.showConfirmDialog(fB,oFB1,"Order Placement Confirmation",JOptionPane.OK_CANCEL_OPTION);
		if(k == 0) {
			try {
				// While selectedAccount is empty, nothing is sent and both fields keep their text. The
				// trimmed amount goes out as typed, so selectedAccount X and amount 500 give
				// ~WITHDRAW|X|500$~BALANCE|X$. The fields are cleared only if the send does not
				// throw.
				if(!TradeMainFrame.selectedAccount.equals("")) {
					String fB1 = "~WITHDRAW|"+TradeMainFrame.selectedAccount+"|"+out1+"$~BALANCE|"+TradeMainFrame.selectedAccount+"$";
					TradeMainFrame.AES(fB1);
					fB.passwordField.setText("");
					fB.amountField.setText("");
				}
			}
			catch(Exception e1) {}
		}
		else if(k == 2) {
			fB.submitButton.transferFocus();
		}
	}
}
