package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RunAction implements ActionListener {
	private io o = null;

	RunAction(io fbFH) {
		o = fbFH;
	}

	/**
	 * Each click calls tradeapp() on the io given at construction.
	 */
	public final void actionPerformed(ActionEvent arg0) {
		io fbFH = o;
		fbFH.tradeapp();
	}
}
