/*
 * Right-aligned cell renderer that shows numbers with exactly two decimals and locale grouping.
 * Unselected cells in the row whose column 0 equals "TOTAL " get grey bold black styling; other
 * unselected cells get a tan background with brown text.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.NumberFormat;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

final class SoldRateRenderer extends DefaultTableCellRenderer
{
    public SoldRateRenderer()
    {
       setHorizontalAlignment(SwingConstants.RIGHT); 
       
    }

    public final Component getTableCellRendererComponent(JTable table, Object value,
                      boolean isSelected, boolean hasFocus, int row, int column)
    {
       // Example: 1234.5 shows as "1,234.50" and 7 as "7.00" in an English locale; non-numbers are
       // left as they are.
       if (value instanceof Number)
      {
         NumberFormat nf = NumberFormat.getInstance();
         nf.setMaximumFractionDigits( 2 );
         nf.setMinimumFractionDigits( 2 );
         value = nf.format(value);
       }
      
       // Super sets the text, the table's font and the default colours first; the lines below then
       // override them.
       Component cell = super.getTableCellRendererComponent(table, value,
                      isSelected, hasFocus, row, column);

       if (!isSelected) {
              if ((table.getValueAt(row, 0)).equals("TOTAL ")) {
      			cell.setBackground(new Color(200, 200, 200));
      			// Bold never carries over to the next cell painted, because super resets the font
      			// to the table's on every call.
      			cell.setFont(cell.getFont().deriveFont(Font.BOLD));
      			cell.setForeground(new Color(0, 0, 0));
              } else {
            	 cell.setBackground(new Color(227, 211, 162));
                 cell.setForeground(new Color(126, 95, 1));
              }
        }
       // Since the renderer is a component, return itself
        return cell;
    }
}
