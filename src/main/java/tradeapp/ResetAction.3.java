package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ResetAction extends AbstractAction {
	private main frame;

	ResetAction(main frame) {
		this.frame = frame;
	}

	public final void actionPerformed(ActionEvent actionEvent) {
		// TRANSFORMATION.lang() runs before the frame is disposed, then TRANSFORMATION() runs.
		frame.TRANSFORMATION.lang();
		frame.dispose();
		frame.TRANSFORMATION();
	}
}
