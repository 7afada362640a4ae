package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

final class RefreshAction implements ActionListener
{
  private G target;

  RefreshAction(G target)
  {
    this.target = target;
  }

  public final void actionPerformed(ActionEvent e)
  {
    G _t = target;

    // The target refreshes first. Then every entry whose flag is "Y" (any case) is applied; a
    // failing entry is skipped.
    _t.tradeapp();
    Enumeration enumer = Vtrade.TRANSFORMATION.elements();
    while (enumer.hasMoreElements())
    {
      Cipher t = (Cipher) enumer.nextElement();
      try
      {
        if (t.a.equalsIgnoreCase("Y"))
          _t.tradeapp(t.tradeapp,t.AES, t.lang, t.a, t.java);
      }
      catch (Exception ex) { }
    }
  }
}
