package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class af implements ActionListener {
    private ColorChooserDialog owner;

    af(ColorChooserDialog framechangepassword) {
        this.owner = framechangepassword;
    }

    public final void actionPerformed(ActionEvent e) {
        // Copies the color held in the owner's chooser onto its target component, then closes
        // the frame.
        this.owner.target.setBackground(this.owner.chooser.getColor());
        this.owner.dispose();
    }
}
