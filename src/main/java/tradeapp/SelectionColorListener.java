package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectionColorListener implements ActionListener
{
  private MarketScreenSetupFrame window;

  SelectionColorListener(MarketScreenSetupFrame window)
  {
    this.window = window;
  }

  public final void actionPerformed(ActionEvent e)
  {
    MarketScreenSetupFrame _t = window;

    // Each action builds a new ColorChooserDialog from the window's mainWindow and
    // selectionButton, the string "RowSelectionColor" and true. It then passes it to
    // window.openFrame; no earlier instance is reused here.
    _t.openFrame(new ColorChooserDialog(_t.mainWindow, _t.selectionButton,"RowSelectionColor", true));
  }
}
