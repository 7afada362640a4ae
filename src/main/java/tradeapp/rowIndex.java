package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key listener that calls submitPins on its myThread owner only when Enter is pressed.
 */
final class rowIndex extends KeyAdapter {

	/** The owner.
	 * @see rowIndex#rowIndex(myThread)
	 */
	private myThread owner;

	/** Contructor.
	 * @param target The owner.
	 */
	rowIndex(myThread target) {
		owner = target;
	}

	/** Forwards Enter key presses to the owner.
	 * @param event The current Event.
	 * @see myThread#submitPins()
	 * @see KeyAdapter#keyPressed(KeyEvent)
	 */
	public final void keyPressed(KeyEvent event) {
		// 10 is the Enter key
		if (event.getKeyCode() == 10) {
			owner.submitPins();
		}
	}
}
