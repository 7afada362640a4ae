package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class PinEnterKeyListener extends KeyAdapter {
	private ChangePinFrame t = null;
	PinEnterKeyListener(ChangePinFrame cT) {
		t = cT;
	}
	public final void keyPressed(KeyEvent ke) {
		ChangePinFrame cT = t;
		KeyEvent k = ke;
		// Only the Enter key calls submitPins(). Every other key is ignored.
		if(k.getKeyCode() == KeyEvent.VK_ENTER) {
			cT.submitPins();
		}
	}
}
