/*
 * Shows the owner's save dialog and, on approval, writes through the owner's saveToFile to the
 * chosen path; on either outcome the owner is repainted.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

final class SaveAction implements ActionListener
{
    private PriceHistoryFrame owner;

    SaveAction(PriceHistoryFrame parent)
    {
        owner = parent;
    }

    public final void actionPerformed(ActionEvent ae)
    {
        PriceHistoryFrame iamrb = owner;
        
        iamrb.repaint();
        // Suggests the trimmed symbol plus .txt, so a field holding "  ABC " becomes ABC.txt.
        iamrb.fileChooser.setSelectedFile(new File(iamrb.symbolField.getText().trim() + ".txt"));
        if (iamrb.fileChooser.showSaveDialog(iamrb) == JFileChooser.APPROVE_OPTION)
        {
            java.lang.String s = iamrb.fileChooser.getSelectedFile().getPath();
            iamrb.repaint();
            iamrb.saveToFile(s);
        }
        else
        {
            iamrb.repaint();
        }
    }
}
