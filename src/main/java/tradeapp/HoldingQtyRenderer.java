/*
 * Renders holding quantity cells right-aligned as whole numbers, shading the TOTAL row grey and
 * bold and other unselected rows light blue.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.NumberFormat;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class HoldingQtyRenderer	extends DefaultTableCellRenderer
{
public HoldingQtyRenderer()
{
	super();
	setHorizontalAlignment( javax.swing.SwingConstants.RIGHT );
}

public final Component getTableCellRendererComponent( final JTable table, Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column )
{
	if( value instanceof Number )
	{
		final NumberFormat	format = NumberFormat.getInstance();

		// Zero fraction digits round the value, so 1234.6 shows as 1,235 in an English locale.
		format.setMaximumFractionDigits(0);
		format.setMinimumFractionDigits(0);
		value	= format.format(value);
	}

	final Component	c = super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column );

	// Selected rows keep the selection colours set by the superclass.
	if( !isSelected )
	{
		// Column 0 holds the row label; only the exact text TOTAL with a trailing space marks the
		// totals row.
		if( table.getValueAt(row, 0).equals("TOTAL ") )
		{
			c.setBackground( new Color(200,200,200) );
			c.setFont( c.getFont().deriveFont(Font.BOLD) );
			c.setForeground( new Color(0,0,0) );
		}
		else
		{
			// DefaultTableCellRenderer remembers a background set here for later unselected cells,
			// so every unselected row sets its colours again.
			c.setBackground( new Color(167,220,246) );
			c.setForeground( new Color(9,116,168) );
		}
	}
		return c;
}
}
