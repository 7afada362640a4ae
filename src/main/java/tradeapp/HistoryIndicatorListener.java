/*
 * Copies the selected indicator name into the history graph and repaints so the graph draws with
 * it.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HistoryIndicatorListener implements ActionListener
{

    HistoryIndicatorListener(HistoryGraphFrame dimension)
    {
        this.owner = dimension;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        HistoryGraphFrame dimension = owner;
        // Appending to a StringBuilder turns a null selection into the text null instead of
        // throwing.
        String s = (new StringBuilder()).append(dimension.indicatorBox.getSelectedItem()).toString();
        dimension.graph.indicator = s;
        dimension.graph.repaint();
    }

    private HistoryGraphFrame owner;
}
