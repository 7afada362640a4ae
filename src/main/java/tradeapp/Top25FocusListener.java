package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class Top25FocusListener extends FocusAdapter {

	private Top25Frame frame;

	Top25FocusListener(Top25Frame mod) {
		frame = mod;
	}

	@Override
	public final void focusGained(FocusEvent focusevent) {
		// Any focus this component gains is passed straight on to frame.refreshButton.
		frame.refreshButton.requestFocus();
	}
}
