package tradeapp;

import java.util.LinkedList;

/**
 * Printable of the report windows. A print job holds one page: the lines handed over (the callers
 * cut their lines into pieces of 50) are drawn top down in a fixed-width font of the given point
 * size. Should the lines not fit the printable area, the page is scaled down to fit.
 */
final class DataPrinter implements java.awt.print.Printable {
    private LinkedList lines;
    private int fontSize;

    DataPrinter(LinkedList lines, int fontSize) {
        this.lines = lines;
        this.fontSize = fontSize;
    }

    public int print(java.awt.Graphics g, java.awt.print.PageFormat pf, int pageIndex) {
        // One page per job.
        if (pageIndex > 0) {
            return NO_SUCH_PAGE;
        }
        java.awt.Graphics2D g2 = (java.awt.Graphics2D) g;
        g2.translate(pf.getImageableX(), pf.getImageableY());
        g2.setColor(java.awt.Color.black);
        g2.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, fontSize));
        java.awt.FontMetrics fm = g2.getFontMetrics();
        int lineHeight = fm.getHeight();
        int width = 0;
        for (int i = 0; i < lines.size(); i++) {
            width = Math.max(width, fm.stringWidth(String.valueOf(lines.get(i))));
        }
        double scale = Math.min(1.0, Math.min(pf.getImageableWidth() / Math.max(1, width),
                pf.getImageableHeight() / Math.max(1, lines.size() * lineHeight)));
        g2.scale(scale, scale);
        int y = fm.getAscent();
        for (int i = 0; i < lines.size(); i++) {
            g2.drawString(String.valueOf(lines.get(i)), 0, y);
            y += lineHeight;
        }
        return PAGE_EXISTS;
    }
}
