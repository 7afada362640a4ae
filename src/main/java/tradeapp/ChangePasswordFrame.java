/*
 * Internal frame for changing the login password. changePassword reads and trims the three
 * password fields, runs validateFields and then validateNewPassword, and asks for confirmation; on
 * OK it sends one ~CHANGEP request through TradeMainFrame.AES, with each password encoded by
 * hexEncode. After a send the inputs stay disabled until showMessage is called, which shows the
 * given text as an error dialog and then re-enables and clears them through resetFields. The
 * Change button reaches changePassword by a click, through this frame's actionPerformed, and by
 * Enter, through ChangePasswordButtonKeyListener.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

public class ChangePasswordFrame
        extends JInternalFrame
        implements ActionListener, InternalFrameListener {
    /**
     * These hold the trimmed field values from the latest changePassword call; validateFields and
     * validateNewPassword read them instead of the fields.
     */
    private String oldPassword = "";
    private String newPassword = "";
    private String confirmPassword = "";
    /**
     * Copy of TradeMainFrame._password, taken just before the request is built.
     */
    private String sessionPassword = "";
    private JLabel newPasswordLabel = new JLabel();
    private JLabel confirmPasswordLabel = new JLabel();
    private JPasswordField newPasswordField = new JPasswordField();
    private JPasswordField confirmPasswordField = new JPasswordField();
    private JButton changeButton = new JButton();
    private JLabel oldPasswordLabel = new JLabel();
    private JPasswordField oldPasswordField = new JPasswordField();
    private JButton cancelButton = new JButton();


    /**
     * The frame is closable only, not resizable, maximizable or iconifiable. It is shown before
     * jbInit adds its components, and a jbInit failure is only printed.
     */
    public ChangePasswordFrame() {
        super("Change Password", false, true, false, false);
        setBounds(280, 200, 250, 150);
        setFrameIcon(null);
        show();
        Action closeAction = new CloseAction(this);

        // ESC key handle
        this.getInputMap().put(
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), "closeChangePassword");
        this.getActionMap().put("closeChangePassword", closeAction);

        confirmPasswordField.getInputMap().put(
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), "closeChangePassword");
        confirmPasswordField.getActionMap().put("closeChangePin", closeAction);

        // These bindings use the plain getInputMap, which is WHEN_FOCUSED, so each one applies
        // only while its own component holds focus.
        this.newPasswordField.getInputMap().put(
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), "closeChangePassword");
        this.newPasswordField.getActionMap().put("closeChangePassword", closeAction);

        this.oldPasswordField.getInputMap().put(
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), "closeChangePassword");
        this.oldPasswordField.getActionMap().put("closeChangePassword", closeAction);

        changeButton.getInputMap().put(
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), "closeChangePassword");
        changeButton.getActionMap().put("closeChangePassword", closeAction);

        addInternalFrameListener(this);

        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Message type 0 is ERROR_MESSAGE. This is the only caller of resetFields, so it is what ends
     * the disabled state a send leaves behind.
     */
    public final void showMessage(String message, String title) {
        JOptionPane.showMessageDialog(this, message, title, 0, new ImageIcon("noName.gif"));
        setEnabled(true);
        resetFields();
    }

    public void internalFrameClosing(InternalFrameEvent internalFrameEvent) {
    }

    public void internalFrameClosed(InternalFrameEvent internalFrameEvent) {
    }

    public void internalFrameOpened(InternalFrameEvent internalFrameEvent) {
    }

    public void internalFrameIconified(InternalFrameEvent internalFrameEvent) {
    }

    public void internalFrameDeiconified(InternalFrameEvent internalFrameEvent) {
    }

    public void internalFrameActivated(InternalFrameEvent internalFrameEvent) {
    }

    public void internalFrameDeactivated(InternalFrameEvent internalFrameEvent) {
    }

    /**
     * Only changeButton registers this frame as its action listener, and the source check keeps
     * any other source from starting a change.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        if (actionEvent.getSource() == changeButton) {
            changePassword();
        }
    }

    // XORs each character with a repeating key and returns the result as upper-case hex pairs
    private static String hexEncode(String s) {
        // On empty input the loop never runs and the result is empty.
        String s1 = "";
        try {
            String s2 = "XOR_KEY_PLACEHOLDER";
            // The loop starts i at 1, so character i-1 is paired with key character i modulo the
            // key length: the first character uses key index 1, and index 0 is used only when i
            // reaches a multiple of the key length.
            for (int i = 1; i <= s.length(); i++) {
                char c = (char) (s.charAt(i - 1) ^ s2.charAt(i % s2.length()));
                new Integer(c);
                String s3 = Integer.toHexString(c).toUpperCase();
                // Only single hex digits are padded: an XOR result of 0x7 becomes "07", while a
                // result above 0xFF, possible for characters beyond that range, gives three or
                // four digits.
                if (s3.length() == 1)
                    s3 = "0" + s3;
                s1 = s1 + s3;
            }

            return s1;
        } catch (Exception exception) {
        }
        return s1;
    }

    public final void changePassword() {
        // Trimmed, so leading or trailing spaces never become part of any password that is checked
        // or sent.
        oldPassword = (new String(oldPasswordField.getPassword())).toString().trim();
        newPassword = (new String(newPasswordField.getPassword())).toString().trim();
        confirmPassword = (new String(confirmPasswordField.getPassword())).toString().trim();
        // validateNewPassword runs only when all three fields are non-empty; the first failing
        // check shows its own dialog and ends the attempt.
        boolean flag = validateFields();
        if (flag)
            flag = validateNewPassword();
        if (!flag)
            return;
        // Option type 2 is OK_CANCEL_OPTION: 0 means OK, 2 means Cancel, and closing the dialog
        // returns -1, which does nothing.
        int i = JOptionPane.showConfirmDialog(this, " Are you sure you want to change your Password?:\n", "Change Password Confirmation", 2);
        if (i == 0) {
            try {
                TradeMainFrame._password.equalsIgnoreCase("");
                sessionPassword = TradeMainFrame._password;
                // The fields go out as session, clinit, then the encoded new, confirm and old
                // passwords, closed by "$" with no bar before it; matching new and confirm values
                // give identical hex.
                String s = "~CHANGEP|PWD|" + sessionPassword + "|" + TradeMainFrame.clinit + "|" + hexEncode(newPassword) + "|" + hexEncode(confirmPassword) + "|" + hexEncode(oldPassword) + "$";
                TradeMainFrame.AES(s);
                // Reached only when AES returns normally; a thrown exception is swallowed and
                // leaves the inputs enabled for another try.
                disableFields();
            } catch (Exception e) {
            }
        } else if (i == 2)
            changeButton.transferFocus();
    }

    /**
     * Locks the frame, the three fields and the Change button while a request is pending; the
     * Cancel button stays enabled.
     */
    private void disableFields() {
        setEnabled(false);
        oldPasswordField.setEnabled(false);
        newPasswordField.setEnabled(false);
        confirmPasswordField.setEnabled(false);
        changeButton.setEnabled(false);
    }

    /**
     * Ends with changeButton.transferFocus, which follows the next-focus link set in jbInit and
     * lands on the old-password field.
     */
    private void resetFields() {
        setEnabled(true);
        oldPasswordField.setEnabled(true);
        oldPasswordField.setText("");
        oldPasswordField.setCaretPosition(0);
        newPasswordField.setEnabled(true);
        newPasswordField.setText("");
        newPasswordField.setCaretPosition(0);
        confirmPasswordField.setEnabled(true);
        confirmPasswordField.setText("");
        confirmPasswordField.setCaretPosition(0);
        changeButton.setEnabled(true);
        changeButton.transferFocus();
    }

    private void jbInit()
            throws Exception {
        // With a null layout each component appears only where its setBounds call places it.
        getContentPane().setLayout(null);
        newPasswordLabel.setToolTipText("");
        newPasswordLabel.setText("New Password");
        newPasswordLabel.setBounds(new Rectangle(10, 30, 97, 21));
        // The setNextFocusableComponent links form the cycle old, new, confirm, Change, old; the
        // transferFocus calls in the validators rely on this cycle to land on the right field.
        newPasswordField.setNextFocusableComponent(confirmPasswordField);
        newPasswordField.setText("");
        newPasswordField.setBounds(new Rectangle(123, 31, 109, 21));
        newPasswordField.addKeyListener(new EscapeKeyListener(this));
        confirmPasswordField.setNextFocusableComponent(changeButton);
        confirmPasswordField.setText("");
        confirmPasswordField.setBounds(new Rectangle(123, 57, 109, 21));
        confirmPasswordField.addKeyListener(new ConfirmPasswordKeyListener(this));
        changeButton.setBounds(new Rectangle(46, 96, 72, 21));
        changeButton.setNextFocusableComponent(oldPasswordField);
        changeButton.setText("Change");
        changeButton.addActionListener(this);
        changeButton.addKeyListener(new ChangePasswordButtonKeyListener(this));
        oldPasswordLabel.setToolTipText("");
        oldPasswordLabel.setText("Old Password");
        oldPasswordLabel.setBounds(new Rectangle(10, 7, 97, 21));
        oldPasswordField.setRequestFocusEnabled(true);
        oldPasswordField.setNextFocusableComponent(newPasswordField);
        oldPasswordField.setOpaque(true);
        oldPasswordField.setText("");
        oldPasswordField.setBounds(new Rectangle(123, 8, 109, 21));
        oldPasswordField.addKeyListener(new EscapeKeyListener(this));
        setFrameIcon(new ImageIcon(tradeapp.ChangePasswordFrame.class.getResource("/tradeapp/" + Vtrade.innerFrameFile)));
        getContentPane().setBackground(Color.lightGray);
        cancelButton.setBounds(new Rectangle(126, 96, 72, 21));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new CancelAction(this));
        getContentPane().add(oldPasswordLabel, null);
        getContentPane().add(oldPasswordField, null);
        getContentPane().add(newPasswordField, null);
        getContentPane().add(newPasswordLabel);
        getContentPane().add(confirmPasswordLabel);
        getContentPane().add(confirmPasswordField, null);
        getContentPane().add(cancelButton, null);
        getContentPane().add(changeButton, null);
        confirmPasswordLabel.setText("Confirm Password");
        confirmPasswordLabel.setBounds(new Rectangle(10, 57, 106, 21));
        addInternalFrameListener(this);
    }

    /**
     * Emptiness is checked in the order old, new, confirm, and only the first empty field is
     * reported. Focus moves from the component before the empty field, so it lands on that field:
     * an empty new password moves focus from the old field to the new one.
     */
    private boolean validateFields() {
        boolean flag = true;
        if (oldPassword.equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Pleae enter your Old Password", "Empty Old Password Field", 0, new ImageIcon("noName.gif"));
            changeButton.transferFocus();
            flag = false;
        } else if (newPassword.equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Pleae enter your New Password", "Empty New Password Field", 0, new ImageIcon("noName.gif"));
            oldPasswordField.transferFocus();
            flag = false;
        } else if (confirmPassword.equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Pleae confirm your New Password", "Empty Confirm Password Field", 0, new ImageIcon("noName.gif"));
            newPasswordField.transferFocus();
            flag = false;
        }
        return flag;
    }

    /**
     * Comparisons are case-sensitive. The length limit counts trimmed characters, so 20 passes and
     * 21 fails. Every failure moves focus from the old field onto the new-password field.
     */
    private boolean validateNewPassword() {
        if (!newPassword.equals(confirmPassword)) {
            JOptionPane.showMessageDialog(this, "Your new Password and confirm Password are different", "Error", 0, new ImageIcon("noName.gif"));
            oldPasswordField.transferFocus();
            return false;
        } else if (newPassword.equals(oldPassword)) {
            JOptionPane.showMessageDialog(this, "Your new Password and Old Password are Same", "Error", 0, new ImageIcon("noName.gif"));
            oldPasswordField.transferFocus();
            return false;
        } else if (newPassword.length() > 20) {
            JOptionPane.showMessageDialog(this, "Your new Password length is greater than 20 characters", "Error", 0, new ImageIcon("noName.gif"));
            oldPasswordField.transferFocus();
            return false;
        } else {
            return true;
        }
    }
}
