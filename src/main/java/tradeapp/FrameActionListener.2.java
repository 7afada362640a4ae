package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionListener
    implements ActionListener
{
    private MainFrame frame;

    FrameActionListener(MainFrame paramMainFrame)
    {
        frame = paramMainFrame;
    }

    /**
     * Every action event, whatever its source or command, calls frame.handleAction().
     */
    public final void actionPerformed(ActionEvent paramActionEvent)
    {
        frame.handleAction();
    }
}
