package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *  Class representing the listener for the order type combo box
 */
final class algorithmChangeListener implements ActionListener {
    //  Member Variables

    //  the internal trade window
    private internalFrameDeiconified frame;

    // Constructor
    algorithmChangeListener(internalFrameDeiconified window) {
        // Kept for the listener's lifetime; every branch edits this frame's fields directly.
        frame = window;
    }

    //  Actions
    public final void actionPerformed(ActionEvent event) {
        // window and deiconified name the same frame and are used interchangeably below.
        internalFrameDeiconified window = frame;
        ActionEvent actionEvent = event;
        
        internalFrameDeiconified deiconified = window;

        // The cast assumes the combo box holds Strings. A null selection throws at equals, and an
        // item matching no branch leaves every field as it was.
        String selectedItem;
        //  get the result of the combo box
        if ( (selectedItem = (String) window.ALGORITHM.getSelectedItem()).equals("MARKET")) {
            //  market clause

            //  set the variables and their colors
            deiconified.IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.setEnabled(true);
            // In every branch but CANCEL this field is enabled, emptied and painted white, so
            // switching order type always discards its earlier entry.
            deiconified.IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.setText("");
            deiconified.IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.setBackground(new java.awt.Color(255, 255, 255));
            // javax_2 is enabled but keeps its text here; only CANCEL empties it.
            deiconified.javax_2.setEnabled(true);
            deiconified.javax_2.setBackground(new java.awt.Color(255, 255, 255));
            deiconified.crypto.setEnabled(false);
            // Locked with the fixed text MKT. The LIMIT, STOPLOSS/MIT and CHANGE branches test for
            // this text and clear it.
            deiconified.crypto.setText("MKT");
            // White (255, 255, 255) marks an editable field and grey (212, 208, 200) a locked one.
            // Keep each colour in step with its setEnabled call.
            deiconified.crypto.setBackground(new java.awt.Color(212, 208, 200));
            deiconified._password.setEnabled(false);
            deiconified._password.setText("");
            deiconified._password.setBackground(new java.awt.Color(212, 208, 200));
            deiconified.SecretKeySpec.setEnabled(false);
            deiconified.SecretKeySpec.setText("");
            deiconified.SecretKeySpec.setBackground(new java.awt.Color(212, 208, 200));
            deiconified.encrypt.setEnabled(false);
            deiconified.encrypt.setText("");
            deiconified.encrypt.setBackground(new java.awt.Color(212, 208, 200));

            // Runs only after every field has been set. CANCEL never calls it.
            deiconified.java();
        } else if (selectedItem.equals("LIMIT")) {
            //  limit clause

            deiconified.IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.setEnabled(true);
            deiconified.IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.setText("");
            deiconified.IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.setBackground(new java.awt.Color(255, 255, 255));
            deiconified.javax_2.setEnabled(true);
            deiconified.javax_2.setBackground(new java.awt.Color(255, 255, 255));
            deiconified.crypto.setEnabled(true);
            // Clears only the MKT marker left by the MARKET branch, so a price typed under another
            // order type survives the switch.
            if (deiconified.crypto.getText().equalsIgnoreCase("MKT")) {
                deiconified.crypto.setText("");
            }
            deiconified.crypto.setBackground(new java.awt.Color(255, 255, 255));
            deiconified.SecretKeySpec.setEnabled(false);
            deiconified.SecretKeySpec.setText("");
            deiconified.SecretKeySpec.setBackground(new java.awt.Color(212, 208, 200));
            deiconified._password.setEnabled(false);
            deiconified._password.setText("");
            deiconified._password.setBackground(new java.awt.Color(212, 208, 200));
            // LIMIT is the only order type that enables encrypt.
            deiconified.encrypt.setEnabled(true);
            deiconified.encrypt.setText("");
            deiconified.encrypt.setBackground(new java.awt.Color(255, 255, 255));

            deiconified.java();
        } else if ( (selectedItem.equals("STOPLOSS")) || (selectedItem.equals("MIT"))) {
            //  stop loss clause

            deiconified.IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.setEnabled(true);
            deiconified.IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.setText("");
            deiconified.IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.setBackground(new java.awt.Color(255, 255, 255));
            deiconified.javax_2.setEnabled(true);
            deiconified.javax_2.setBackground(new java.awt.Color(255, 255, 255));
            deiconified.crypto.setEnabled(true);
            if (deiconified.crypto.getText().equalsIgnoreCase("MKT")) {
                deiconified.crypto.setText("");
            }
            deiconified.crypto.setBackground(new java.awt.Color(255, 255, 255));
            deiconified.SecretKeySpec.setEnabled(false);
            deiconified.SecretKeySpec.setText("");
            deiconified.SecretKeySpec.setBackground(new java.awt.Color(212, 208, 200));
            // STOPLOSS and MIT share this layout, and they alone enable _password.
            deiconified._password.setEnabled(true);
            deiconified._password.setText("");
            deiconified._password.setBackground(new java.awt.Color(255, 255, 255));
            deiconified.encrypt.setEnabled(false);
            deiconified.encrypt.setText("");
            deiconified.encrypt.setBackground(new java.awt.Color(212, 208, 200));

            deiconified.java();
        } else if (selectedItem.equals("CHANGE")) {
            //  change clause

            deiconified.IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.setEnabled(true);
            deiconified.IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.setText("");
            deiconified.IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.setBackground(new java.awt.Color(255, 255, 255));
            deiconified.javax_2.setEnabled(true);
            deiconified.javax_2.setBackground(new java.awt.Color(255, 255, 255));
            deiconified.crypto.setEnabled(true);
            if (deiconified.crypto.getText().equalsIgnoreCase("MKT")) {
                deiconified.crypto.setText("");
            }
            deiconified.crypto.setBackground(new java.awt.Color(255, 255, 255));
            deiconified._password.setEnabled(false);
            deiconified._password.setText("");
            deiconified._password.setBackground(new java.awt.Color(212, 208, 200));
            // CHANGE and CANCEL are the only order types that enable SecretKeySpec.
            deiconified.SecretKeySpec.setEnabled(true);
            deiconified.SecretKeySpec.setText("");
            deiconified.SecretKeySpec.setBackground(new java.awt.Color(255, 255, 255));
            deiconified.encrypt.setEnabled(false);
            deiconified.encrypt.setText("");
            deiconified.encrypt.setBackground(new java.awt.Color(212, 208, 200));

            deiconified.java();
        } else if (selectedItem.equals("CANCEL")) {
            //  cancel clause
            deiconified.IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.setEnabled(false);
            // CANCEL locks and empties every field except SecretKeySpec, which it enables.
            deiconified.IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.setText("");
            deiconified.IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.setBackground(new java.awt.Color(212, 208, 200));
            deiconified.javax_2.setEnabled(false);
            deiconified.javax_2.setText("");
            deiconified.javax_2.setBackground(new java.awt.Color(212, 208, 200));
            deiconified.crypto.setEnabled(false);
            deiconified.crypto.setText("");
            deiconified.crypto.setBackground(new java.awt.Color(212, 208, 200));
            deiconified._password.setEnabled(false);
            deiconified._password.setText("");
            deiconified._password.setBackground(new java.awt.Color(212, 208, 200));
            deiconified.SecretKeySpec.setEnabled(true);
            deiconified.SecretKeySpec.setText("");
            deiconified.SecretKeySpec.setBackground(new java.awt.Color(255, 255, 255));
            deiconified.encrypt.setEnabled(false);
            deiconified.encrypt.setText("");
            deiconified.encrypt.setBackground(new java.awt.Color(212, 208, 200));

            // Instead of calling java(), CANCEL only repaints String_2 white.
            deiconified.String_2.setBackground(new java.awt.Color(255, 255, 255));
        }
    }
}
