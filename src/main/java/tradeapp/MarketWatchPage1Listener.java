package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MarketWatchPage1Listener
  implements ActionListener
{
  MarketWatchPage1Listener(MarketWatchFrame clientsock)
  {
    sock = clientsock;
  }

  private MarketWatchFrame sock;

  /**
   * Runs clearRows() and then requestSymbols(1). After that, the filter combos and page 1 are
   * disabled and pages 2 and 3 are enabled.
   */
  public final void actionPerformed(ActionEvent actionevent)
  {
    final MarketWatchFrame client;
    (client = sock).clearRows();
    client.requestSymbols(1);
    client.filterCombo.setEnabled(false);
    client.subFilterCombo.setEnabled(false);
    client.page1Button.setEnabled(false);
    client.page2Button.setEnabled(true);
    client.page3Button.setEnabled(true);
  }
}
