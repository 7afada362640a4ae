package tradeapp;

import java.awt.event.ActionListener;

final class CheckSymbolListener  implements ActionListener
{
  private HistoryGraphFrame frame;

  CheckSymbolListener(HistoryGraphFrame frame)
  {
    this.frame = frame;
  }

  /**
   * Forwards every action to frame.tradeapp, which requests the history of the symbol.
   */
  public final void actionPerformed(java.awt.event.ActionEvent ae)
  {
      frame.tradeapp();
  }
}
