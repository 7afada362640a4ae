/*
 * JTable whose header, created by JTable's constructor through createDefaultTableHeader, is a
 * GroupableTableHeader over the table's column model.
 */
package tradeapp;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

final class GroupHeaderTable extends JTable
{
	GroupHeaderTable(JTableComponentGrpHeaderSec component1, TableModel tablemodel)
	{
		super(tablemodel);
	}

	protected final JTableHeader createDefaultTableHeader()
	{
		return new GroupableTableHeader(columnModel);
	}
}
