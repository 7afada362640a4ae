/*
 * JTable over the given model that replaces the default header with a GroupableTableHeader built
 * on the table's column model.
 */
package tradeapp;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

final class SessionTable extends JTable
{
    SessionTable(JTableComponentGrpHeader header,TableModel model)
    {
        super(model);
    }
    
    protected final JTableHeader createDefaultTableHeader()
    {
        return new GroupableTableHeader(columnModel);
    }

}
