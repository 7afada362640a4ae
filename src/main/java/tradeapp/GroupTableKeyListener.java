package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key listener of the grouped session table; like the holdings table's, key presses do nothing here.
 */
final class GroupTableKeyListener extends KeyAdapter {

	private JTableComponentGrpHeader owner;

	GroupTableKeyListener(JTableComponentGrpHeader frame) {
		owner = frame;
	}

	/** Ignores key presses. */
	public final void keyPressed(KeyEvent event) {
	}
}
