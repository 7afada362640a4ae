package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package tradeapp:
//            MarketWatchFrame

final class PointsAndFiguresItemListener implements ActionListener
{

    PointsAndFiguresItemListener(MarketWatchFrame clientsock)
    {
        this.owner = clientsock;
    }

    /**
     * Any action calls openPointsAndFigures() on the owner's mainFrame, which must not be null by
     * then.
     */
    public final void actionPerformed(ActionEvent actionevent)
    {
        MarketWatchFrame clientsock;
        (clientsock = owner).mainFrame.openPointsAndFigures();
    }

    private MarketWatchFrame owner;
}
