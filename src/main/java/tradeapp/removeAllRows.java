package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key listener that moves focus to the owner's submit button on Enter; other keys get the empty
 * KeyAdapter handling.
 */
final class removeAllRows extends KeyAdapter {

	/** The frame.
	 * @see removeAllRows#removeAllRows(OrderEntryFrame)
	 */
	private OrderEntryFrame owner;

	/** Constructor.
	 * @param frame The frame.
	 */
	removeAllRows(OrderEntryFrame frame) {
		owner = frame;
	}

	/** Moves the focus to the submit button when Enter is pressed.
	 * @param event The KeyEvent.
	 * @see KeyAdapter#keyPressed(KeyEvent)
	 */
	public final void keyPressed(KeyEvent event) {
		// 10 is the Enter key
		if (event.getKeyCode() == 10) {
			owner.submitButton.grabFocus();
		}
	}
}
