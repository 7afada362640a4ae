/*
 * Keeps the price-history table sized to its frame: on each resize the table keeps a fixed
 * position and width, and only its height tracks the frame.
 */
package tradeapp;

import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class ContentResizeListener extends ComponentAdapter
{
  private PriceHistoryFrame frame;

  ContentResizeListener(PriceHistoryFrame frame)
  {
    this.frame = frame;
  }

  public final void componentResized(ComponentEvent e)
  {
    Rectangle rect = frame.getBounds();

    // The height is the frame height minus 80, so a 400-pixel-tall frame gives a 320-pixel table.
    frame.table.setBounds(new Rectangle(19, 45, 377, rect.height - 80));
  }
}
