package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener whose click and press handlers are empty; the other MouseAdapter callbacks keep
 * their empty defaults.
 */
final class sortClients1 extends MouseAdapter {

	/** The Frame.
	 * @see sortClients1#sortClients1(JTableComponentGrpHeaderSec)
	 */
	private JTableComponentGrpHeaderSec owner;

	/** Constructor.
	 * @param frame The Frame.
	 */
	sortClients1(JTableComponentGrpHeaderSec frame) {
		owner = frame;
	}

	/** Ignores mouse clicks.
	 * @param event The mouse event.
	 * @see MouseAdapter#mouseClicked(MouseEvent)
	 */
	public final void mouseClicked(MouseEvent event) {
	}

	/** Ignores mouse presses.
	 * @param event The mouse event.
	 */
	public final void mousePressed(MouseEvent event){
	}
}
