package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class jLabelBlintLight extends KeyAdapter {

	private ChangePinFrame thread;

	jLabelBlintLight(ChangePinFrame mythread) {
		thread = mythread;
	}

	@Override
	public final void keyPressed(KeyEvent keyevent) {
		// Enter key
		if (keyevent.getKeyCode() == '\n') {
			// Other keys do nothing. Enter enables submitButton before submitPins() runs.
			thread.submitButton.setEnabled(true);
			thread.submitPins();
		}
	}
}
