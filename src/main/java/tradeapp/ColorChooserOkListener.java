package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColorChooserOkListener implements ActionListener {
    private ColorChooserDialog owner;

    ColorChooserOkListener(ColorChooserDialog framechangepassword) {
        this.owner = framechangepassword;
    }

    public final void actionPerformed(ActionEvent e) {
        // Copies the color held in the owner's chooser onto its target component, then closes
        // the frame.
        this.owner.target.setBackground(this.owner.chooser.getColor());
        this.owner.dispose();
    }
}
