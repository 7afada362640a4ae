/*
 * Escape-key action bound by a points-and-figures frame; it disposes that frame and then calls its
 * owner's lang().
 */
package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class EscapeAction extends AbstractAction {
	private PointsAndFiguresFrame frame;
	EscapeAction(PointsAndFiguresFrame frame) {
		this.frame = frame;
	}
	/**
	 * Disposing fires internalFrameClosed, which also calls owner.lang().
	 */
	public final void actionPerformed(ActionEvent e) {
		frame.dispose();
		frame.owner.lang();
	}
}
