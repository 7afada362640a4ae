package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// Referenced classes of package tradeapp:
//            MarketWatchFrame

final class MarketWatchTableMouseHandler extends MouseAdapter
{

    MarketWatchTableMouseHandler(MarketWatchFrame clientsock)
    {
        this.owner = clientsock;
    }

    /**
     * A click fires after its press, so handleCellMouse() runs before handleMouse().
     */
    public final void mouseClicked(MouseEvent mouseevent)
    {
        owner.handleMouse(mouseevent);
    }

    public final void mousePressed(MouseEvent mouseevent)
    {
        owner.handleCellMouse(mouseevent);
    }

    private MarketWatchFrame owner;
}
