package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class FrameKeyAdapter
  extends KeyAdapter
{
  FrameKeyAdapter(internalFrameDeiconified internalframedeiconified)
  {
    frame = internalframedeiconified;
  }

  private internalFrameDeiconified frame;

  /**
   * Each typed key goes to the static internalFrameDeiconified.tradeapp; the stored frame is not
   * used.
   */
  public final void keyTyped(KeyEvent keyevent)
  {
    internalFrameDeiconified.tradeapp(keyevent);
  }
}
