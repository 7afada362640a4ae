package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ChangePinSubmitKeyListener extends KeyAdapter {

	private ChangePinFrame thread;

	ChangePinSubmitKeyListener(ChangePinFrame mythread) {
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
