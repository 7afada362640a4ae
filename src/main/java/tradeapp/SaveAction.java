package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

final class SaveAction implements ActionListener
{
    private io owner;

    SaveAction(io parent)
    {
        owner = parent;
    }

    public final void actionPerformed(ActionEvent ae)
    {
        io iamrb = owner;
        
        iamrb.repaint();
        // Suggests the trimmed field text plus ".txt" as the file name. The dialog blocks until it
        // is closed.
        iamrb.AES.setSelectedFile(new File(iamrb.tradeapp_3.getText().trim() + ".txt"));
        if (iamrb.AES.showSaveDialog(iamrb) == JFileChooser.APPROVE_OPTION)
        {
            java.lang.String s = iamrb.AES.getSelectedFile().getPath();
            iamrb.repaint();
            // Saving happens only on approval. Cancel or error just repaints.
            iamrb.tradeapp(s);
        }
        else
        {
            iamrb.repaint();
        }
    }
}
