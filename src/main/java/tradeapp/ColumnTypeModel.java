/*
 * Table model that picks each column's class by matching type words, makes no cell editable and
 * forwards every write to SortableTableModel unchanged.
 */
package tradeapp;

/** Table model whose column classes follow the column type names of the owning component */

final class ColumnTypeModel extends SortableTableModel
{
    private JTableComponent component;

    ColumnTypeModel(JTableComponent comp)
    {
        super();
        component = comp;
    }

    /**
     * Matches a[col] against string, int, float and double ignoring case, so an entry "Int" yields
     * Integer and JTable picks its number renderer; any other entry falls through to Object. a
     * must have a non-null entry at col.
     */
    public final Class getColumnClass(int col)
    {
        if (component.a[col].equalsIgnoreCase("string"))
        {
        	return java.lang.String.class;
        }
        if (component.a[col].equalsIgnoreCase("int"))
        {
        	return Integer.class;
        }
        if (component.a[col].equalsIgnoreCase("float"))
        {  
        	return Float.class;
        }
        if (component.a[col].equalsIgnoreCase("double"))
        {
        	return Double.class;
        }
        // Every branch here returns Object, so the column index does not change the result.
        switch (col)
        {
            case 0:
                return java.lang.Object.class;

            case 1:
                return java.lang.Object.class;

            case 2:
                return java.lang.Object.class;

            case 3:
                return java.lang.Object.class;

            default:
                return java.lang.Object.class;
        }
    }
    
    /**
     * Both branches return false, so no cell of this model can be edited.
     */
    public final boolean isCellEditable(int row, int col)
    {
        switch (col)
        {
            case 1:
                return false;

            default:
                return false;
        }
    }

    public final void setValueAt(java.lang.Object aValue, int row, int column)
    {
        switch (column)
        {
            case 2:
                super.setValueAt(aValue, row, column);
            break;

            default:
                super.setValueAt(aValue, row, column);
        }
    }
}
