/*
 * Renders monetary cells right-aligned with two decimals and grouping, negatives in parentheses,
 * with a grey bold TOTAL row and white unselected rows.
 */
package tradeapp;

import java.awt.Color;
import java.text.DecimalFormat;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class HoldingValueRenderer extends DefaultTableCellRenderer
{

    public HoldingValueRenderer()
    {
        // Positive subpattern before the semicolon, negative after: 1234.5 shows as 1,234.50 and
        // -1234.5 as (1,234.50).
        pattern = "#,##0.00;(#,##0.00)";
        setHorizontalAlignment(4);
    }

    public final java.awt.Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        if (value instanceof Number)
        {
            DecimalFormat decimalformat;
            (decimalformat = (DecimalFormat)DecimalFormat.getInstance()).setMaximumFractionDigits(2);
            decimalformat.setMinimumFractionDigits(2);
            // applyPattern sets the fraction digits again from the pattern, which already fixes
            // two decimals.
            decimalformat.applyPattern(pattern);
            value = decimalformat.format(value);
        }
        java.awt.Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (!isSelected)
            if (table.getValueAt(row, 0).equals("TOTAL "))
            {
                component.setBackground(new Color(200, 200, 200));
                component.setFont(component.getFont().deriveFont(1));
            } else
            {
                // Reset to white on each unselected row so the grey remembered from a totals row
                // does not carry over.
                component.setBackground(new Color(255, 255, 255));
            }
        return component;
    }

    private String pattern;
}
