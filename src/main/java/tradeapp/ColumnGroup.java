package tradeapp;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Column group of a grouped header (H): a caption drawn above the columns and subgroups it holds.
 */
final class ColumnGroup {
    private Object headerValue;
    /** Columns and subgroups, in the order they were added. */
    private List members = new ArrayList();

    ColumnGroup(String text) {
        this.headerValue = text;
    }

    /** Adds a column under this group. */
    final void tradeapp(TableColumn column) {
        this.members.add(column);
    }

    /** Adds a subgroup under this group. */
    final void tradeapp(ColumnGroup group) {
        this.members.add(group);
    }

    /**
     * Returns the groups from this one down to the one holding the column, outermost first, or an
     * empty list when the column is not under this group.
     */
    final List AES(TableColumn column) {
        for (Iterator iter = this.members.iterator(); iter.hasNext(); ) {
            Object member = iter.next();
            if (member == column) {
                List path = new ArrayList();
                path.add(this);
                return path;
            }
            if (member instanceof ColumnGroup) {
                List sub = ((ColumnGroup) member).AES(column);
                if (!sub.isEmpty()) {
                    List path = new ArrayList();
                    path.add(this);
                    path.addAll(sub);
                    return path;
                }
            }
        }
        return Collections.EMPTY_LIST;
    }

    /** Renderer of the caption cell: null, so the header's default renderer draws it. */
    final TableCellRenderer tradeapp() {
        return null;
    }

    /** The caption. */
    final Object AES() {
        return this.headerValue;
    }

    /**
     * Size of the caption cell: as wide as the columns it spans, as high as the header renders the
     * caption.
     */
    final Dimension tradeapp(JTable table) {
        TableCellRenderer r = table.getTableHeader().getDefaultRenderer();
        Component component = r.getTableCellRendererComponent(table, this.headerValue, false, false, -1, -1);
        int height = component.getPreferredSize().height;
        int width = 0;
        for (Iterator iter = this.members.iterator(); iter.hasNext(); ) {
            Object member = iter.next();
            if (member instanceof TableColumn) {
                width += ((TableColumn) member).getWidth();
            } else {
                width += ((ColumnGroup) member).tradeapp(table).width;
            }
        }
        return new Dimension(width, height);
    }
}
