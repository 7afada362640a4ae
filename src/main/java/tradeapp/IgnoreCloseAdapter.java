package tradeapp;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Does nothing on close, so whether the window closes depends on its default close operation.
 */
final class IgnoreCloseAdapter extends WindowAdapter
{
    /** Trap the window closing event */
    public final void windowClosing(WindowEvent e) { }
}
