/*
 * Table model for a JTableComponentWithColor. Each column's class comes from the owner's tradeapp
 * type names, "string", "int" or "float", matched ignoring case. No cell is ever editable, and
 * every write goes straight to the SortableTableModel store.
 */
package tradeapp;

final class ColoredTableModel	extends SortableTableModel
{
	private JTableComponentWithColor	owner;

ColoredTableModel( JTableComponentWithColor summaryPortfolio ) { super();
	this.owner = summaryPortfolio;	}

// Returns the columns class. ie. Integer, String, etc.
public final Class getColumnClass( int columnIndex )
{
	// owner.tradeapp needs an entry for every column index; any other name gives Object.class, as
	// every switch case does.
	if( owner.tradeapp[columnIndex].equalsIgnoreCase("string") )
		return java.lang.String.class;

	else
	if( owner.tradeapp[columnIndex].equalsIgnoreCase("int") )
		return java.lang.Integer.class;

	else
	if( owner.tradeapp[columnIndex].equalsIgnoreCase("float") )
		return java.lang.Float.class;

	else

	switch( columnIndex )
	{
		case 0:	return Object.class;
		case 1:	return Object.class;
		case 2:	return Object.class;
		case 3:	return Object.class;
			default:	return Object.class;
	}
}

// returns the column editable state.
public final boolean isCellEditable( final int row, final int column )
{
	switch( column )
	{
		case 1:	return false;
			default:	return false;
	}
}

// Sets the value at the cell.
public final void setValueAt( final Object value, final int row, final int column )
{
	switch( column )
	{
		case 2:
		{
			super.setValueAt( value, row, column );
			break;
		}

		default:
		{
			super.setValueAt( value, row, column );
			break;
		}
	}
}
}
