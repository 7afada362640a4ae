package tradeapp;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class OutstandingResizeListener extends ComponentAdapter {

	private OutstandingOrdersFrame frame;

	OutstandingResizeListener(OutstandingOrdersFrame border1) {
		frame = border1;
	}

	@Override
	public final void componentResized(ComponentEvent componentevent) {
		OutstandingOrdersFrame border1_1 = frame;
		// Keeps scrollPane 20 px narrower and 90 px shorter than the frame. For example, 800x600 gives
		// 780x510.
		border1_1.scrollPane.setSize(border1_1.getWidth() - 20, border1_1.getHeight() - 90);
	}
}
