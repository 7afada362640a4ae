package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowGroupsListener implements ActionListener {
	private main objF = null;
	
	ShowGroupsListener(main objFB) {
		objF = objFB;
	}
	
	/**
	 * Every action calls java() on the main instance, and the event is not inspected.
	 */
	public final void actionPerformed(ActionEvent ae) {
		main objFB = objF;
		ActionEvent ae1 = ae;
		main fB = objFB;
		objFB.java();
	}
}
