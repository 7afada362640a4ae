package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class jLabel2 implements ActionListener {

	private OutstandingOrdersFrame frame;

	jLabel2(OutstandingOrdersFrame border1) {
		frame = border1;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		// Passes the event unchanged to frame.onReloadA.
		frame.onReloadA(actionevent);
	}
}
