/*
 * Sorts a grouped-header table when a column header is clicked. A press marks the view column as
 * pressed in the shared SortHeaderRenderer, toggles that column's sort state there, ends any cell
 * edit, then asks the SortableTableModel to sort by the model column. The release clears the
 * marker and repaints.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;

final class SessionHeaderListener extends MouseAdapter {
	private JTableHeader tableHeader;
	private SortHeaderRenderer state;
	private JTableComponentGrpHeader grpHeader;

	SessionHeaderListener(JTableComponentGrpHeader paramJTableComponentGrpHeader, JTableHeader paramJTableHeader, SortHeaderRenderer paramag)
	{
		this.grpHeader = paramJTableComponentGrpHeader;
		this.tableHeader = paramJTableHeader;
		this.state = paramag;
	}

	public final void mousePressed(MouseEvent paramMouseEvent)
	{
		int i = this.tableHeader.columnAtPoint(paramMouseEvent.getPoint());
		int j = this.tableHeader.getTable().convertColumnIndexToModel(i);
		this.state.tradeapp = i;
		this.state.tradeapp(i);
		this.tableHeader.repaint();
		if (this.tableHeader.getTable().isEditing())
			this.tableHeader.getTable().getCellEditor().stopCellEditing();
		// Example: the first press on a column sets state 1, so bool is true; a second press flips
		// it to 2, giving false; a press outside every column gives index -1, state 0 and false.
		boolean bool = (1 == this.state.AES(i));
		((SortableTableModel)this.tableHeader.getTable().getModel()).tradeapp(j, bool, this.grpHeader.a);
	}

	public final void mouseReleased(MouseEvent paramMouseEvent)
	{
		this.tableHeader.columnAtPoint(paramMouseEvent.getPoint());
		this.state.tradeapp = -1;
		this.tableHeader.repaint();
	}
}
