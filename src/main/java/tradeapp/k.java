package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class k extends AbstractAction {
	private DailyTradeLogFrame frame;

	k(DailyTradeLogFrame frame) {
		this.frame = frame;
	}

	public final void actionPerformed(ActionEvent actionEvent) {
		// TRANSFORMATION.lang() runs before the frame is disposed, then TRANSFORMATION() runs.
		frame.TRANSFORMATION.lang();
		frame.dispose();
		frame.TRANSFORMATION();
	}
}
