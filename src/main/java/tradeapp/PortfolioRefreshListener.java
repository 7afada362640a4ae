package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PortfolioRefreshListener implements ActionListener
{
  private PortfolioFrame page;

  PortfolioRefreshListener(PortfolioFrame page)
  {
    this.page = page;
  }

  /**
   * Every action goes to page.validateAndLoad(); the event is not read.
   */
  public final void actionPerformed(ActionEvent e)
  {
    page.validateAndLoad();
  }
}
