package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemarkEnterAction
  implements ActionListener
{
  RemarkEnterAction(OrderEntryFrame internalframedeiconified)
  {
    owner = internalframedeiconified;
  }

  private OrderEntryFrame owner;

  public final void actionPerformed(ActionEvent aAction)
  {
    final OrderEntryFrame frame;
    // Focus moves to the submit button only when owner.validateInput() returns true. Otherwise, focus stays
    // where it was.
    if ((frame = owner).validateInput())
      frame.submitButton.grabFocus();
  }
}
