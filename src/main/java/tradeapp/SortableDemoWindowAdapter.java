/*
 * Window adapter whose closing handler, like all its inherited handlers, does nothing.
 */
package tradeapp;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class SortableDemoWindowAdapter extends WindowAdapter
{

    public final void windowClosing(WindowEvent e)
    {
        
    }
}
