/*
 * Tiles all internal frames of the main frame's desktop side by side along the top as equal
 * squares.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JInternalFrame;

final class TileWindowsAction implements ActionListener
{
    
    TileWindowsAction(TradeMainFrame frame)
    {
        accountsFrame = frame;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        TradeMainFrame list = accountsFrame;
        try
        {
            JInternalFrame frames[] = list.desktop.getAllFrames();
            int height_col = (list.getWidth());
            int height_lin = list.getHeight();

            // Example: width 1200 with 3 frames gives 400x400 squares at x 0, 400 and 800; with no
            // frames the division throws and the catch leaves everything as it was.
            height_col = height_col/frames.length;
            for (int i=0;i<frames.length;i++)
                frames[i].setBounds(i*height_col,0,height_col,height_col);
        }catch(Exception frame_exception)
        {
            ;
        }
    }
        
    private TradeMainFrame accountsFrame;
}
