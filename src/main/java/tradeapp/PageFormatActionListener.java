package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PageFormatActionListener implements ActionListener
{
  private PortfolioFrame page;

  PageFormatActionListener(PortfolioFrame page)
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
