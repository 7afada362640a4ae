package tradeapp;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

final class MarketByPriceTable
    extends JTable
{
  MarketByPriceTable(MarketByPriceFrame tradeapp)
  {
  }

  /**
   * Method override for the function of JTable
   * Added getCellRenderer to handler "Object" classed column values
   */
  public final TableCellRenderer getCellRenderer(int row, int col)
  {
    TableColumn tc = getColumnModel().getColumn(col);
    TableCellRenderer tcr = tc.getCellRenderer();
    if (tcr == null)
    {
      // With no column renderer set, an Object column uses the default renderer for the cell
      // value's runtime class. A null cell keeps the Object renderer.
      Class c = getColumnClass(col);
      if (c.equals(Object.class) && getValueAt(row, col) != null)
      {
        c = getValueAt(row, col).getClass();
      }
      tcr = getDefaultRenderer(c);
    }
    return tcr;
  }

  /**
   * Method override of JTable
   * Added getCellEditor to handler "Object" classed column values
   */
  public final TableCellEditor getCellEditor(int row, int col)
  {
    TableColumn tc = getColumnModel().getColumn(col);
    TableCellEditor tce = tc.getCellEditor();
    if (tce == null)
    {
      // The same rule applies to editors: the value's runtime class picks the default editor, and
      // a null cell keeps the Object editor.
      Class c = getColumnClass(col);
      if (c.equals(Object.class) && getValueAt(row, col) != null)
      {
        c = getValueAt(row, col).getClass();
      }
      tce = getDefaultEditor(c);
    }
    return tce;
  }
}
