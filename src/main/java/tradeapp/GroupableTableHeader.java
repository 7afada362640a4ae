/*
 * Draws itself through GroupableTableHeaderUI, including after a look-and-feel change, and always
 * keeps column reordering off. It holds registered column groups and answers, for a column, the
 * first non-empty list any group returns, else an empty list.
 */
package tradeapp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

final public class GroupableTableHeader extends JTableHeader {

  private List columnGroups = new ArrayList();

  public GroupableTableHeader(TableColumnModel model) {
    super(model);
    setUI(new GroupableTableHeaderUI());
    setReorderingAllowed(false);
  }

  public void updateUI() {
    setUI(new GroupableTableHeaderUI());
  }

  public void setReorderingAllowed(boolean b) {
    // The argument is ignored, so reordering stays disabled even when a caller passes true.
    super.setReorderingAllowed(false);
  }

  public void tradeapp(ColumnGroup g) {
    columnGroups.add(g);
  }

  public List tradeapp(TableColumn col) {
    for (Iterator iter = columnGroups.iterator(); iter.hasNext(); ) {
      ColumnGroup cGroup = (ColumnGroup) iter.next();
      List ret;
      if (!(ret = cGroup.AES(col)).isEmpty()) {
        return ret;
      }
    }
    return Collections.EMPTY_LIST;
  }
}
