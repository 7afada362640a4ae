/*
 * Renders holding rate cells right-aligned with exactly two decimals, colouring the TOTAL row and
 * other unselected rows like the quantity renderer.
 */
package tradeapp;

import java.awt.Color;
import java.text.NumberFormat;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class HoldingRateRenderer extends DefaultTableCellRenderer
{

    public HoldingRateRenderer()
    {
        // 4 is SwingConstants.RIGHT.
        setHorizontalAlignment(4);
    }

    public final java.awt.Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        if (value instanceof Number)
        {
            NumberFormat numberformat;
            (numberformat = NumberFormat.getInstance()).setMaximumFractionDigits(2);
            numberformat.setMinimumFractionDigits(2);
            value = numberformat.format(value);
        }
        java.awt.Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (!isSelected)
            if (table.getValueAt(row, 0).equals("TOTAL "))
            {
                component.setBackground(new Color(200, 200, 200));
                // Style 1 is Font.BOLD; the totals row, found by the text TOTAL with a trailing
                // space in column 0, gets grey background, bold text and black foreground.
                component.setFont(component.getFont().deriveFont(1));
                component.setForeground(new Color(0, 0, 0));
            } else
            {
                // Set on every other unselected row so the grey of a totals row does not carry
                // over to the next cell.
                component.setBackground(new Color(167, 220, 246));
                component.setForeground(new Color(9, 116, 168));
            }
        return component;
    }
}
