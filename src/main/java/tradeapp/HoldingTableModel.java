/*
 * Table model for the holdings grid that reports column classes from the owner's columnTypes
 * names, keeps every cell read-only and stores values through the sortable superclass.
 */
package tradeapp;

final class HoldingTableModel extends SortableTableModel
{
    HoldingTableModel(JTableComponentGrpHeaderSec sec)
    {
        owner = sec;
    }
    
    /**
     * Names compare case-insensitively; any other name returns Object, which every switch branch
     * also returns, and a column beyond columnTypes throws.
     */
    public final Class getColumnClass(int column)
    {
        if (owner.columnTypes[column].equalsIgnoreCase("string"))
            return String.class;
        if (owner.columnTypes[column].equalsIgnoreCase("int"))
            return Integer.class;
        if (owner.columnTypes[column].equalsIgnoreCase("float"))
            return Float.class;
        if (owner.columnTypes[column].equalsIgnoreCase("double"))
            return Double.class;
        
        switch (column)
        {
            case 0:
                return Object.class;
            case 1:
                return Object.class;
            case 2:
                return Object.class;
            case 3:
                return Object.class;
        }
        return Object.class;
    }
    
    /**
     * Every column, including 1, returns false, so no cell is editable from the table.
     */
    public final boolean isCellEditable(int row, int column)
    {
        switch (column)
        {
            case 1:
                return false;
        }
        return false;
    }
    
    /**
     * Both branches call the superclass the same way, so column 2 is stored like any other.
     */
    public final void setValueAt(Object value, int row, int column)
    {
        switch (column)
        {
            case 2:
                super.setValueAt(value, row, column);
                break;
            default:
                super.setValueAt(value, row, column); 
                break;
        }
    }
    
    private JTableComponentGrpHeaderSec owner;
}
