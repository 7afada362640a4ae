/*
 * Handles an action in one of two ways, chosen by the static flag TradeMainFrame._cipherDecrypt.
 * When it is set, a modal AgreementDialog is built from fields of TradeMainFrame.init and the
 * Base64-decoded disclaimer text, then centred by the frame's size. Otherwise the user is asked to
 * confirm, and only a Yes passes a fixed string to TradeMainFrame.AES.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Base64;

import javax.swing.JOptionPane;

final class DisclaimerActionListener
    implements ActionListener
{
    private TradeMainFrame frame;

    DisclaimerActionListener(TradeMainFrame paramMainFrame)
    {
        frame = paramMainFrame;
    }

    public final void actionPerformed(ActionEvent paramActionEvent)
    {
        if (TradeMainFrame._cipherDecrypt)
        {
            // TradeMainFrame.init must split into at least seven fields, or the indexing below throws.
            String[] arrayOfString = TradeMainFrame.split(TradeMainFrame.init, "|");
            AgreementDialog disclaimerDialog = new AgreementDialog(frame, "Disclaimer", arrayOfString[2], arrayOfString[1], arrayOfString[4], arrayOfString[3], arrayOfString[4], arrayOfString[5], arrayOfString[6], new String(Base64.getDecoder().decode(TradeMainFrame.disclaimerEncoded)));
            disclaimerDialog.setLocation((frame.getWidth() - disclaimerDialog.getWidth()) / 2, (frame.getHeight() - disclaimerDialog.getHeight()) / 2);
            // Value 0 is DO_NOTHING_ON_CLOSE, so the window's close button leaves the dialog open.
            disclaimerDialog.setDefaultCloseOperation(0);
            disclaimerDialog.setModal(true);
            disclaimerDialog.show();
        }
        else
        {
            // Option type 0 is YES_NO_OPTION. Any answer other than YES_OPTION (0), including
            // closing the prompt, returns without acting.
            if (JOptionPane.showConfirmDialog(frame, "Your are going to be routed towards browser.", "Confirmation", 0) != 0)
                return;
            TradeMainFrame.AES("~CAPITALSTAKE|$");
        }
    }
}
