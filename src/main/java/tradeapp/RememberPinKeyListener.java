package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key listener that moves focus to the owner's submit button on Enter; other keys get the empty
 * KeyAdapter handling.
 */
final class RememberPinKeyListener extends KeyAdapter {

	/** The frame.
	 * @see RememberPinKeyListener#RememberPinKeyListener(OrderEntryFrame)
	 */
	private OrderEntryFrame owner;

	/** Constructor.
	 * @param frame The frame.
	 */
	RememberPinKeyListener(OrderEntryFrame frame) {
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
