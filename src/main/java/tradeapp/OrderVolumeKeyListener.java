package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class OrderVolumeKeyListener
  extends KeyAdapter
{
  OrderVolumeKeyListener(OrderEntryFrame internalframedeiconified)
  {
    frame = internalframedeiconified;
  }

  private OrderEntryFrame frame;

  /**
   * Each typed key goes to the static OrderEntryFrame.tradeapp; the stored frame is not
   * used.
   */
  public final void keyTyped(KeyEvent keyevent)
  {
    OrderEntryFrame.tradeapp(keyevent);
  }
}
