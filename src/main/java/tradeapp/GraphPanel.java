/*
 * Stores the reply and repaints, leaving all parsing to paintComponent, which splits each element
 * again on every paint. Trades that parse are packed into parallel arrays counted by n. Their
 * price range and largest volume then scale a price grid with labels on the right, the first and
 * last time at the bottom corners, volume bars along the bottom and the price line across the full
 * width.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Intraday line graph (Graph - IntraDay, Exchange Statistics). tradeapp(String[]) takes a reply
 * whose element 0 is the symbol and every later element one trade "time,price[,volume]". The
 * prices are drawn in trade order as a line over a price grid, the volumes as bars along the
 * bottom. Elements that do not parse are skipped.
 */
public class GraphPanel extends JPanel {
    private Color textColor;
    private Color gridColor;
    private Color lineColor;
    private Font font;
    /** The last reply; null shows an empty graph. */
    String[] data;

    public GraphPanel(Color background, Color text, int fontSize, Color grid, Color line) {
        textColor = text;
        gridColor = grid;
        lineColor = line;
        font = new Font("Dialog", Font.PLAIN, fontSize);
        setBackground(background);
    }

    public final void tradeapp(String[] reply) {
        data = reply;
        repaint();
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        String[] d = data;
        if (d == null || d.length == 0)
            return;
        g.setFont(font);
        FontMetrics fm = g.getFontMetrics();
        // Sized for every element, though element 0 is the symbol; only the first n entries are
        // used.
        String[] times = new String[d.length];
        float[] prices = new float[d.length];
        float[] volumes = new float[d.length];
        int n = 0;
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE, maxVol = 0;
        for (int i = 1; i < d.length; i++) {
            String[] p = d[i].split(",");
            // An element without a comma fails on p[1], and a bad volume drops the whole trade; a
            // skipped element does not advance n.
            try {
                prices[n] = Float.parseFloat(p[1].trim());
                volumes[n] = p.length > 2 ? Float.parseFloat(p[2].trim()) : 0;
            } catch (Exception e) {
                continue;
            }
            times[n] = p[0].trim();
            min = Math.min(min, prices[n]);
            max = Math.max(max, prices[n]);
            maxVol = Math.max(maxVol, volumes[n]);
            n++;
        }
        int left = 6, top = fm.getHeight() + 4, right = getWidth() - 6 - fm.stringWidth("00000.00");
        int bottom = getHeight() - fm.getHeight() - 4;
        g.setColor(textColor);
        // The title still shows when no trade parsed, and Last is the final valid price.
        g.drawString(d[0] + (n > 0 ? "   Last: " + Vtrade.formatDecimal(prices[n - 1]) : ""), left, fm.getAscent() + 2);
        if (n == 0 || right <= left || bottom <= top)
            return;
        // A flat range would divide by zero below; 50 to 50 becomes 49 to 51.
        if (max == min) {
            max += 1;
            min -= 1;
        }
        // price grid with its labels at the right
        for (int k = 0; k <= 4; k++) {
            // Grid lines are evenly spaced in pixels, labelled from max at the top down to min.
            int y = top + (bottom - top) * k / 4;
            g.setColor(gridColor);
            g.drawLine(left, y, right, y);
            g.setColor(textColor);
            g.drawString(Vtrade.formatDecimal(max - (max - min) * k / 4), right + 3, y + fm.getAscent() / 2);
        }
        g.drawString(times[0], left, getHeight() - 3);
        g.drawString(times[n - 1], right - fm.stringWidth(times[n - 1]), getHeight() - 3);
        // A single trade gets step 0 and is drawn at the left edge; 11 trades across 300 px sit 30
        // px apart.
        float step = n > 1 ? (float) (right - left) / (n - 1) : 0;
        // The largest volume reaches a fifth of the height, so with volHeight 60, half that volume
        // draws 30 px; with maxVol 0, no volume bars are drawn.
        int volHeight = (bottom - top) / 5;
        int lastX = 0, lastY = 0;
        for (int i = 0; i < n; i++) {
            int x = left + Math.round(step * i);
            int y = bottom - Math.round((prices[i] - min) / (max - min) * (bottom - top));
            if (maxVol > 0) {
                g.setColor(gridColor);
                g.drawLine(x, bottom, x, bottom - Math.round(volumes[i] / maxVol * volHeight));
            }
            g.setColor(lineColor);
            if (i > 0)
                g.drawLine(lastX, lastY, x, y);
            else
                g.fillRect(x - 1, y - 1, 3, 3);
            lastX = x;
            lastY = y;
        }
    }
}
