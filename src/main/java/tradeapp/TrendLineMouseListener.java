/*
 * Records a trend line on the history graph from each press and release. The press point and the
 * release point become a two-point array, which is stored in the graph's lines map under a
 * sequential key before the graph repaints.
 */
package tradeapp;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// Referenced classes of package tradeapp:
//            GraphHistroy

final class TrendLineMouseListener extends MouseAdapter
{

    TrendLineMouseListener(GraphHistroy histroy)
    {
        this.owner = histroy;
    }

    public final void mouseClicked(MouseEvent mouseevent)
    {
    }

    public final void mousePressed(MouseEvent mouseevent)
    {
        GraphHistroy histroy = owner;
        MouseEvent mouseevent1 = mouseevent;
        GraphHistroy histroy1 = histroy;
        histroy.dragStart = mouseevent1.getPoint();
    }

    public final void mouseReleased(MouseEvent mouseevent)
    {
        GraphHistroy histroy = owner;
        MouseEvent mouseevent1 = mouseevent;
        GraphHistroy histroy1 = histroy;
        histroy.dragEnd = mouseevent1.getPoint();
        Point apoint[];
        (apoint = new Point[2])[0] = histroy1.dragStart;
        apoint[1] = histroy1.dragEnd;
        // The key is lineCount before the increment, so the first line is stored as "0" and each
        // release adds a new entry.
        histroy1.lines.put((new StringBuilder()).append(histroy1.lineCount++).toString(), apoint);
        histroy1.repaint();
    }

    private GraphHistroy owner;
}
