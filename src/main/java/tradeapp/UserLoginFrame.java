/*
 * Builds the login window: a fixed-size internal frame where a user types an ID, a password and a
 * server name, which are then handed to a LoginSession held on the parent TradeMainFrame. The
 * constructor shows the frame, lays out the controls and fills the server list in that order.
 * AES() runs validateInput(), which copies the fields into userId and the static password and
 * serverName, then calls disableControls() and starts the session. tradeapp() turns the controls
 * back on and hides the connecting indicator. The listener objects added to the controls are each
 * given this frame.
 */
package tradeapp;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.io.RandomAccessFile;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameListener;

public class UserLoginFrame extends JInternalFrame implements InternalFrameListener {
    private JLabel userIdLabel = new JLabel();
    private JLabel passwordLabel = new JLabel();
    private JButton loginButton = new JButton();
    private TradeMainFrame parent;
    private String userId;
    /**
     * Static, so these keep the values from the most recent validateInput() call of any instance
     * and other classes can read them without a reference to the frame.
     */
    public static String password;
    public static String serverName;
    private JLabel statusLabel = new JLabel();
    private JButton cancelButton = new JButton();
    private JLabel serverLabel = new JLabel();
    javax.swing.JTextField userIdField = new UpperCaseTextField();
    javax.swing.JPasswordField passwordField = new JPasswordField();
    javax.swing.JTextField serverField = new JTextField();
    JCheckBox serverCheckBox = new JCheckBox();
    private JLabel connectingIcon = new JLabel();
    private JLabel connectingText = new JLabel();
    /**
     * Starts empty and hidden; loadServerList() fills it from the server file, with items in file
     * order from index 0.
     */
    JComboBox  serverCombo = new JComboBox();
    /**
     * This constructor leaves parent null and never loads the server list, so AES() cannot
     * start a session from it.
     */
    public UserLoginFrame() {
    Border etchedBorder1 = new TitledBorder("");
    Border etchedBorder2 = new TitledBorder("");
        try {
            initComponents();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * The bounds are set and the frame is shown before any controls are added. If initComponents()
     * throws, loadServerList() is skipped and only the stack trace is printed.
     */
    public UserLoginFrame(TradeMainFrame parent) {
        // Besides the title, the four false flags make the frame not resizable, not closable, not
        // maximizable and not iconifiable.
        super("User Login", false, false, false, false);

    Border etchedBorder1 = new TitledBorder("");
    Border etchedBorder2 = new TitledBorder("");

   enableEvents(AWTEvent.WINDOW_EVENT_MASK);
   SwingUtilities.updateComponentTreeUI(this);

        this.parent=parent;
            setBounds(0, 0, 270, 200);
        // initComponents() later moves this label to its own small strip at the bottom, so this
        // full-frame rectangle does not last.
        connectingText.setBounds(0, 0, 270, 200);
        setVisible(true);
        show();
        try {
            initComponents();
            loadServerList();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initComponents() {
        BorderFactory.createEtchedBorder(Color.white,new Color(148,145,140));
        BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.LOWERED,new java.awt.Color(192, 192, 192),new java.awt.Color(200, 200, 200));
               // With no layout manager, each component shows only where its own setBounds
               // rectangle puts it.
               this.getContentPane().setLayout(null);
               userIdLabel.setFont(new java.awt.Font("Dialog", 1, 11));
               userIdLabel.setIcon(new ImageIcon(UserLoginFrame.class.getResource("UserID.png")));
               userIdLabel.setText("USER ID");
               userIdLabel.setBounds(new Rectangle(9, 10, 94, 36));
               passwordLabel.setFont(new java.awt.Font("Dialog", 1, 11));
               passwordLabel.setToolTipText("");
               passwordLabel.setIcon(new ImageIcon(UserLoginFrame.class.getResource("password.png")));
               passwordLabel.setText("PASSWORD");
               passwordLabel.setBounds(new Rectangle(9, 51, 107, 30));
               loginButton.setBounds(new Rectangle(94, 128, 65, 21));
               loginButton.setFont(new java.awt.Font("Dialog", 1, 11));
               loginButton.setMaximumSize(new Dimension(70, 25));
               loginButton.setMinimumSize(new Dimension(70, 25));
               loginButton.setPreferredSize(new Dimension(70, 25));
               loginButton.setIcon(null);
               loginButton.setMnemonic('0');
               loginButton.setText("Login");
               loginButton.addActionListener(new LoginSubmitListener(this));
               statusLabel.setBounds(new Rectangle(1, 235, 399, 19));
               this.getContentPane().setBackground(SystemColor.menu);
               cancelButton.setBounds(new Rectangle(163, 128, 65, 21));
               cancelButton.setFont(new java.awt.Font("Dialog", 1, 11));
               cancelButton.setBorder(BorderFactory.createRaisedBevelBorder());
               cancelButton.setText("Cancel");
               cancelButton.addActionListener(new LoginCancelListener(this));
               serverLabel.setBounds(new Rectangle(9, 85, 94, 31));
               serverLabel.setText("SERVER");
               serverLabel.setFont(new java.awt.Font("Dialog", 1, 11));
               serverLabel.setToolTipText("");
               serverLabel.setIcon(new ImageIcon(UserLoginFrame.class.getResource("server.png")));
               userIdField.setSelectionStart(0);
               userIdField.setText("");
               userIdField.setBounds(new Rectangle(124, 19, 103, 19));
        // The user ID and server fields get the same listener type, so pressing Enter in either is
        // handled the same way.
        userIdField.addActionListener(new LoginFieldListener(this));
               // The password field has two listeners: one for focus changes and one for Enter.
               passwordField.addFocusListener(new LoginPasswordFocusListener(this));
               passwordField.addActionListener(new LoginPasswordListener(this));
               // The server field starts disabled and the combo starts hidden. tradeapp()
               // enables them only when serverCheckBox is selected.
               serverField.setEnabled(false);
               serverField.setVisible(true);
               serverField.setMinimumSize(new Dimension(6, 23));
               serverField.setPreferredSize(new Dimension(6, 23));
               serverCombo.setEnabled(false);
               serverCombo.setVisible(false);
               serverField.setEditable(true);
               serverField.setBounds(new Rectangle(124, 88, 104, 21));
        serverField.addActionListener(new LoginFieldListener(this));

        serverCheckBox.setIcon(null);
               serverCheckBox.setSelectedIcon(null);
               serverCheckBox.setText("");
               serverCheckBox.setBounds(new Rectangle(228, 95, 21, 15));
        serverCheckBox.addActionListener(new ServerCheckBoxListener(this));

               connectingIcon.setIcon(new ImageIcon(UserLoginFrame.class.getResource("connecting.gif")));
               connectingIcon.setText("");
               connectingIcon.setBounds(new Rectangle(141, 152, 120, 18));
               connectingText.setBackground(Color.white);
               connectingText.setOpaque(true);
               connectingText.setText("                Connecting");
               connectingText.setBounds(new Rectangle(2, 152, 144, 18));

               serverCombo.setEditable(true);
        serverCombo.setBounds(new Rectangle(6, 129, 75, 19));
        passwordField.setBounds(new Rectangle(124, 55, 103, 19));
               this.getContentPane().add(userIdLabel,null);
               this.getContentPane().add(passwordLabel, null);
               this.getContentPane().add(serverLabel,null);
               this.getContentPane().add(passwordField, null);
               this.getContentPane().add(userIdField, null);
               this.getContentPane().add(serverCheckBox, null);
               this.getContentPane().add(statusLabel, null);
               this.getContentPane().add(loginButton,null);
               this.getContentPane().add(serverCombo);
               this.getContentPane().add(connectingText, null);
               this.getContentPane().add(cancelButton, null);
               this.getContentPane().add(connectingIcon, null);
               this.getContentPane().add(serverField, null);
               this.getContentPane().add(serverCheckBox, null);

               this.addInternalFrameListener(this);
        this.setFrameIcon(new ImageIcon(UserLoginFrame.class.getResource("Login.gif")));
         // The connecting label and icon stay hidden until disableControls() shows them during a
         // login attempt.
         connectingIcon.setVisible(false);
         connectingText.setVisible(false);



        // Builds other than VTRADE use a fixed server and hide the server selection
        if (!Vtrade.brand.toUpperCase().equals("VTRADE")) {
            serverLabel.setVisible(false);
            serverField.setVisible(false);
            serverCheckBox.setVisible(false);
            serverField.setText(Vtrade.defaultServer);
            // With the server row hidden, both buttons move up from y 128 to y 100 to fill the gap
            // it leaves.
            loginButton.setBounds(new Rectangle(94, 100, 65, 21));
            cancelButton.setBounds(new Rectangle(163, 100, 65, 21));
       }
    }
    
    /**
     * Checks run in a fixed order and stop at the first failure: empty ID, empty password, empty
     * server, ID over 30 characters, password over 30 characters. The login button is turned off
     * at the start and turned back on only when a check fails. On success it stays off, and
     * disableControls() takes over from there. For example, an ID of "  abc " is trimmed to "abc"
     * and passes.
     */
    private boolean validateInput() {
    	boolean bReturn = true;
    	userId = userIdField.getText().trim();

    	// The password is not trimmed, so a password of only spaces passes the empty check, and
    	// its spaces count toward the 30-character limit.
    	password = (new String(passwordField.getPassword())).toString();

    	serverName = serverField.getText().trim();
    	loginButton.setEnabled(false);
    	
    	// Comparing case-insensitively with "" matches only the empty string, so this is an
    	// emptiness test on the trimmed ID.
    	if (userId.equalsIgnoreCase("")) {
    		JOptionPane.showMessageDialog(UserLoginFrame.this, "Please enter your User Id",
    				"Empty ID Field",JOptionPane.ERROR_MESSAGE);
    		loginButton.setEnabled(true);
    		loginButton.transferFocus();
    		bReturn = false;
    	} else if (password.equalsIgnoreCase("")) {
    		JOptionPane.showMessageDialog(UserLoginFrame.this, "Please enter your Password",
    				"Empty Password Field",JOptionPane.ERROR_MESSAGE);
    		loginButton.setEnabled(true);
    		passwordField.setText("");
    		bReturn = false;
    	}
    	else if (serverName.equalsIgnoreCase("")) {
    		JOptionPane.showMessageDialog(UserLoginFrame.this, "Please enter Server name",
    				"Empty Server Field",JOptionPane.ERROR_MESSAGE);
    		loginButton.setEnabled(true);
    		serverField.setText("");
    		bReturn = false;
    	} else if(userId.length()>30) {
    		JOptionPane.showMessageDialog(UserLoginFrame.this, "Invalid ID",
    				"Invalid ID",JOptionPane.ERROR_MESSAGE);
    		loginButton.setEnabled(true);
    		userIdField.grabFocus();
    		bReturn = false;
    	}
    	else if(password.length()>30) {
    		JOptionPane.showMessageDialog(UserLoginFrame.this, "Invalid Password",
    				"Invalid Password",JOptionPane.ERROR_MESSAGE);
    		loginButton.setEnabled(true);
    		passwordField.grabFocus();
    		bReturn = false;
    	}
    	return bReturn;
    }
    
    /**
     * Undoes disableControls(). The server field and combo are turned back on only while
     * serverCheckBox is selected, which keeps them in the same state as when the form was built.
     */
    final void tradeapp() {
        this.setEnabled(true);
        userIdField.setEnabled(true);
        passwordField.setEnabled(true);

       	if (serverCheckBox.isSelected()) {
       	 serverField.setEnabled(true);
       	  serverCombo.setEnabled(true);
       	}

         loginButton.setEnabled(true);
         cancelButton.setEnabled(true);
         serverCheckBox.setEnabled(true);
         connectingIcon.setVisible(false);
         connectingText.setVisible(false);
    }



    /**
     * This mirrors tradeapp() and also shows the connecting indicator in place of the buttons'
     * feedback.
     */
    private void disableControls() {
        this.setEnabled(false);
        userIdField.setEnabled(false);
        passwordField.setEnabled(false);
        serverField.setEnabled(false);
        serverCombo.setEnabled(false);
        loginButton.setEnabled(false);
        cancelButton.setEnabled(false);
        serverCheckBox.setEnabled(false);
        connectingIcon.setVisible(true);
        connectingText.setVisible(true);
    }

    // Reads the "|"-separated server list from the first line of <clientCode>Server.inf
    private void loadServerList() {
    	// Only the first line of the file is read. Each "|"-separated entry becomes a combo item,
    	// and the first entry is selected. The server field gets the first entry only when the
    	// brand is VTRADE; otherwise it gets Vtrade.defaultServer. For example, a first line of
    	// "alpha|beta" gives combo items alpha and beta, and the field shows "alpha" under the
    	// VTRADE brand.
    	RandomAccessFile raf=null;
    	try{
    		String lnString=null,lnArray[];
    		// Mode "rw" makes RandomAccessFile create the file when it does not exist, so a
    		// missing file becomes an empty one and not an open failure.
    		raf=new RandomAccessFile(Vtrade.infDir+"Server.inf","rw");

    		// The raw line is kept in lnString, and the array loop runs only when the split gives
    		// at least one entry.
    		if ((lnArray=TradeMainFrame.split(lnString=raf.readLine(),"|")).length>0){
    			for(int i=0;i<lnArray.length;i++)
    				serverCombo.insertItemAt(lnArray[i], i);
    			serverCombo.setSelectedIndex(0);
    			if (!Vtrade.brand.toUpperCase().equals("VTRADE")){
    				serverField.setText(Vtrade.defaultServer);
    			}else {
    				serverField.setText(lnArray[0]);
    			}
    		}
    		raf.close();

    	}catch(Exception exp){
    		// If opening the file failed, raf is still null. The inner catch then absorbs the
    		// exception from close(), so this method never passes an exception up.
    		try{
    			raf.close();
    		}catch(Exception exp1){

    		}
    	}
    }

    /**
     * The frame adds itself as its own InternalFrameListener, but all seven callbacks are empty,
     * so frame events trigger nothing here.
     */
    public void internalFrameClosing(javax.swing.event.InternalFrameEvent internalFrameEvent) {
    }

    public void internalFrameClosed(javax.swing.event.InternalFrameEvent internalFrameEvent) {
    }

    public void internalFrameOpened(javax.swing.event.InternalFrameEvent internalFrameEvent) {
    }

    public void internalFrameIconified(javax.swing.event.InternalFrameEvent internalFrameEvent) {
    }

    public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent internalFrameEvent) {
    }
    public void internalFrameActivated(javax.swing.event.InternalFrameEvent internalFrameEvent) {
    }
    public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent internalFrameEvent) {
    }

  /**
   * Controls are disabled before the session starts, so the form cannot be submitted again while
   * LoginSession runs. tradeapp() reverses this.
   */
  final void AES() {
   // When validation fails, validateInput() has already shown a dialog, and focus is then moved
   // off the login button.
   if (validateInput()) {
        disableControls();
        if (serverCombo.getSelectedIndex()==-1)
        parent._cipher=new LoginSession(parent,this,userId,password,serverName,true);
        else
        parent._cipher=new LoginSession(parent,this,userId,password,serverName,true);
        // The new LoginSession is stored in parent._cipher before its tradeapp() is called. The
        // controls stay disabled until this frame's own tradeapp() is called.
        parent._cipher.tradeapp();
    }

 else {
        // Focus moves from the login button to the next component. For an empty user ID,
        // validateInput() has already done this once.
        loginButton.transferFocus();
    }
}
}
