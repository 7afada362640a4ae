/*
 * Renders table cells whose values are Swing components by drawing the cell value itself.
 */
package tradeapp;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public final class ComponentRenderer implements TableCellRenderer
{
    
    public ComponentRenderer(){}
    
    public final Component getTableCellRendererComponent(JTable jtable, Object obj, boolean flag, boolean flag1, int i, int j)
    {
        // A value that is not a JComponent throws ClassCastException; selection, focus, row and
        // column are ignored.
        return(JComponent)obj;
    }
}
