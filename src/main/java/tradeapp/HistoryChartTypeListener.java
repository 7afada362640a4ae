/*
 * Sets the history graph's chart type from the combo selection and repaints it.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HistoryChartTypeListener implements ActionListener
{

    HistoryChartTypeListener(HistoryGraphFrame dimension)
    {
        this.owner = dimension;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        HistoryGraphFrame dimension = owner;
        // The combo index is zero-based while chartType is one-based, so index 0 gives type 1.
        int i = dimension.chartTypes.getSelectedIndex() + 1;
        dimension.graph.chartType = i;
        dimension.graph.repaint();
    }

    private HistoryGraphFrame owner;
}
