package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to the target's tradeapp() method.
 */
final class panel1
    implements ActionListener
{
  private address3 target;

  panel1(address3 target)
  {
    this.target = target;
  }

  public final void actionPerformed(ActionEvent e)
  {
    target.tradeapp();
  }
}
