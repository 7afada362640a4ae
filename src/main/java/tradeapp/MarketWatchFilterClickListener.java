package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MarketWatchFilterClickListener
  extends MouseAdapter
{
  MarketWatchFilterClickListener(MarketWatchFrame clientsock)
  {
    sock = clientsock;
  }

  private MarketWatchFrame sock;

  /**
   * Each click goes to the static MarketWatchFrame.checkLeftClick; the stored sock is not used.
   */
  public final void mouseClicked(MouseEvent mouseevent)
  {
    MarketWatchFrame.checkLeftClick(mouseevent);
  }
}
