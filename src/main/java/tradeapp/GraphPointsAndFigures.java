/*
 * Keeps the reply text and parses it again on each paint. The first three fields form the title,
 * and each later field is one column whose low and high are parsed before anything else is drawn.
 * Prices become box indexes counted up from the lowest low, with one square cell size that fits
 * every column and box, capped at 16 px. Fewer than three fields or any parse failure leaves the
 * chart without columns.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Points and figures chart. update(String) takes the reply text "SYM|block|reversal|col|col|…",
 * each column "X,low,high" (rising) or "O,low,high" (falling) in prices; every block-size box of
 * a column from low to high is drawn as an X or an O, one column after the other.
 */
public class GraphPointsAndFigures extends JPanel {
    private Color textColor;
    private Color xColor;
    private Color oColor;
    private Font font;
    /** The last reply text; empty shows an empty chart. */
    String text = "";

    public GraphPointsAndFigures(Color background, Color text, int fontSize, Color x, Color o) {
        textColor = text;
        xColor = x;
        oColor = o;
        font = new Font("Dialog", Font.PLAIN, fontSize);
        setBackground(background);
    }

    public final void update(String reply) {
        text = reply;
        repaint();
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // The chart needs a symbol, block and reversal; with fewer, not even the title is drawn.
        String[] d = TradeMainFrame.split(text, "|");
        if (d.length < 3)
            return;
        g.setFont(font);
        FontMetrics fm = g.getFontMetrics();
        g.setColor(textColor);
        g.drawString(d[0] + "   Block: " + d[1] + "   Reversal: " + d[2], 4, fm.getAscent() + 2);
        int cols = d.length - 3;
        float block, min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        float[][] range = new float[cols][];
        try {
            block = Float.parseFloat(d[1]);
            for (int c = 0; c < cols; c++) {
                // The first field is the X or O marker, then low and high; a missing field throws
                // and ends the paint after the title.
                String[] p = d[c + 3].split(",");
                range[c] = new float[] {Float.parseFloat(p[1]), Float.parseFloat(p[2])};
                min = Math.min(min, range[c][0]);
                max = Math.max(max, range[c][1]);
            }
        } catch (Exception e) {
            return;
        }
        // A zero or negative block would make the box count meaningless.
        if (cols == 0 || block <= 0)
            return;
        // For example, min 10, max 20 and block 1 give 11 boxes.
        int boxes = Math.round((max - min) / block) + 1;
        int left = fm.stringWidth("00000.00") + 8, top = fm.getHeight() + 6;
        // The cell is the smaller of the width per column and the height per box, so everything
        // fits in both directions.
        int cell = Math.min(16, Math.min((getWidth() - left - 4) / cols, (getHeight() - top - 4) / boxes));
        // Cells under 3 px would be too small for a mark, so nothing is drawn.
        if (cell < 3)
            return;
        // price of every fifth box at the left
        for (int b = 0; b < boxes; b += 5) {
            // The row index is flipped so box 0, the lowest price, is at the bottom.
            int y = top + (boxes - 1 - b) * cell;
            g.setColor(textColor);
            g.drawString(Vtrade.formatDecimal(min + b * block), 2, y + cell / 2 + fm.getAscent() / 2);
            g.setColor(Color.lightGray);
            g.drawLine(left, y + cell / 2, left + cols * cell, y + cell / 2);
        }
        for (int c = 0; c < cols; c++) {
            // A marker is rising when it starts with X, ignoring case and spaces; anything else is
            // drawn as O.
            boolean rising = d[c + 3].trim().toUpperCase().startsWith("X");
            g.setColor(rising ? xColor : oColor);
            int x = left + c * cell;
            // Covers the rounded boxes from low to high, inclusive. For example, min 10 and block
            // 1 turn a column from 12 to 15 into boxes 2 to 5, four marks.
            for (int b = Math.round((range[c][0] - min) / block); b <= Math.round((range[c][1] - min) / block); b++) {
                int y = top + (boxes - 1 - b) * cell;
                if (rising) {
                    g.drawLine(x + 1, y + 1, x + cell - 2, y + cell - 2);
                    g.drawLine(x + 1, y + cell - 2, x + cell - 2, y + 1);
                } else
                    g.drawOval(x + 1, y + 1, cell - 3, cell - 3);
            }
        }
    }
}
