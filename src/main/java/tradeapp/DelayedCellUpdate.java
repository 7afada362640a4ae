/*
 * Restores a table cell's background after a delay. start runs this object on a new thread, which
 * sleeps five seconds and then queues a Swing task. That task reads the JLabel at the stored row
 * and column from sock.tableModel, recolours it by row parity, and writes it back.
 */
package tradeapp;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public final class DelayedCellUpdate
    implements Runnable
{
    private Thread thread;
    private JLabel cell;
    private MarketWatchFrame sock;
    private int col;
    private int row;

    public DelayedCellUpdate(MarketWatchFrame paramclientSock, int paramInt1, int paramInt2)
    {
        col = paramInt2;
        sock = paramclientSock;
        row = paramInt1;
    }

    public final void start()
    {
        // Each call makes a fresh thread, so calling start twice schedules two resets.
        thread = new Thread(this);
        thread.start();
    }

    // Resets the cell background to its row colour after five seconds.
    public final void run()
    {
        try
        {
            Thread.currentThread();
            Thread.sleep(5000L);
            // The model is read and written on the event dispatch thread, not on the sleeping
            // worker.
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    cell = ((JLabel)sock.tableModel.getValueAt(row, col));
                    // Odd rows take oddRowColor and even rows evenRowColor; for example, row 3 is odd.
                    cell.setBackground(row % 2 == 1 ? MarketWatchFrame.oddRowColor : MarketWatchFrame.evenRowColor);
                    sock.tableModel.setValueAt(cell, row, col);
                }
            });
        }
        catch (InterruptedException localInterruptedException)
        {
            // An interrupt during the sleep ends the thread without touching the cell.
            return;
        }
    }
}
