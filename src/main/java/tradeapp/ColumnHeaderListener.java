/*
 * Sorts a table when a header column is pressed: the press marks the column in the shared
 * SortHeaderRenderer, commits any open edit, then asks the SortableTableModel to reorder by that
 * column. The release sets the mark to -1, and both handlers repaint the header so it shows the
 * current state.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;

final class ColumnHeaderListener extends MouseAdapter
{
    private JTableHeader header;
    private SortHeaderRenderer sortState;
    private JTableComponent table;

    ColumnHeaderListener(JTableComponent jtable, JTableHeader header, SortHeaderRenderer state)
    {
        table = jtable;
        this.header = header;
        sortState = state;
    }
    public final void mousePressed(MouseEvent e)
    {
        int col = this.header.columnAtPoint(e.getPoint());
        // The renderer state gets the view index while the model sorts by the model index; the two
        // differ once columns have been dragged.
        int sortCol = this.header.getTable().convertColumnIndexToModel(col);
        sortState.tradeapp = col;
        sortState.tradeapp(col);
        this.header.repaint();

        if (this.header.getTable().isEditing())
        {
            this.header.getTable().getCellEditor().stopCellEditing();
        }

        boolean isAscent = (1 == sortState.AES(col));
        ((SortableTableModel) this.header.getTable().getModel()).tradeapp(sortCol, isAscent, table.AES);
    }

    public final void mouseReleased(MouseEvent e)
    {
        this.header.columnAtPoint(e.getPoint());
        sortState.tradeapp = -1;
        this.header.repaint();
    }
}
