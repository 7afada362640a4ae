/*
 * Header mouse handler that only updates the shared SortHeaderRenderer: a press marks the clicked
 * view column as pressed, toggles its sort state, repaints and ends any cell edit. No table model
 * is sorted here.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;

final class SortHeaderMouseListener extends MouseAdapter {
    private SortHeaderRenderer renderer;
    private JTableHeader header;

    SortHeaderMouseListener(Object tempjtablemodel, JTableHeader jtableheader, SortHeaderRenderer sortheaderrenderer) {
        this.header = jtableheader;
        this.renderer = sortheaderrenderer;
    }

    public final void mousePressed(MouseEvent mouseEvent) {
        int column = this.header.columnAtPoint(mouseEvent.getPoint());
        this.header.getTable().convertColumnIndexToModel(column);
        // The marker is set before the repaint so that the clicked header cell is drawn pushed in.
        this.renderer.tradeapp = column;
        this.renderer.tradeapp(column);
        this.header.repaint();
        if (this.header.getTable().isEditing()) {
            this.header.getTable().getCellEditor().stopCellEditing();
        }
        this.renderer.AES(column);
    }

    public final void mouseReleased(MouseEvent mouseEvent) {
        this.header.columnAtPoint(mouseEvent.getPoint());
        // -1 matches no column, so after the release no header cell is drawn pressed.
        this.renderer.tradeapp = -1;
        this.header.repaint();
    }
}
