package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener whose click and press handlers are empty; the other MouseAdapter callbacks keep
 * their empty defaults.
 */
final class HoldingTableMouseListener extends MouseAdapter {

	/** The Frame.
	 * @see HoldingTableMouseListener#HoldingTableMouseListener(JTableComponentGrpHeaderSec)
	 */
	private JTableComponentGrpHeaderSec owner;

	/** Constructor.
	 * @param frame The Frame.
	 */
	HoldingTableMouseListener(JTableComponentGrpHeaderSec frame) {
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
