/*
 * Shows an agreement window owned by the main frame, with a bold blue heading, a stack of contact
 * lines, the agreement as read-only HTML in a scroll pane, and agree and disagree buttons. The
 * constructor does all the work in one pass. It stores the strings in fields, then places each
 * component by absolute pixel bounds on a panel with no layout manager. Clicks on the buttons go
 * to separate listener objects that receive this dialog, and the dialog's own actionPerformed does
 * nothing.
 */
package tradeapp;

import java.awt.Toolkit;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

/**
 * Implements ActionListener, but within this class no component registers the dialog itself as a
 * listener.
 */
public class AgreementDialog
        extends JDialog implements ActionListener {

    private java.lang.String title;
    private java.lang.String heading;
    private java.lang.String address;
    /**
     * Receives the constructor's address2 argument and is shown as the fourth text line.
     */
    private java.lang.String region;
    private java.lang.String postcode;
    private java.lang.String phone;
    /**
     * Receives the license argument and is rendered as HTML in the text pane.
     */
    private java.lang.String agreementText;
    private java.lang.String locality;
    private javax.swing.JPanel panel = new javax.swing.JPanel();
    /**
     * Package-visible reference to the owning frame, which is also passed to super so the dialog
     * belongs to it.
     */
    TradeMainFrame owner;
    public AgreementDialog(
            TradeMainFrame owner,
            java.lang.String title,
            java.lang.String heading,
            java.lang.String address,
            java.lang.String address1,
            java.lang.String locality,
            java.lang.String address2,
            java.lang.String postcode,
            java.lang.String phone,
            java.lang.String license)
    {
        super(owner);
        // The icon name is resolved against the classpath root under /tradeapp/, so the image must
        // sit in that package directory.
        setIconImage(Toolkit.getDefaultToolkit().getImage(AgreementDialog.class.getResource("/tradeapp/" + Vtrade.innerFrameFile)));
        this.owner=owner;
        this.title=title;
        this.heading=heading;
        this.address=address;
        // address1 is accepted but not shown
        this.locality=locality;
        this.region=address2;
        this.postcode=postcode;
        this.phone=phone;
        this.agreementText=license;
        // Any exception while building the UI is only printed, and the dialog keeps whichever
        // components were added before the failure.
        try  {
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            final AgreementDialog me = this;
            final javax.swing.JDialog dialog = me;
            dialog.setTitle(me.title);
            final javax.swing.JDialog dialog1 = dialog;
            final AgreementDialog me1 = this;
            javax.swing.JPanel  p = me1.panel;
            // With a null layout, setBounds alone positions each component, so moving one means
            // adjusting its neighbours' coordinates by hand.
            p.setLayout(null);
            dialog1.getContentPane().add(p, null);
            javax.swing.JLabel label;
            label = new javax.swing.JLabel("<dynamic>",javax.swing.SwingConstants.LEFT);
            label.setForeground(java.awt.Color.BLUE);
            java.awt.Font font;
            font = new java.awt.Font("SansSerif",java.awt.Font.BOLD,16);
            label.setFont(font);
            java.awt.Rectangle r = new java.awt.Rectangle(2,2,391,21);
           label.setBounds(r);
            // This second setBounds replaces the Rectangle applied just above, so these literals
            // are the effective position.
            label.setBounds(2,5,391,21);
            label.setText(me1.heading);
            me1.panel.add(label);
            // The label and font variables are reused, and each new JLabel replaces the previous
            // one only after that one was added to the panel.
            label = new javax.swing.JLabel("<dynamic>",javax.swing.SwingConstants.LEFT);
            font = new java.awt.Font("SansSerif",java.awt.Font.PLAIN,12);
            label.setFont(font);
            r = new java.awt.Rectangle(2,24,391,21);
            label.setBounds(r);
            // The contact lines are 18 px high at y = 27, 46, 65, 84 and 103, so the last ends at
            // 121, just above the scroll pane at 122.
            label.setBounds(2,27,391,18);
            label.setText(me1.address);
            me1.panel.add(label);
            label = new javax.swing.JLabel("<dynamic>",javax.swing.SwingConstants.LEFT);
            font = new java.awt.Font("SansSerif",java.awt.Font.PLAIN,12);
            label.setFont(font);
            r = new java.awt.Rectangle(2,46,391,21);
            label.setBounds(r);
            label.setBounds(2,46,391,18);
            label.setText(me1.locality);
            me1.panel.add(label);
            label = new javax.swing.JLabel("<dynamic>",javax.swing.SwingConstants.LEFT);
            font = new java.awt.Font("SansSerif",java.awt.Font.PLAIN,12);
            label.setFont(font);
            r = new java.awt.Rectangle(2,68,391,21);
            label.setBounds(r);
            label.setBounds(2,65,391,18);
            label.setText(me1.region);
            me1.panel.add(label);
            label = new javax.swing.JLabel("<dynamic>",javax.swing.SwingConstants.LEFT);
            font = new java.awt.Font("SansSerif",java.awt.Font.PLAIN,12);
            label.setFont(font);
            r = new java.awt.Rectangle(2,90,391,21);
            label.setBounds(r);
            label.setBounds(2,84,391,18);
            label.setText(me1.postcode);
            me1.panel.add(label);
            label = new javax.swing.JLabel("Tel: <dynamic>",javax.swing.SwingConstants.LEFT);
            font = new java.awt.Font("SansSerif",java.awt.Font.PLAIN,12);
            label.setFont(font);
            r = new java.awt.Rectangle(2,112,391,21);
            label.setBounds(r);
            label.setBounds(2,103,391,18);
            // Replaces the placeholder text, and a null phone would display as "Tel: null".
            label.setText("Tel: "+me1.phone);
            me1.panel.add(label);
            javax.swing.JScrollPane  scrollPane;
            scrollPane = new javax.swing.JScrollPane ();
            // At 677 px the scroll pane spans nearly the full 698 px dialog, while the 391 px
            // labels clip longer lines.
            scrollPane.setBounds(2,122,677,300);
            me1.panel.add(scrollPane);
            javax.swing.JTextPane  textPane;
            textPane = new javax.swing.JTextPane ();
            textPane.setEditable(false);
            scrollPane.setViewportView(textPane);
            // The content type is set before setText so that the string is parsed as HTML rather
            // than shown as plain text.
            textPane.setContentType("text/html");
            textPane.setText(me1.agreementText);
            javax.swing.JButton  cancelButton;
            cancelButton = new javax.swing.JButton ();
            cancelButton.addActionListener(new CancelListener(
                    me1));
            cancelButton.setText("I Don\'t Agree");
        r = new java.awt.Rectangle(303,440,90,23);
            cancelButton.setBounds(r);
          // Ends at x = 679, the same right edge as the scroll pane (2 + 677).
          cancelButton.setBounds(589,433,90,23);
            me1.panel.add(cancelButton);
            javax.swing.JButton  okButton;
            okButton = new javax.swing.JButton ();
           okButton.addActionListener(new DisclaimerAgreeListener(
                     me1));
            okButton.setText("I Agree");
            r = new java.awt.Rectangle(303,440,90,23);
            okButton.setBounds(r);
            // Ends at x = 587, leaving a 2 px gap before the disagree button at 589.
            okButton.setBounds(497,433,90,23);
            me1.panel.add(okButton);
            // The fixed size covers the buttons ending at y = 456, and disabling resizing keeps
            // the absolute layout from misaligning.
            me1.setSize(698,512);
            me1.setResizable(false);
        } catch (
                java.lang.Exception ignore)
        {
            ignore.printStackTrace();
        }
    }

    /**
     * Empty, so any event delivered here has no effect.
     */
    public void actionPerformed(java.awt.event.ActionEvent  e) {
    }
}
