/*
 * Mouse listener whose click and press handlers are empty, so those events cause no action.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class NoOpTableMouseListener extends MouseAdapter {
    private Object model;

    NoOpTableMouseListener(Object tempjtablemodel) {
        this.model = tempjtablemodel;
    }

    public final void mouseClicked(MouseEvent e) {
    }

    public final void mousePressed(MouseEvent e) {
    }
}
