package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelAction implements ActionListener {
	private BlankIcon lA;
	
	CancelAction(BlankIcon lA1) {
		lA = lA1;
	}
	
	/**
	 * Every action calls dispose() on the BlankIcon passed to the constructor.
	 */
	public final void actionPerformed(ActionEvent ae) {
		BlankIcon lA1 = lA;
		lA1.dispose();
	}
}
