package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class OutstandingTableMouseListener extends MouseAdapter
{
    //  Member Variable
    private OutstandingOrdersFrame frame;

    // Constructor
    OutstandingTableMouseListener(OutstandingOrdersFrame window) {
        frame = window;
    }

    // Actions
    public final void mousePressed(MouseEvent event) {
        // Every mouse press goes to the frame's onTableClick method unchanged.
        frame.onTableClick(event);
    }
}
