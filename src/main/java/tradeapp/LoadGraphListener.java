/*
 * Forwards every action event to its PriceHistoryFrame's loadGraph, which requests history for the
 * entered symbol.
 */
package tradeapp;

import java.awt.event.ActionListener;

final class LoadGraphListener  implements ActionListener
{
  private PriceHistoryFrame frame;

  LoadGraphListener(PriceHistoryFrame frame)
  {
    this.frame = frame;
  }

  public final void actionPerformed(java.awt.event.ActionEvent ae)
  {
      frame.loadGraph();
  }
}
