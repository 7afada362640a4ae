/*
 * Table cell renderer that right-aligns every cell, shows numbers with no fraction digits, and
 * paints rows whose first column reads "TOTAL " grey and bold.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.NumberFormat;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

final class NetQtyRenderer extends DefaultTableCellRenderer
{
    public NetQtyRenderer()
    {
       setHorizontalAlignment(SwingConstants.RIGHT);       
    }

    public final Component getTableCellRendererComponent(JTable table, Object value,
                      boolean isSelected, boolean hasFocus, int row, int column)
    {
       if (value instanceof Number)
      {
         // A fresh default-locale formatter limited to zero fraction digits, so 1234.6 becomes
         // "1,235" in a US locale, with half-even rounding.
         NumberFormat nf = NumberFormat.getInstance();
         nf.setMaximumFractionDigits( 0 );
         nf.setMinimumFractionDigits( 0 );
         value = nf.format(value);
       }
      
       Component cell = super.getTableCellRendererComponent(table, value,
                      isSelected, hasFocus, row, column);

       // One renderer component serves every cell, so unselected cells always set a background to
       // avoid keeping the previous cell's colour; selected cells keep the superclass's selection
       // colours.
       if (!isSelected) {
              // The match is exact, trailing space included.
              if ((table.getValueAt(row,0)).equals("TOTAL ")){
      			cell.setBackground(new Color(200,200,200));
      			cell.setFont( cell.getFont().deriveFont(Font.BOLD) );
              }
              else{
                   cell.setBackground(new Color(255,255,255));
              }
        }

       // Since the renderer is a component, return itself
       return cell;
    }
}
