/*
 * Keeps the JTableComponentGrpHeader passed in and gives mouse presses and clicks empty bodies,
 * while other mouse events keep MouseAdapter's empty defaults.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TableHeaderMouseListener extends MouseAdapter {
	private JTableComponentGrpHeader jT = null;

	TableHeaderMouseListener(JTableComponentGrpHeader lB) {
		jT = lB;
	}

	public final void mousePressed(MouseEvent me) {
	}

	public final void mouseClicked(MouseEvent me) {
	}
}
