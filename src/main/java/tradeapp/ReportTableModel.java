/*
 * Only column 0 and columns numbered above 10 are editable, so columns 1 through 10 stay
 * read-only.
 */
package tradeapp;

import javax.swing.table.DefaultTableModel;

public final class ReportTableModel extends DefaultTableModel {
	public final boolean isCellEditable(int row, int column){
		if ( column == 0) return true;
            else if ((column) > 10){ return true; }
	    else return false;
	}
}
