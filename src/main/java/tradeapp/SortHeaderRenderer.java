/*
 * Renders each column title on a button and puts a sort arrow on the one column that has a sort
 * state. sortStates maps a column index to 1 or 2 and never holds more than one entry, because
 * each toggle clears it first. The tradeapp field holds the pressed view column, or -1 when none
 * is pressed. Header listeners set that field, call tradeapp(int) to toggle, repaint, and read the
 * state back through AES.
 */
package tradeapp;

import java.awt.Component;
import java.awt.Insets;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

final class SortHeaderRenderer extends JButton implements TableCellRenderer {
    int tradeapp = -1;
    private Hashtable sortStates = new Hashtable();
    private JButton ascendingButton;
    private JButton descendingButton;

    public SortHeaderRenderer() {
        setMargin(new Insets(0, 0, 0, 0));
        setHorizontalTextPosition(2);
        setIcon((Icon) null);
        this.ascendingButton = new JButton();
        this.ascendingButton.setMargin(new Insets(0, 0, 0, 0));
        this.ascendingButton.setHorizontalTextPosition(2);
        this.ascendingButton.setIcon(new SortArrowIcon(1, false, false));
        this.ascendingButton.setPressedIcon(new SortArrowIcon(1, false, true));
        this.descendingButton = new JButton();
        this.descendingButton.setMargin(new Insets(0, 0, 0, 0));
        this.descendingButton.setHorizontalTextPosition(2);
        this.descendingButton.setIcon(new SortArrowIcon(0, false, false));
        this.descendingButton.setPressedIcon(new SortArrowIcon(0, false, true));
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Object state;
        JButton button = this;
        // A column in state 1 is painted with ascendingButton, which has a direction-1 arrow, and
        // state 2 with descendingButton; a column with no state uses this button, which has no
        // icon.
        if ((state = this.sortStates.get(new Integer(column))) != null) {
            if (((Integer) state).intValue() == 1) {
                button = this.ascendingButton;
            } else {
                button = this.descendingButton;
            }
        }
        button.setText(value == null ? "" : value.toString());
        boolean pressed = column == this.tradeapp;
        // Pressed and armed are set on every call, because the three buttons are shared across
        // columns and would otherwise keep the last column's look.
        button.getModel().setPressed(pressed);
        button.getModel().setArmed(pressed);
        return button;
    }

    // Switches the given column between state 1 and 2 and forgets the state of all other columns.
    public final void tradeapp(int column) {
        if (column < 0) {
            return;
        }
        Object current = this.sortStates.get(new Integer(column));
        // Example: a column with no state becomes 1, then 2, then 1 again; switching to another
        // column starts that one at 1.
        Object next = current == null ? (Object) new Integer(1) : ((Integer) current).intValue() == 1 ? (Object) new Integer(2) : (Object) new Integer(1);
        this.sortStates.clear();
        this.sortStates.put(new Integer(column), next);
    }

    /**
     * Returns 0 for a column with no state, otherwise 1 or 2; a negative column always gives 0,
     * since tradeapp(int) never stores one.
     */
    public final int AES(int column) {
        Object state;
        if ((state = this.sortStates.get(new Integer(column))) == null) {
            return 0;
        }
        return ((Integer) state).intValue() == 1 ? 1 : 2;
    }
}
