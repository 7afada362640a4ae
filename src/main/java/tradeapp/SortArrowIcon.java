package tradeapp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Small triangle drawn on a sorted header button. Direction 0 points up and 1 points down; a
 * pressed view shifts the triangle one pixel, and a raised view draws it light instead of dark.
 */
final class SortArrowIcon implements Icon {
    private static final int SIZE = 8;
    private int direction;
    private boolean raised;
    private boolean pressed;

    SortArrowIcon(int direction, boolean isRaisedView, boolean isPressedView) {
        this.direction = direction;
        this.raised = isRaisedView;
        this.pressed = isPressedView;
    }

    public final void paintIcon(Component c, Graphics g, int x, int y) {
        int shift = this.pressed ? 1 : 0;
        int[] xs = {x + shift, x + SIZE + shift, x + SIZE / 2 + shift};
        int[] ys;
        if (this.direction == 0) {
            ys = new int[] {y + SIZE - 2 + shift, y + SIZE - 2 + shift, y + 1 + shift};
        } else {
            ys = new int[] {y + 1 + shift, y + 1 + shift, y + SIZE - 2 + shift};
        }
        Color old = g.getColor();
        g.setColor(this.raised ? Color.white : Color.darkGray);
        g.fillPolygon(xs, ys, 3);
        g.setColor(old);
    }

    public final int getIconWidth() {
        return SIZE + 1;
    }

    public final int getIconHeight() {
        return SIZE;
    }
}
