package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * On each action, builds a new ColorChooserDialog from the owner's fields, the key
 * "MarketChangeStableColor" and true. It then passes it to owner.openFrame.
 */
final class StableColorListener
  implements ActionListener
{
  StableColorListener(MarketScreenSetupFrame aOwner) { owner = aOwner; }

  private MarketScreenSetupFrame owner;

  public final void actionPerformed(ActionEvent aAction)
  {
    final MarketScreenSetupFrame frame;
    (frame = owner).openFrame(new ColorChooserDialog(
      frame.mainWindow, frame.stableButton, "MarketChangeStableColor", true));
  }
}
