/*
 * Splits the ~HGRAPH reply into one six-field row per day in update, then redraws everything from
 * those rows on each paint. paintComponent draws the title and passes the rows to drawDays, then
 * draws the stored trend lines and the one being dragged. drawDays parses and scales the prices
 * into the upper part of the panel and records each day's drawn rectangle in barBounds. It then
 * passes the closes to drawIndicator, which computes RSI or MACD and draws each series through
 * plot. GraphHistoryMotionListener reads bars and barBounds and writes dragEnd, and tradeapp()
 * resets these shared fields before a new request.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JPanel;

/**
 * Daily history graph (Graph - History): bars or candlesticks of each day, with RSI or MACD
 * below them, and trend lines the user draws with the mouse (TrendLineMouseListener; the tooltip of
 * the bar under the pointer comes from GraphHistoryMotionListener).
 * update(String[]) takes the ~HGRAPH reply laid out as for PriceHistoryFrame.setData: element 0
 * the symbol, 1 to 4 skipped, then date, high, low, open, close, volume for each day.
 */
public class GraphHistroy extends JPanel {
    private Color textColor;
    private Color indicatorColor;
    private Color barColor;
    private Font font;
    private String symbol = "";
    /** "RSI" or "MACD", as chosen in the frame. */
    String indicator = "MACD";
    /** 1 draws bars, 2 candlesticks (the chart combo's index plus one). */
    int chartType = 1;
    /** One row per day: date, high, low, open, close, volume. */
    String[][] bars;
    /** Left, top, right and bottom of each drawn day, for the tooltip. */
    float[][] barBounds;
    Point dragStart;
    Point dragEnd;
    /** Trend lines drawn with the mouse, Point[2] each, keyed by lineCount. */
    Hashtable lines = new Hashtable();
    int lineCount = 0;

    public GraphHistroy(Color background, Color text, int fontSize, Color indicator, Color bar) {
        textColor = text;
        indicatorColor = indicator;
        barColor = bar;
        font = new Font("Dialog", Font.PLAIN, fontSize);
        setBackground(background);
        addMouseListener(new TrendLineMouseListener(this));
        addMouseMotionListener(new GraphHistoryMotionListener(this));
    }

    /** Clears the days and the drawn lines before a new request. */
    final void tradeapp() {
        bars = null;
        barBounds = null;
        lines.clear();
        lineCount = 0;
        dragStart = null;
        dragEnd = null;
        repaint();
    }

    public final void update(String[] data) {
        symbol = data[0];
        // Integer division drops a trailing partial day and truncates toward zero, so replies
        // under 11 elements give no rows. For example, 18 elements give (18 - 5) / 6 = 2 rows,
        // from indexes 5 to 10 and 11 to 16, and element 17 is ignored.
        String[][] rows = new String[(data.length - 5) / 6][];
        for (int k = 0; k < rows.length; k++) {
            rows[k] = new String[6];
            System.arraycopy(data, 5 + k * 6, rows[k], 0, 6);
        }
        // Old rectangles are dropped so the tooltip cannot match stale positions before the next
        // paint recomputes them.
        barBounds = null;
        bars = rows;
        repaint();
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.setFont(font);
        FontMetrics fm = g.getFontMetrics();
        g.setColor(textColor);
        g.drawString(symbol + "   " + indicator, 4, fm.getAscent() + 2);
        // Reads the field once, so this paint keeps using one array even if update replaces it.
        String[][] rows = bars;
        if (rows != null && rows.length > 0) {
            try {
                drawDays(g, fm, rows);
            } catch (NumberFormatException e) {
                // A non-numeric price stops drawDays before anything of the days is drawn, so no
                // tooltip can match; the title and trend lines are still painted.
                barBounds = null;
            }
        }
        g.setColor(indicatorColor);
        // Drawn after the days so the lines sit on top of them.
        for (Enumeration e = lines.elements(); e.hasMoreElements();) {
            Point[] p = (Point[]) e.nextElement();
            g.drawLine(p[0].x, p[0].y, p[1].x, p[1].y);
        }
        if (dragStart != null && dragEnd != null)
            g.drawLine(dragStart.x, dragStart.y, dragEnd.x, dragEnd.y);
    }

    private void drawDays(Graphics g, FontMetrics fm, String[][] rows) {
        int n = rows.length;
        float[] high = new float[n], low = new float[n], open = new float[n], close = new float[n];
        // The lowest high and highest low start at the extremes, so the first day always replaces
        // them.
        float max = -Float.MAX_VALUE, min = Float.MAX_VALUE;
        for (int i = 0; i < n; i++) {
            high[i] = Float.parseFloat(rows[i][1]);
            low[i] = Float.parseFloat(rows[i][2]);
            open[i] = Float.parseFloat(rows[i][3]);
            close[i] = Float.parseFloat(rows[i][4]);
            max = Math.max(max, high[i]);
            min = Math.min(min, low[i]);
        }
        // A flat range would make scale divide by zero; for example, all prices at 50 become a
        // range of 49 to 51.
        if (max == min) {
            max += 1;
            min -= 1;
        }
        // The right margin leaves room for the price labels, measured as the width of "00000.00".
        int left = 4, right = getWidth() - 8 - fm.stringWidth("00000.00"), top = fm.getHeight() + 6;
        int bottom = getHeight() - fm.getHeight() - 4;
        // Prices take the top 70% of the space and the indicator starts 8 px lower. For example,
        // top 20 and bottom 380 give priceBottom 272 and indTop 280.
        int priceBottom = top + (bottom - top) * 7 / 10;
        int indTop = priceBottom + 8;
        // On a panel too small for either area, nothing more is drawn.
        if (right <= left || indTop >= bottom)
            return;
        // Each day gets an equal slot, and its ticks or body reach a third of a slot each side.
        // For example, 300 px over 30 days gives slot 10 and half 3.33.
        float slot = (float) (right - left) / n;
        float half = Math.max(1f, slot / 3);
        // Pixels per price unit; y grows as the price falls below max, so higher prices sit nearer
        // the top.
        float scale = (priceBottom - top) / (max - min);
        for (int k = 0; k <= 4; k++) {
            // Five grid lines, from max down to min in quarter steps.
            float price = max - (max - min) * k / 4;
            int y = top + Math.round((max - price) * scale);
            g.setColor(Color.lightGray);
            g.drawLine(left, y, right, y);
            g.setColor(textColor);
            g.drawString(Vtrade.formatDecimal(price), right + 4, y + fm.getAscent() / 2);
        }
        float[][] bounds = new float[n][];
        for (int i = 0; i < n; i++) {
            float x = left + slot * i + slot / 2;
            int yh = top + Math.round((max - high[i]) * scale), yl = top + Math.round((max - low[i]) * scale);
            int yo = top + Math.round((max - open[i]) * scale), yc = top + Math.round((max - close[i]) * scale);
            int xi = Math.round(x), h = Math.round(half);
            g.setColor(barColor);
            g.drawLine(xi, yh, xi, yl);
            if (chartType == 2) {
                // candle body: hollow on a rise, filled on a fall
                int yt = Math.min(yo, yc), bh = Math.max(1, Math.abs(yo - yc));
                if (close[i] < open[i])
                    g.fillRect(xi - h, yt, 2 * h, bh);
                else {
                    // The hollow body is first filled with the background to hide the wick behind
                    // it, then outlined.
                    g.setColor(getBackground());
                    g.fillRect(xi - h, yt, 2 * h, bh);
                    g.setColor(barColor);
                    g.drawRect(xi - h, yt, 2 * h, bh);
                }
            } else {
                // The bar's open tick points left and its close tick points right.
                g.drawLine(xi - h, yo, xi, yo);
                g.drawLine(xi, yc, xi + h, yc);
            }
            // Uses the unrounded centre, with the high and low pixels as top and bottom.
            bounds[i] = new float[] {x - half, yh, x + half, yl};
        }
        barBounds = bounds;
        g.setColor(textColor);
        // The first and last dates go in the bottom corners.
        g.drawString(rows[0][0], left, getHeight() - 3);
        g.drawString(rows[n - 1][0], right - fm.stringWidth(rows[n - 1][0]), getHeight() - 3);
        drawIndicator(g, close, left, slot, indTop, bottom);
    }

    /** RSI (14 days, 30 and 70 marked) or MACD (12, 26, signal 9, with its histogram). */
    private void drawIndicator(Graphics g, float[] close, int left, float slot, int top, int bottom) {
        int n = close.length;
        float[] line = new float[n], signal = null;
        float lo, hi;
        // Any value other than "RSI" draws MACD.
        if (indicator.equals("RSI")) {
            float gain = 0, loss = 0;
            for (int i = 1; i < n; i++) {
                float ch = close[i] - close[i - 1];
                float up = Math.max(ch, 0), down = Math.max(-ch, 0);
                // The first 14 changes are averaged evenly; later ones are smoothed as (13 × old +
                // new) / 14.
                if (i <= 14) {
                    gain += up / 14;
                    loss += down / 14;
                } else {
                    gain = (gain * 13 + up) / 14;
                    loss = (loss * 13 + down) / 14;
                }
                // Stays NaN until 14 changes exist. For example, gain 1 and loss 0.5 give 100 −
                // 100 / 3 = 66.67.
                line[i] = i < 14 ? Float.NaN : (loss == 0 ? 100 : 100 - 100 / (1 + gain / loss));
            }
            // Day 0 has no change, and NaN makes plot skip it.
            line[0] = Float.NaN;
            lo = 0;
            hi = 100;
            g.setColor(Color.lightGray);
            for (int level = 30; level <= 70; level += 40) {
                int y = bottom - Math.round((bottom - top) * level / 100f);
                g.drawLine(left, y, left + Math.round(slot * n), y);
            }
        } else {
            // Both averages are seeded with the first close, so MACD starts at 0; the weights
            // 2/13, 2/27 and 2/10 match periods 12, 26 and 9.
            float e12 = close[0], e26 = close[0], sig = 0;
            signal = new float[n];
            hi = 0;
            for (int i = 0; i < n; i++) {
                e12 += (close[i] - e12) * 2 / 13;
                e26 += (close[i] - e26) * 2 / 27;
                line[i] = e12 - e26;
                sig = i == 0 ? line[i] : sig + (line[i] - sig) * 2 / 10;
                signal[i] = sig;
                // The range is symmetric around zero and is sized to the largest line or histogram
                // value.
                hi = Math.max(hi, Math.max(Math.abs(line[i]), Math.abs(line[i] - sig)));
            }
            if (hi == 0)
                hi = 1;
            lo = -hi;
            int zero = bottom - Math.round((bottom - top) / 2f);
            g.setColor(Color.lightGray);
            g.drawLine(left, zero, left + Math.round(slot * n), zero);
            g.setColor(textColor);
            for (int i = 0; i < n; i++) {
                int x = left + Math.round(slot * i + slot / 2);
                // Each histogram bar runs from the zero line to the MACD line minus the signal.
                g.drawLine(x, zero, x, bottom - Math.round((line[i] - signal[i] - lo) / (hi - lo) * (bottom - top)));
            }
        }
        plot(g, line, lo, hi, left, slot, top, bottom, indicatorColor);
        if (signal != null)
            plot(g, signal, lo, hi, left, slot, top, bottom, Color.red);
    }

    /**
     * Maps lo to bottom and hi to top at each slot's centre. A skipped NaN leaves lastX in place,
     * so the next point joins across the gap, and lastX −1 stops the first point from drawing a
     * line. For example, RSI 70 with top 280 and bottom 380 lands at y 310.
     */
    private void plot(Graphics g, float[] v, float lo, float hi, int left, float slot, int top, int bottom, Color c) {
        g.setColor(c);
        int lastX = -1, lastY = 0;
        for (int i = 0; i < v.length; i++) {
            if (Float.isNaN(v[i]))
                continue;
            int x = left + Math.round(slot * i + slot / 2);
            int y = bottom - Math.round((v[i] - lo) / (hi - lo) * (bottom - top));
            if (lastX >= 0)
                g.drawLine(lastX, lastY, x, y);
            lastX = x;
            lastY = y;
        }
    }
}
