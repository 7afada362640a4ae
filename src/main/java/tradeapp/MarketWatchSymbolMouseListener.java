package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MarketWatchSymbolMouseListener extends MouseAdapter
{
  private MarketWatchFrame sock;

  MarketWatchSymbolMouseListener(MarketWatchFrame sock)
  {
    this.sock = sock;
  }

  /**
   * Both press and click go to sock.selectFromMouse, so a single click reaches it twice: press first, then
   * click.
   */
  public final void mouseClicked(MouseEvent e)
  {
    sock.selectFromMouse(e);
  }

  public final void mousePressed(MouseEvent e)
  {
    sock.selectFromMouse(e);
  }
}
