package tradeapp;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Colour dialog of Market Screen Setup for one setting; the title names the setting. The chooser
 * starts at the colour the setting's button shows. OK (af) gives the button the chosen colour,
 * Cancel (CloseListener) leaves it as it was.
 */
final class ColorChooserDialog extends JDialog {

    JColorChooser chooser;
    /** The setting's button in Market Screen Setup; its background is the setting's colour. */
    JComponent target;

    ColorChooserDialog(TradeMainFrame owner, JComponent target, String title, boolean modal) {
        super(owner, title, modal);
        this.target = target;
        chooser = new JColorChooser(target.getBackground());
        JButton okButton = new JButton("OK");
        okButton.addActionListener(new ColorChooserOkListener(this));
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(new CloseListener(this));
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        getContentPane().add(chooser, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(owner);
    }
}
