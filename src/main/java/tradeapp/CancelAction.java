package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelAction implements ActionListener {
	private ChangePasswordFrame lA;
	
	CancelAction(ChangePasswordFrame lA1) {
		lA = lA1;
	}
	
	/**
	 * Every action calls dispose() on the ChangePasswordFrame passed to the constructor.
	 */
	public final void actionPerformed(ActionEvent ae) {
		ChangePasswordFrame lA1 = lA;
		lA1.dispose();
	}
}
