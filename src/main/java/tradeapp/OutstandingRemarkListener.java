/*
 * Forwards every action event to the onReloadA handler of the OutstandingOrdersFrame given at
 * construction, keeping no other state.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OutstandingRemarkListener implements ActionListener {

	private OutstandingOrdersFrame frame;

	OutstandingRemarkListener(OutstandingOrdersFrame border1) {
		frame = border1;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		// Passes the event unchanged to frame.onReloadA.
		frame.onReloadA(actionevent);
	}
}
