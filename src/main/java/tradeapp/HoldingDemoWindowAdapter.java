/*
 * Window adapter whose closing handler does nothing, leaving closing to the window's default close
 * operation.
 */
package tradeapp;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class HoldingDemoWindowAdapter extends WindowAdapter
{
    public final void windowClosing(WindowEvent e)
    {
        
    }
}
