/*
 * Right-aligned cell renderer that shows numbers as whole values with locale grouping. Unselected
 * cells in the row whose column 0 equals "TOTAL " are grey, bold and black; other unselected cells
 * get a tan background with brown text.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.NumberFormat;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class SoldQtyRenderer	extends DefaultTableCellRenderer
{
public SoldQtyRenderer()
{
	super();
	setHorizontalAlignment( javax.swing.SwingConstants.RIGHT );
}

public final Component getTableCellRendererComponent( final JTable table, Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column )
{
	// Example: 1234.6 shows as "1,235" in an English locale; values that are not numbers pass
	// through unchanged.
	if( value instanceof Number )
	{
		final NumberFormat	format = NumberFormat.getInstance();

		format.setMaximumFractionDigits(0);
		format.setMinimumFractionDigits(0);
		value	= format.format(value);
	}

	final Component	c = super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column );

	if( !isSelected )
	{
		// The match needs the trailing space; selected cells keep the selection colours set by
		// super.
		if( table.getValueAt(row, 0).equals("TOTAL ") )
		{
			c.setBackground( new Color(200,200,200) );
			c.setFont( c.getFont().deriveFont(Font.BOLD) );
			c.setForeground( new Color(0,0,0) );
		}
		else
		{
			c.setBackground( new Color(227,211,162) );
			c.setForeground( new Color(126,95,1) );
		}
	}
		return c;
}
}
