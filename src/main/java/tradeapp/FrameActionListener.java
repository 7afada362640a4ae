package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionListener
  implements ActionListener
{
  FrameActionListener(mouseEntered mouseentered)
  {
    owner = mouseentered;
  }

  private mouseEntered owner;

  public final void actionPerformed(ActionEvent actionevent)
  {
    // The event itself is ignored; every action only calls owner.tradeapp().
    mouseEntered mouseentered = owner;
    ActionEvent actionevent1 = actionevent;
    mouseEntered entered = mouseentered;
    mouseentered.tradeapp();
  }
}
