package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key listener that calls submitPins on its ChangePinFrame owner only when Enter is pressed.
 */
final class NewPinKeyListener extends KeyAdapter {

	/** The owner.
	 * @see NewPinKeyListener#NewPinKeyListener(ChangePinFrame)
	 */
	private ChangePinFrame owner;

	/** Contructor.
	 * @param target The owner.
	 */
	NewPinKeyListener(ChangePinFrame target) {
		owner = target;
	}

	/** Forwards Enter key presses to the owner.
	 * @param event The current Event.
	 * @see ChangePinFrame#submitPins()
	 * @see KeyAdapter#keyPressed(KeyEvent)
	 */
	public final void keyPressed(KeyEvent event) {
		// 10 is the Enter key
		if (event.getKeyCode() == 10) {
			owner.submitPins();
		}
	}
}
