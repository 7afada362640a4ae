/*
 * Reconfigures the order entry fields whenever the algorithmCombo selection changes, branching on
 * MARKET, LIMIT, STOPLOSS or MIT, CHANGE and CANCEL. Each branch enables or disables the volume,
 * symbol, price, limit price, order number and discVolume fields and empties most of them.
 * Editable fields are painted white (255,255,255) and locked ones grey (212,208,200). Every branch
 * except CANCEL then calls the frame's java() method. A selection outside these names leaves the
 * form untouched.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *  Class representing the listener for the order type combo box
 */
final class OrderTypeListener implements ActionListener {
    //  Member Variables

    //  the internal trade window
    private OrderEntryFrame frame;

    // Constructor
    OrderTypeListener(OrderEntryFrame window) {
        frame = window;
    }

    //  Actions
    public final void actionPerformed(ActionEvent event) {
        // window, actionEvent and deiconified are plain aliases; every change goes to the one
        // frame given to the constructor.
        OrderEntryFrame window = frame;
        ActionEvent actionEvent = event;
        
        OrderEntryFrame deiconified = window;

        // The selected item is cast to String and compared exactly, so case matters: "market"
        // matches no branch.
        String selectedItem;
        //  get the result of the combo box
        if ( (selectedItem = (String) window.algorithmCombo.getSelectedItem()).equals("MARKET")) {
            //  market clause

            //  set the variables and their colors
            deiconified.volumeField.setEnabled(true);
            // Every branch empties volumeField, so switching type discards the typed quantity.
            deiconified.volumeField.setText("");
            deiconified.volumeField.setBackground(new java.awt.Color(255, 255, 255));
            // symbolField is enabled but keeps its text here; only CANCEL empties it.
            deiconified.symbolField.setEnabled(true);
            deiconified.symbolField.setBackground(new java.awt.Color(255, 255, 255));
            deiconified.priceField.setEnabled(false);
            // MARKET puts the placeholder MKT in the locked price field in place of a number.
            deiconified.priceField.setText("MKT");
            deiconified.priceField.setBackground(new java.awt.Color(212, 208, 200));
            deiconified.limitPriceField.setEnabled(false);
            deiconified.limitPriceField.setText("");
            deiconified.limitPriceField.setBackground(new java.awt.Color(212, 208, 200));
            // MARKET locks orderNumberField and limitPriceField as well, leaving only volume and
            // symbol editable.
            deiconified.orderNumberField.setEnabled(false);
            deiconified.orderNumberField.setText("");
            deiconified.orderNumberField.setBackground(new java.awt.Color(212, 208, 200));
            deiconified.discVolumeField.setEnabled(false);
            // MARKET clears discVolumeField too, so a value typed there under LIMIT is dropped.
            deiconified.discVolumeField.setText("");
            deiconified.discVolumeField.setBackground(new java.awt.Color(212, 208, 200));

            deiconified.java();
        } else if (selectedItem.equals("LIMIT")) {
            //  limit clause

            deiconified.volumeField.setEnabled(true);
            deiconified.volumeField.setText("");
            deiconified.volumeField.setBackground(new java.awt.Color(255, 255, 255));
            deiconified.symbolField.setEnabled(true);
            deiconified.symbolField.setBackground(new java.awt.Color(255, 255, 255));
            deiconified.priceField.setEnabled(true);
            // Only the MKT placeholder is cleared, so a typed price survives. For example, 12.5
            // typed under STOPLOSS stays when switching to LIMIT, while going from MARKET to LIMIT
            // leaves the field empty.
            if (deiconified.priceField.getText().equalsIgnoreCase("MKT")) {
                deiconified.priceField.setText("");
            }
            deiconified.priceField.setBackground(new java.awt.Color(255, 255, 255));
            // Order number and limit price are locked and emptied, so values from a CHANGE or
            // STOPLOSS form do not carry over.
            deiconified.orderNumberField.setEnabled(false);
            deiconified.orderNumberField.setText("");
            deiconified.orderNumberField.setBackground(new java.awt.Color(212, 208, 200));
            deiconified.limitPriceField.setEnabled(false);
            deiconified.limitPriceField.setText("");
            deiconified.limitPriceField.setBackground(new java.awt.Color(212, 208, 200));
            // LIMIT is the only order type that enables discVolumeField.
            deiconified.discVolumeField.setEnabled(true);
            deiconified.discVolumeField.setText("");
            deiconified.discVolumeField.setBackground(new java.awt.Color(255, 255, 255));

            deiconified.java();
        } else if ( (selectedItem.equals("STOPLOSS")) || (selectedItem.equals("MIT"))) {
            //  stop loss clause

            deiconified.volumeField.setEnabled(true);
            deiconified.volumeField.setText("");
            deiconified.volumeField.setBackground(new java.awt.Color(255, 255, 255));
            deiconified.symbolField.setEnabled(true);
            deiconified.symbolField.setBackground(new java.awt.Color(255, 255, 255));
            deiconified.priceField.setEnabled(true);
            // Same MKT check as LIMIT: coming from MARKET, the price field starts empty.
            if (deiconified.priceField.getText().equalsIgnoreCase("MKT")) {
                deiconified.priceField.setText("");
            }
            deiconified.priceField.setBackground(new java.awt.Color(255, 255, 255));
            deiconified.orderNumberField.setEnabled(false);
            deiconified.orderNumberField.setText("");
            deiconified.orderNumberField.setBackground(new java.awt.Color(212, 208, 200));
            // STOPLOSS and MIT share this layout, and they alone enable limitPriceField.
            deiconified.limitPriceField.setEnabled(true);
            // limitPriceField is emptied each time STOPLOSS or MIT is picked, even when switching
            // between the two.
            deiconified.limitPriceField.setText("");
            deiconified.limitPriceField.setBackground(new java.awt.Color(255, 255, 255));
            deiconified.discVolumeField.setEnabled(false);
            deiconified.discVolumeField.setText("");
            deiconified.discVolumeField.setBackground(new java.awt.Color(212, 208, 200));

            deiconified.java();
        } else if (selectedItem.equals("CHANGE")) {
            //  change clause

            deiconified.volumeField.setEnabled(true);
            deiconified.volumeField.setText("");
            deiconified.volumeField.setBackground(new java.awt.Color(255, 255, 255));
            deiconified.symbolField.setEnabled(true);
            deiconified.symbolField.setBackground(new java.awt.Color(255, 255, 255));
            deiconified.priceField.setEnabled(true);
            // CHANGE keeps a typed price as LIMIT does.
            if (deiconified.priceField.getText().equalsIgnoreCase("MKT")) {
                deiconified.priceField.setText("");
            }
            deiconified.priceField.setBackground(new java.awt.Color(255, 255, 255));
            deiconified.limitPriceField.setEnabled(false);
            deiconified.limitPriceField.setText("");
            deiconified.limitPriceField.setBackground(new java.awt.Color(212, 208, 200));
            // CHANGE and CANCEL are the only order types that enable orderNumberField.
            deiconified.orderNumberField.setEnabled(true);
            // orderNumberField is emptied on entry, so an order number must be typed again after
            // each switch to CHANGE.
            deiconified.orderNumberField.setText("");
            deiconified.orderNumberField.setBackground(new java.awt.Color(255, 255, 255));
            deiconified.discVolumeField.setEnabled(false);
            deiconified.discVolumeField.setText("");
            deiconified.discVolumeField.setBackground(new java.awt.Color(212, 208, 200));

            deiconified.java();
        } else if (selectedItem.equals("CANCEL")) {
            //  cancel clause
            deiconified.volumeField.setEnabled(false);
            // CANCEL locks and empties every field except orderNumberField, which it enables.
            deiconified.volumeField.setText("");
            deiconified.volumeField.setBackground(new java.awt.Color(212, 208, 200));
            deiconified.symbolField.setEnabled(false);
            deiconified.symbolField.setText("");
            deiconified.symbolField.setBackground(new java.awt.Color(212, 208, 200));
            deiconified.priceField.setEnabled(false);
            // The price is emptied rather than set to MKT, so a later LIMIT, STOPLOSS or CHANGE
            // starts with no price.
            deiconified.priceField.setText("");
            deiconified.priceField.setBackground(new java.awt.Color(212, 208, 200));
            deiconified.limitPriceField.setEnabled(false);
            deiconified.limitPriceField.setText("");
            deiconified.limitPriceField.setBackground(new java.awt.Color(212, 208, 200));
            deiconified.orderNumberField.setEnabled(true);
            deiconified.orderNumberField.setText("");
            deiconified.orderNumberField.setBackground(new java.awt.Color(255, 255, 255));
            deiconified.discVolumeField.setEnabled(false);
            deiconified.discVolumeField.setText("");
            deiconified.discVolumeField.setBackground(new java.awt.Color(212, 208, 200));

            // Instead of calling java(), CANCEL only repaints panel white.
            deiconified.panel.setBackground(new java.awt.Color(255, 255, 255));
        }
    }
}
