package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key listener whose keyPressed is empty, so key presses reaching it do nothing here.
 */
final class HoldingTableKeyListener extends KeyAdapter {

	/** The Frame.
	 * @see HoldingTableKeyListener#HoldingTableKeyListener(JTableComponentGrpHeaderSec)
	 */
	private JTableComponentGrpHeaderSec owner;

	/** Constructor.
	 * @param frame The Frame.
	 */
	HoldingTableKeyListener(JTableComponentGrpHeaderSec frame) {
		owner = frame;
	}

	/** Ignores key presses.
	 * @param event The key event.
	 * @see KeyAdapter#keyPressed(KeyEvent)
	 */
	public final void keyPressed(KeyEvent event) {
	}
}
