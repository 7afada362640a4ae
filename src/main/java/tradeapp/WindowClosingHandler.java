/*
 * Window listener whose windowClosing override ignores the event.
 */
package tradeapp;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowClosingHandler extends WindowAdapter{
    WindowClosingHandler(){}  public final void windowClosing(WindowEvent t){}}
