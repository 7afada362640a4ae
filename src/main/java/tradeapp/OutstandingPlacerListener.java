/*
 * Forwards every action event to the print handler of the OutstandingOrdersFrame it was built
 * with, keeping no other state.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OutstandingPlacerListener implements ActionListener {

	/**
	 * Set once by the constructor and never reassigned afterward.
	 */
	private OutstandingOrdersFrame frame;

	OutstandingPlacerListener(OutstandingOrdersFrame border1) {
		frame = border1;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		// Passes the event unchanged to frame.onPrint.
		frame.onPrint(actionevent);
	}
}
