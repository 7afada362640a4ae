package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FocusEvent
  implements ActionListener
{
  FocusEvent(internalFrameDeiconified internalframedeiconified)
  {
    owner = internalframedeiconified;
  }

  private internalFrameDeiconified owner;

  public final void actionPerformed(ActionEvent aAction)
  {
    final internalFrameDeiconified frame;
    // Focus moves to the owner's field only when owner.AES() returns true. Otherwise, focus stays
    // where it was.
    if ((frame = owner).AES())
      frame.IIllIIIllIllIIIlllIIIlllIIllIIlllIlIIIllIllIlIIlIIIlllIIlIIllIIllIlIllIIllIIIllIIlIllIIlIIlIIllIIlIlIIllIllIIlIlIIlIIIllIIlIllIllIIlllIllIIlIlllIIllIlIlllIIlllIIIlIIlIIllIlllIlIIllIIIllIlIlIIlIIllIllIlIllIIIllIIll.grabFocus();
  }
}
