package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class jPanel3 extends FocusAdapter {

	private mod frame;

	jPanel3(mod mod) {
		frame = mod;
	}

	@Override
	public final void focusGained(FocusEvent focusevent) {
		// Any focus this component gains is passed straight on to frame.lang.
		frame.lang.requestFocus();
	}
}
