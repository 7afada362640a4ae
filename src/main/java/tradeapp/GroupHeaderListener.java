/*
 * Header mouse handler for the group table: a press marks the column in the shared
 * SortHeaderRenderer, commits any open edit, and asks the SortableTableModel to sort with table.a
 * as the extra argument. A release sets the mark to -1, and each handler repaints the header.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;

/** Sorts the group table when one of its column headers is pressed */

final class GroupHeaderListener extends MouseAdapter
{
    private JTableHeader header;
    private SortHeaderRenderer sortState;
    private JTableComponentGrpHeaderSec table;

    GroupHeaderListener(JTableComponentGrpHeaderSec jtable, JTableHeader header, SortHeaderRenderer state)
    {
        table = jtable;
        this.header = header;
        sortState = state;
    }

    public final void mousePressed(MouseEvent e)
    {
        int col = this.header.columnAtPoint(e.getPoint());
        int sortCol = this.header.getTable().convertColumnIndexToModel(col);
        sortState.tradeapp = col;
        sortState.tradeapp(col);
        this.header.repaint();

        // Stopping the edit first lets the editor write its value back before the rows are
        // reordered under it.
        if (this.header.getTable().isEditing())
        {
            this.header.getTable().getCellEditor().stopCellEditing();
        }

        boolean isAscent = (1 == sortState.AES(col));
        ((SortableTableModel) this.header.getTable().getModel()).tradeapp(sortCol, isAscent, table.a);
    }
    public final void mouseReleased(MouseEvent e)
    {
        this.header.columnAtPoint(e.getPoint());
        sortState.tradeapp = -1;
        this.header.repaint();
    }
}
