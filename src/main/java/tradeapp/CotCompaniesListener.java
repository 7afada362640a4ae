/*
 * Lists only the companies whose cot is "Y" in the Search Symbol window. It first calls the
 * frame's tradeapp(), then adds the matching Vtrade.companies entries.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

final class CotCompaniesListener implements ActionListener
{
  private SearchSymbolFrame target;

  CotCompaniesListener(SearchSymbolFrame target)
  {
    this.target = target;
  }

  public final void actionPerformed(ActionEvent e)
  {
    SearchSymbolFrame _t = target;

    _t.tradeapp();
    Enumeration enumer = Vtrade.companies.elements();
    while (enumer.hasMoreElements())
    {
      Company t = (Company) enumer.nextElement();
      // A company that throws here, such as one with a null cot, is skipped.
      try
      {
        if (t.cot.equalsIgnoreCase("Y"))
          _t.tradeapp(t.symbol, t.name, t.sector, t.cot, t.lot);
      }
      catch (Exception ex) { }
    }
  }
}
