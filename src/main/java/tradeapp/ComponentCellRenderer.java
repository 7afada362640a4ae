/*
 * Draws each table cell as the component stored in it, ignoring selection and focus; a
 * non-JComponent value throws ClassCastException.
 */
package tradeapp;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public final class ComponentCellRenderer implements TableCellRenderer
{
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        return ((JComponent) value);
    }
}
