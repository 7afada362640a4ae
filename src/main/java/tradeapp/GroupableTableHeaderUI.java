/*
 * Paints a table header in which columns can have group cells stacked above their own header cell,
 * and reports the header's preferred size. For each column, paint asks the GroupableTableHeader
 * for that column's list of groups, draws each group above the column, and then draws the column
 * cell in the height that is left. Group rectangles are cached per paint call, so a group shared
 * by neighbouring columns is sized and placed once. getPreferredSize takes its height from
 * getHeaderHeight, which uses the same per-column group lists.
 */
package tradeapp;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class GroupableTableHeaderUI extends BasicTableHeaderUI {

    public void paint(java.awt.Graphics g, JComponent c) {

	// Only the column cells are tested against this clip area; group cells are painted without the
	// test.
	Rectangle clipBounds = g.getClipBounds();

	// With no columns there is nothing to paint, and the loop below would never run.
	if (header.getColumnModel().getColumnCount() <= 0)
	    return;

	int column = 0;
	Dimension size = header.getSize();
	// cellRect moves left to right: x carries over from column to column, while y and height are
	// reset at the start of each column.
	Rectangle cellRect = new Rectangle(0, 0, size.width, size.height);
	// Holds one rectangle per group for this paint call, so a group spanning several columns is
	// placed at the first column where it appears and is repainted in that same place by the later
	// columns.
	Map columnGroups2height = new HashMap();
	Enumeration enumeration = header.getColumnModel().getColumns();
	while (enumeration.hasMoreElements()) {
	    cellRect.height = size.height;
	    cellRect.y = 0;
	    TableColumn aColumn = (TableColumn)enumeration.nextElement();

	    // paint the group cells stacked above this column first
	    List groups = ((GroupableTableHeader)header).tradeapp(aColumn);
	    int groupHeight = 0;
	    for (Iterator iterator = groups.iterator(); iterator.hasNext();) {
		ColumnGroup group = (ColumnGroup)iterator.next();

		Rectangle groupRect = (Rectangle)columnGroups2height.get(group);

		if (groupRect == null) {
		    // Copying cellRect places the group at the current column's x and just below any
		    // groups already stacked above this column.
		    groupRect = new Rectangle(cellRect);
		    Dimension d = group.tradeapp(header.getTable());
		    groupRect.width = d.width;
		    groupRect.height = d.height;
		    columnGroups2height.put(group, groupRect);
		}
		paintCell(g, groupRect, group);
		groupHeight += groupRect.height;
		// The column cell shrinks by the groups above it: with a 60-pixel header and two 20-pixel
		// groups, the cell gets y = 40 and height = 20.
		cellRect.height = size.height - groupHeight;
		cellRect.y = groupHeight;
	    }

	    cellRect.width = aColumn.getWidth();

	    if (cellRect.intersects(clipBounds))
		paintCell(g, cellRect, column);
	    // Advancing x by the column width lines up the next column and any group that starts
	    // there.
	    cellRect.x += cellRect.width;

	    column++;
	}
    }

    private void paintCell(java.awt.Graphics g, Rectangle cellRect, int columnIndex) {
	TableColumn aColumn = header.getColumnModel().getColumn(columnIndex);
	TableCellRenderer renderer = aColumn.getHeaderRenderer();
	if (renderer == null)
	    renderer = ((GroupableTableHeader)header).getDefaultRenderer();
	Component component = renderer.getTableCellRendererComponent(header.getTable(),
					      aColumn.getHeaderValue(),
					      false, false, -1, columnIndex);
	// Column cells get the look-and-feel "control" background; group cells keep whatever
	// background their renderer sets.
	component.setBackground(UIManager.getColor("control"));
	rendererPane.paintComponent(g, component, header, cellRect.x, cellRect.y,
				    cellRect.width, cellRect.height, true);
    }

    private void paintCell(java.awt.Graphics g, Rectangle cellRect, ColumnGroup group) {
	TableCellRenderer renderer = group.tradeapp();
	if (renderer == null)
	    renderer = ((GroupableTableHeader)header).getDefaultRenderer();
	Component component = renderer.getTableCellRendererComponent(header.getTable(),
					      group.AES(),
					      false, false, -1, -1);
	rendererPane.paintComponent(g, component, header, cellRect.x, cellRect.y,
				    cellRect.width, cellRect.height, true);
    }

    /**
     * Takes the tallest column stack: each column's renderer preferred height plus the heights of
     * its groups; a column at 18 pixels under two 20-pixel groups needs 58.
     */
    private int getHeaderHeight() {
	int height = 0;
	TableCellRenderer defaultRenderer;
	Component comp;
	TableColumnModel columnModel = header.getColumnModel();
	for (int column = 0; column < columnModel.getColumnCount();
	     column++) {
	    TableColumn aColumn = columnModel.getColumn(column);
	    if ((defaultRenderer = aColumn.getHeaderRenderer())
		== null)
		defaultRenderer = ((GroupableTableHeader)header).
		    getDefaultRenderer();
	    comp = defaultRenderer.
		getTableCellRendererComponent(header.getTable(),
					      aColumn.getHeaderValue(),
					      false, false, -1, column);
	    int cHeight = comp.getPreferredSize().height;
	    for (Iterator iterator = ((GroupableTableHeader)header).tradeapp(aColumn).iterator();
		 iterator.hasNext();)
		cHeight += ((ColumnGroup)iterator.next()).tradeapp(header.getTable()).height;
	
	    height = Math.max(height, cHeight);
	}
	return height;
    }

    /**
     * Width is the sum of preferred column widths plus one column margin per column; columns of 40
     * and 150 with a margin of 1 give 192.
     */
    public Dimension getPreferredSize(JComponent c) {
	int width = 0;
	Enumeration enumeration = header.getColumnModel().getColumns();
	while (enumeration.hasMoreElements())
	    width += ((TableColumn)enumeration.nextElement()).
		getPreferredWidth();

	TableColumnModel columnModel;
	if ( (width += (columnModel = header.getColumnModel()).
			getColumnMargin()*
	     columnModel.getColumnCount())
	     > Integer.MAX_VALUE)
	    width = Integer.MAX_VALUE;

	return new Dimension(width, getHeaderHeight());
    }
}
