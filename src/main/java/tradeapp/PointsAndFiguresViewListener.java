/*
 * Lets an action source re-run a PointsAndFiguresFrame's query. The frame is fixed when the
 * listener is built and kept in owner, so each listener serves exactly one frame.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PointsAndFiguresViewListener
  implements ActionListener
{
  PointsAndFiguresViewListener(PointsAndFiguresFrame mouseentered)
  {
    owner = mouseentered;
  }

  private PointsAndFiguresFrame owner;

  public final void actionPerformed(ActionEvent actionevent)
  {
    // The event itself is ignored; every action only calls owner.sendQuery().
    PointsAndFiguresFrame mouseentered = owner;
    ActionEvent actionevent1 = actionevent;
    PointsAndFiguresFrame entered = mouseentered;
    mouseentered.sendQuery();
  }
}
