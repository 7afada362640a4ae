/*
 * Builds a fixed-layout internal window that shows one client's details, then fills it from a
 * string array of fields. The constructor sets the title and the Escape binding and keeps the
 * parent frame. jbInit then places every label at absolute pixel positions, sets the icon, shows
 * the frame and registers the frame as its own listener. Callers then pass a record to tradeapp,
 * which writes the primary holder's fields into the value labels. When the window closes, the
 * frame calls back into the parent main frame.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * The frame is its own InternalFrameListener, so its lifecycle events arrive at the handlers
 * below; only the two close events do anything.
 */
public class ClientDetailFrame extends JInternalFrame implements InternalFrameListener {
  /**
   * Most labels come in pairs: a fixed caption named ...Label and a value named ...Value whose
   * text starts empty. Only the primary-holder values are later set by tradeapp.
   */
  private JLabel nameLabel = new JLabel();
  private JLabel nameValue = new JLabel();
  private JLabel addressLabel = new JLabel();
  private JLabel addressValue = new JLabel();
  private JLabel mobileLabel = new JLabel();
  private JLabel mobileValue = new JLabel();
  private JLabel telephoneLabel = new JLabel();
  private JLabel telephoneValue = new JLabel();
  private JLabel emailLabel = new JLabel();
  /**
   * Package-visible, unlike the other labels, and the only label given a mouse listener in jbInit.
   */
  JLabel emailValue = new JLabel();
  private JLabel katsCodeLabel = new JLabel();
  private JLabel katsCodeValue = new JLabel();
  private JLabel jointTelephoneLabel = new JLabel();
  private JLabel jointNameLabel = new JLabel();
  /**
   * The joint-holder and power-of-attorney value labels are private and written only in jbInit,
   * where they get empty text at most. tradeapp never sets them, so they stay blank.
   */
  private JLabel jointEmailValue = new JLabel();
  private JLabel jointAddressValue = new JLabel();
  private JLabel jointEmailLabel = new JLabel();
  private JLabel jointNameValue = new JLabel();
  private JLabel jointHeader = new JLabel();
  private JLabel jointAddressLabel = new JLabel();
  private JLabel jointMobileValue = new JLabel();
  private JLabel jointTelephoneValue = new JLabel();
  private JLabel jointMobileLabel = new JLabel();
  private JLabel poaHeader = new JLabel();
  private JLabel poaNameLabel = new JLabel();
  private JLabel poaTelephoneLabel = new JLabel();
  private JLabel poaEmailLabel = new JLabel();
  private JLabel poaAddressLabel = new JLabel();
  private JLabel poaMobileLabel = new JLabel();
  private JLabel poaNameValue = new JLabel();
  private JLabel poaEmailValue = new JLabel();
  private JLabel poaAddressValue = new JLabel();
  private JLabel poaTelephoneValue = new JLabel();
  private JLabel poaMobileValue = new JLabel();
  /**
   * The main frame passed to the constructor; both close handlers call back into it, so it must be
   * non-null before the frame is closed.
   */
  TradeMainFrame parent;
  private JLabel cdcAccountLabel = new JLabel();
  private JLabel cdcAccountValue = new JLabel();
    public ClientDetailFrame(TradeMainFrame parentwindow)
    {
        // The flags make the frame closable but not resizable, maximizable or iconifiable, so its
        // size stays at what jbInit sets.
        super("Client Detail", false, true, false, false);
        parent = parentwindow;
        // Applies the current look and feel to the frame before any child labels are added.
        SwingUtilities.updateComponentTreeUI(this);
        ClientDetailCloseAction _run = new ClientDetailCloseAction(this);
        // getInputMap() with no argument is the WHEN_FOCUSED map, so Escape triggers the
        // registered action only while the frame itself holds focus.
        getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeClientDetail");
        getActionMap().put("closeClientDetail", _run);
        try
        {
            jbInit();
            return;
        }
        catch(Exception exception)
        {
            // A failure in jbInit is printed and the constructor still returns normally, with
            // whatever layout steps ran before the exception.
            exception.printStackTrace();
        }
    }

    /**
     * Lays out all components, then sets the icon and shows the frame, then adds the listener. An
     * exception partway through skips every later step.
     */
    private void jbInit()
        throws Exception
    {
        // With opaque set to false, Swing does not paint a label's background, so these background
        // colours have no visible effect; only the foreground colour shows.
        emailValue.setBackground(new Color(212, 208, 0));
        emailValue.setForeground(new Color(0, 0, 118));
        emailValue.setOpaque(false);
        emailValue.setText("");
        // Primary rows stack downward from the top: name at y 11, CDC account 36, e-mail 60,
        // address 85, telephone 109, mobile 134 and Kats code about 156. Captions sit at x 5 and
        // values at about x 149.
        emailValue.setBounds(new Rectangle(149, 60, 217, 22));
        emailValue.addMouseListener(new MailLinkListener(this));
        emailLabel.setText("E-mail Address:");
        emailLabel.setBounds(new Rectangle(5, 60, 98, 22));
        nameLabel.setText("Name: ");
        nameLabel.setBounds(new Rectangle(5, 11, 52, 22));
        // With a null layout nothing is resized or moved for the labels, so each one needs its own
        // setBounds to appear at all.
        getContentPane().setLayout(null);
        nameValue.setBackground(new Color(212, 208, 26));
        nameValue.setForeground(new Color(0, 0, 118));
        nameValue.setOpaque(false);
        nameValue.setText("");
        nameValue.setBounds(new Rectangle(149, 11, 346, 22));
        addressLabel.setRequestFocusEnabled(true);
        addressLabel.setText("Address:");
        addressLabel.setBounds(new Rectangle(5, 85, 62, 22));
        addressValue.setBackground(new Color(212, 208, 0));
        addressValue.setForeground(new Color(0, 0, 118));
        addressValue.setOpaque(false);
        addressValue.setText("");
        addressValue.setBounds(new Rectangle(149, 85, 370, 22));
        mobileLabel.setText("Mobile #:");
        mobileLabel.setBounds(new Rectangle(5, 134, 52, 22));
        mobileValue.setBackground(new Color(212, 208, 0));
        mobileValue.setForeground(new Color(0, 0, 118));
        mobileValue.setOpaque(false);
        mobileValue.setText("");
        mobileValue.setBounds(new Rectangle(149, 134, 168, 22));
        telephoneLabel.setText("Telephone No:");
        telephoneLabel.setBounds(new Rectangle(5, 109, 96, 22));
        telephoneValue.setBackground(new Color(212, 208, 0));
        telephoneValue.setForeground(new Color(0, 0, 118));
        telephoneValue.setOpaque(false);
        telephoneValue.setText("");
        telephoneValue.setBounds(new Rectangle(149, 109, 200, 22));
        getContentPane().setBackground(SystemColor.activeCaptionBorder);
        setForeground(new java.awt.Color(0, 0, 118));
        setOpaque(false);
        katsCodeLabel.setToolTipText("");
        katsCodeLabel.setText("Kats Code");
        katsCodeLabel.setBounds(new Rectangle(5, 156, 138, 22));
        katsCodeValue.setForeground(new java.awt.Color(0, 0, 118));
        katsCodeValue.setText("");
        katsCodeValue.setBounds(new Rectangle(153, 158, 249, 22));
        jointTelephoneLabel.setBounds(new Rectangle(3, 236, 96, 22));
        jointTelephoneLabel.setText("Telephone No:");
        jointNameLabel.setBounds(new Rectangle(4, 214, 52, 22));
        jointNameLabel.setText("Name: ");
        jointEmailValue.setBounds(new Rectangle(122, 259, 217, 22));
        jointEmailValue.setText("");
        jointEmailValue.setOpaque(false);
        jointEmailValue.setForeground(new java.awt.Color(0, 0, 118));
        jointEmailValue.setBackground(new java.awt.Color(212, 208, 0));
        jointAddressValue.setBounds(new Rectangle(122, 281, 370, 22));
        jointAddressValue.setText("");
        jointAddressValue.setOpaque(false);
        jointAddressValue.setForeground(new java.awt.Color(0, 0, 118));
        jointAddressValue.setBackground(new java.awt.Color(212, 208, 0));
        jointEmailLabel.setBounds(new Rectangle(5, 259, 98, 22));
        jointEmailLabel.setText("E-mail Address:");
        jointNameValue.setBounds(new Rectangle(121, 214, 346, 22));
        jointNameValue.setText("");
        jointNameValue.setOpaque(false);
        jointNameValue.setForeground(new java.awt.Color(0, 0, 118));
        jointNameValue.setBackground(new java.awt.Color(212, 208, 26));
        // The two section headers are the only opaque labels, so their gray background is painted
        // as a full-width band behind white text.
        jointHeader.setBounds(new Rectangle(2, 187, 552, 22));
        jointHeader.setText("Joint Holders Information");
        jointHeader.setBackground(Color.gray);
        // Style 1 is Font.BOLD, giving bold 11-point Dialog text.
        jointHeader.setFont(new Font("Dialog", 1, 11));
        jointHeader.setForeground(Color.white);
        jointHeader.setOpaque(true);
        jointAddressLabel.setBounds(new Rectangle(5, 281, 62, 22));
        jointAddressLabel.setText("Address:");
        jointAddressLabel.setRequestFocusEnabled(true);
        jointMobileValue.setBounds(new Rectangle(121, 306, 168, 22));
        jointMobileValue.setText("");
        jointMobileValue.setOpaque(false);
        jointMobileValue.setForeground(new java.awt.Color(0, 0, 118));
        jointMobileValue.setBackground(new java.awt.Color(212, 208, 0));
        jointTelephoneValue.setForeground(new java.awt.Color(0, 0, 118));
        jointTelephoneValue.setBounds(new Rectangle(120, 236, 93, 22));
        jointMobileValue.setText("");
        jointMobileValue.setOpaque(false);
        jointMobileValue.setForeground(new java.awt.Color(0, 0, 118));
        jointMobileValue.setBackground(new java.awt.Color(212, 208, 0));
        jointMobileLabel.setBounds(new Rectangle(5, 306, 52, 22));
        jointMobileLabel.setText("Mobile #:");
        poaHeader.setBackground(Color.gray);
        poaHeader.setFont(new Font("Dialog", 1, 11));
        poaHeader.setForeground(Color.white);
        poaHeader.setOpaque(true);
        poaHeader.setToolTipText("");
        poaHeader.setText("Power Of Attorney Information");
        // This section starts at y 345, under the joint-holder rows, which run from y 187 to 328.
        poaHeader.setBounds(new Rectangle(5, 345, 552, 22));
        poaNameLabel.setText("Name:");
        poaNameLabel.setBounds(new Rectangle(4, 377, 40, 22));
        poaTelephoneLabel.setText("Telephone No:");
        poaTelephoneLabel.setBounds(new Rectangle(5, 403, 81, 22));
        poaEmailLabel.setEnabled(true);
        poaEmailLabel.setText("E-mail Address:");
        poaEmailLabel.setBounds(new Rectangle(5, 427, 98, 18));
        poaAddressLabel.setText("Address:");
        poaAddressLabel.setBounds(new Rectangle(4, 453, 87, 15));
        poaMobileLabel.setText("Mobile: ");
        poaMobileLabel.setBounds(new java.awt.Rectangle(3, 482, 94, 17));
        poaNameValue.setText("");
        poaNameValue.setBounds(new Rectangle(121, 377, 346, 22));
        poaEmailValue.setText("");
        poaEmailValue.setBounds(new Rectangle(121, 425, 190, 20));
        poaAddressValue.setText("");
        poaAddressValue.setBounds(new Rectangle(121, 453, 191, 21));
        poaTelephoneValue.setText("");
        poaTelephoneValue.setBounds(new java.awt.Rectangle(121, 400, 120, 22));
        poaMobileValue.setText("");
        poaMobileValue.setBounds(new Rectangle(121, 480, 92, 22));
        cdcAccountLabel.setBounds(new Rectangle(5, 36, 81, 22));
        cdcAccountLabel.setText("CDC Account");
        cdcAccountValue.setBounds(new Rectangle(149, 36, 346, 22));
        cdcAccountValue.setText("");
        cdcAccountValue.setOpaque(false);
        cdcAccountValue.setForeground(new java.awt.Color(0, 0, 118));
        cdcAccountValue.setBackground(new java.awt.Color(212, 208, 26));
        getContentPane().add(katsCodeValue, null);
        getContentPane().add(jointHeader, null);
        getContentPane().add(jointNameValue, null);
        getContentPane().add(jointNameLabel, null);
        getContentPane().add(jointTelephoneLabel, null);
        getContentPane().add(jointTelephoneValue, null);
        getContentPane().add(jointEmailLabel, null);
        getContentPane().add(jointEmailValue, null);
        getContentPane().add(jointAddressLabel, null);
        getContentPane().add(jointAddressValue, null);
        getContentPane().add(jointMobileLabel, null);
        getContentPane().add(jointMobileValue, null);
        getContentPane().add(poaHeader, null);
        getContentPane().add(poaNameLabel, null);
        getContentPane().add(poaTelephoneLabel, null);
        getContentPane().add(poaEmailLabel, null);
        getContentPane().add(poaAddressLabel, null);
        getContentPane().add(poaMobileLabel, null);
        getContentPane().add(poaNameValue, null);
        getContentPane().add(poaEmailValue, null);
        getContentPane().add(poaAddressValue, null);
        getContentPane().add(poaMobileValue, null);
        getContentPane().add(poaTelephoneValue, null);
        getContentPane().add(addressValue, null);
        getContentPane().add(emailValue, null);
        getContentPane().add(addressLabel, null);
        getContentPane().add(telephoneValue, null);
        getContentPane().add(mobileValue, null);
        getContentPane().add(katsCodeLabel, null);
        getContentPane().add(telephoneLabel, null);
        getContentPane().add(mobileLabel, null);
        getContentPane().add(nameValue, null);
        getContentPane().add(nameLabel, null);
        getContentPane().add(emailLabel, null);
        getContentPane().add(cdcAccountLabel, null);
        getContentPane().add(cdcAccountValue, null);
        // The frame is 550 by 207 pixels at (200, 100) inside the desktop. That height reaches
        // just past the Kats code row, which ends at y 178.
        setBounds(new Rectangle(200, 100, 550, 207));
        String iconName = Vtrade.innerFrameFile;
        // The icon is loaded from the classpath at /tradeapp/ plus the name held in Vtrade. If the
        // resource is absent, getResource returns null and the ImageIcon constructor throws, so
        // show and the listener registration below are skipped.
        setFrameIcon(new ImageIcon(tradeapp.ClientDetailFrame.class.getResource((new StringBuilder("/tradeapp/")).append(iconName).toString())));
        // The listener is added only after show(), so this frame never receives the opened event
        // for its first display; that handler is empty anyway.
        show();
        addInternalFrameListener(this);
    }

    /**
     * Fields are taken by fixed position: 2 is the Kats code, 3 the CDC account, 4 the name, 5 the
     * e-mail, 6 to 8 the address, 9 the telephone and 10 the mobile. Indices 0 and 1 are never
     * read. A nine-field record has no telephone or mobile.
     */
    public final void tradeapp(String as[])
    {
        // Exactly nine fields take this branch; any other length goes to the else branch. Fewer
        // than nine fields fail on the first index past the end.
        if(as.length==9){
            // Nine fields carry no telephone or mobile, so those two are shown empty.
            nameValue.setText(as[4]);
          cdcAccountValue.setText(as[3]);
            telephoneValue.setText("");
            emailValue.setText(as[5]);
            // Joins the three address parts with single spaces, e.g. "House 4", "Street 9", "Town"
            // gives "House 4 Street 9 Town". A null part becomes the text "null" through
            // String.valueOf and append.
            addressValue.setText((new StringBuilder(String.valueOf(as[6]))).append(" ").append(as[7]).append(" ").append(as[8]).toString());
            mobileValue.setText("");
            katsCodeValue.setText(as[2]);
        }
        else{
            nameValue.setText(as[4]);
            cdcAccountValue.setText(as[3]);
            addressValue.setText((new StringBuilder(String.valueOf(as[6]))).append(" ").append(as[7]).append(" ").append(as[8]).toString());
            // This branch reads index 10, so it needs at least eleven fields; a ten-field record
            // throws ArrayIndexOutOfBoundsException here, after the name, CDC account and address
            // are already set. Fields past index 10 are ignored.
            mobileValue.setText(as[10]);
            telephoneValue.setText(as[9]);
            emailValue.setText(as[5]);
            katsCodeValue.setText(as[2]);
        }
    }

    /**
     * Under the default close operation, a close from the title bar fires closing and then closed,
     * so parent.lang() runs twice for one close. A close through setClosed(true) fires only
     * closed.
     */
    public void internalFrameClosing(InternalFrameEvent internalframeevent)
    {
        parent.lang();
    }

    public void internalFrameClosed(InternalFrameEvent internalframeevent)
    {
        parent.lang();
    }

    /**
     * The remaining events need no handling; these empty bodies exist only to satisfy
     * InternalFrameListener.
     */
    public void internalFrameOpened(InternalFrameEvent internalframeevent)
    {
    }

    public void internalFrameIconified(InternalFrameEvent internalframeevent)
    {
    }

    public void internalFrameDeiconified(InternalFrameEvent internalframeevent)
    {
    }

    public void internalFrameActivated(InternalFrameEvent internalframeevent)
    {
    }

    public void internalFrameDeactivated(InternalFrameEvent internalframeevent)
    {
    }
}
