package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenFrameAction implements ActionListener
{
  private IllIllIlIIlllIIIlllIIIllIIIlIlIIIlllIIlIIllIIllIllIIIlIIIlllIIllIIIllIIllIIlllIlllIlIllIIlllIIllIIllIlIlllIIIllIIllIlllIIlllIIIlIIllIIIlllIlIIlIIlIllIlllIIllIllIIIllIIllIIIllIIllIIllIIllIIlIIlIIllIIIlIIIllIIlllIIIllIlIlllIllIIlIIIlllIll window;

  OpenFrameAction(IllIllIlIIlllIIIlllIIIllIIIlIlIIIlllIIlIIllIIllIllIIIlIIIlllIIllIIIllIIllIIlllIlllIlIllIIlllIIllIIllIlIlllIIIllIIllIlllIIlllIIIlIIllIIIlllIlIIlIIlIllIlllIIllIllIIIllIIllIIIllIIllIIllIIllIIlIIlIIllIIIlIIIllIIlllIIIllIlIlllIllIIlIIIlllIll window)
  {
    this.window = window;
  }

  public final void actionPerformed(ActionEvent e)
  {
    IllIllIlIIlllIIIlllIIIllIIIlIlIIIlllIIlIIllIIllIllIIIlIIIlllIIllIIIllIIllIIlllIlllIlIllIIlllIIllIIllIlIlllIIIllIIllIlllIIlllIIIlIIllIIIlllIlIIlIIlIllIlllIIllIllIIIllIIllIIIllIIllIIllIIllIIlIIlIIllIIIlIIIllIIlllIIIllIlIlllIllIIlIIIlllIll _t = window;

    // Each action builds a new FrameChangePassword from the window's tradeapp_3 and ALGORITHM, the
    // string "RowSelectionColor" and true. It then passes it to window.tradeapp; no earlier
    // instance is reused here.
    _t.tradeapp(new FrameChangePassword(_t.tradeapp_3, _t.ALGORITHM,"RowSelectionColor", true));
  }
}
