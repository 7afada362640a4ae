package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CancelAction extends AbstractAction {
	private TableColumn l1 = null;

	CancelAction(TableColumn lA) {
		l1 = lA;
	}

	public final void actionPerformed(ActionEvent ae) {
		TableColumn lA = l1;
		// AES.lang() runs before dispose(), while lA is still undisposed.
		lA.AES.lang();
		lA.dispose();
	}
}
