package tradeapp;

import java.awt.event.ActionListener;

final class CancelListener implements ActionListener
{
  private AgreementDialog window;

  CancelListener(AgreementDialog window)
  {
    this.window = window;
  }

  /**
   * Every action event closes the dialog ("I Don't Agree").
   */
  public final void actionPerformed(java.awt.event.ActionEvent ae)
  {
    window.dispose();
  }
}
