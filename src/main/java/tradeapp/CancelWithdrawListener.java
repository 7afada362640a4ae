package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class CancelWithdrawListener implements ActionListener {
	private CashWithdrawalFrame o = null;
	
	CancelWithdrawListener(CashWithdrawalFrame IO) {
		o = IO;
	}
	
	public final void actionPerformed(ActionEvent ae) {
		CashWithdrawalFrame IO = o;
		String oFB1 = " Are you sure you want to Cancel your all Cash Withdrawal Requests";
		CashWithdrawalFrame fB = IO;
		// showConfirmDialog returns 0 (OK_OPTION) only when OK is chosen. Cancel or closing the
		// dialog sends nothing.
		int k = JOptionPane.showConfirmDialog(fB,oFB1,"Order Cancel Confirmation",JOptionPane.OK_CANCEL_OPTION);
		if(k == 0) {
			try {
				// Nothing is sent while selectedAccount is empty. Otherwise one message carries both entries,
				// with '|' between fields and '$' after each entry. For example, selectedAccount X gives
				// ~CWITHDRAW|X$~BALANCE|X$.
				if(!TradeMainFrame.selectedAccount.equals("")) {
					String fB1 = "~CWITHDRAW|"+TradeMainFrame.selectedAccount+"$~BALANCE|"+TradeMainFrame.selectedAccount+"$";
					TradeMainFrame.AES(fB1);
				}
			}
			catch(Exception e1) {}
		}
	}
}
