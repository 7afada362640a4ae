/*
 * Shows a small internal window where a user types an old, new and confirmed PIN of up to four
 * characters, checks them locally and, once the user confirms, hands a pipe-delimited change
 * request to TradeMainFrame.AES. The constructor builds absolutely positioned fields and wires the
 * Escape, click and key handlers that close the window or lead to submitPins. submitPins compares
 * the encoded old PIN with TradeMainFrame._IVParamSpec, which showResult can replace from its
 * records. After a request is handed over the inputs stay disabled, and showResult must run to
 * clear and re-enable them through resetFields.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * This class will display ChangePin window
 */

public class ChangePinFrame extends javax.swing.JInternalFrame implements java.awt.event.ActionListener, javax.swing.event.InternalFrameListener
{

        /**
         * Filled by submitPins from the fields after trimming. The values stay in place between
         * calls.
         */
        private java.lang.String oldPin = "";
        private java.lang.String newPin = "";
        private java.lang.String confirmPin = "";
        /**
         * Copied from parentWindow.password just before the request string is built.
         */
        private java.lang.String storedPassword = "";
        /**
         * Package-visible so that ChangePinCloseAction can reach the parent after disposing this
         * frame. Each close path ends in a call to its lang.
         */
        TradeMainFrame parentWindow;
        private javax.swing.JLabel newPinLabel = new javax.swing.JLabel();
        private javax.swing.JLabel confirmPinLabel = new javax.swing.JLabel();
        private javax.swing.JPasswordField newPinField = new javax.swing.JPasswordField();
        private javax.swing.JPasswordField confirmPinField = new javax.swing.JPasswordField();
        /**
         * Package-visible because ChangePinSubmitKeyListener re-enables it before calling
         * submitPins.
         */
        javax.swing.JButton submitButton = new javax.swing.JButton();
        private javax.swing.JPasswordField oldPinField = new javax.swing.JPasswordField();
        private javax.swing.JLabel oldPinLabel = new javax.swing.JLabel();
        private javax.swing.JButton cancelButton = new javax.swing.JButton();

            public ChangePinFrame(TradeMainFrame parentWindow)
            {
                // The flags are resizable false, closable true, maximizable false and iconifiable
                // false.
                super("Change Pin", false, true, false, false);
                this.parentWindow = parentWindow;
                javax.swing.SwingUtilities.updateComponentTreeUI(this);
                setBounds(280, 150, 250, 150);
                setFrameIcon(null);
                show();
                // One action instance serves every Escape binding. The no-argument getInputMap()
                // is the focused-component map, so Escape closes the window only while the frame,
                // one of the three PIN fields or the submit button holds focus. The cancel button
                // has no such binding and closes through CloseAction instead.
                ChangePinCloseAction closeLis = new ChangePinCloseAction(this);
                getInputMap().put(javax.swing.KeyStroke.getKeyStroke("ESCAPE"), "closeChangePin");
                getActionMap().put("closeChangePin", closeLis);
                confirmPinField.getInputMap().put(javax.swing.KeyStroke.getKeyStroke("ESCAPE"), "closeChangePin");
                confirmPinField.getActionMap().put("closeChangePin", closeLis);
                newPinField.getInputMap().put(javax.swing.KeyStroke.getKeyStroke("ESCAPE"), "closeChangePin");
                newPinField.getActionMap().put("closeChangePin", closeLis);
                oldPinField.getInputMap().put(javax.swing.KeyStroke.getKeyStroke("ESCAPE"), "closeChangePin");
                oldPinField.getActionMap().put("closeChangePin", closeLis);
                submitButton.getInputMap().put(javax.swing.KeyStroke.getKeyStroke("ESCAPE"), "closeChangePin");
                submitButton.getActionMap().put("closeChangePin", closeLis);
                try
                {
                    {
                        // With no layout manager, each child sits exactly at its setBounds
                        // rectangle inside the 250 by 150 frame, so moving or adding a child means
                        // editing coordinates by hand.
                        getContentPane().setLayout(null);
                        newPinLabel.setToolTipText("");
                        newPinLabel.setText("New Pin");
                        newPinLabel.setBounds(new Rectangle(16, 30, 89, 21));
                        // The next-focus chain runs old to new to confirm to submit and back to
                        // old. submitPins depends on it: calling transferFocus on the component
                        // just before a bad field puts the caret on that field.
                        newPinField.setNextFocusableComponent(confirmPinField);
                        newPinField.setText("");
                        newPinField.setBounds(new Rectangle(104, 30, 109, 21));
                        newPinField.addKeyListener(new NewPinKeyListener(this));
                        
                        confirmPinField.setNextFocusableComponent(submitButton);
                        confirmPinField.setText("");
                        confirmPinField.setBounds(new Rectangle(104, 56, 109, 21));
                        confirmPinField.addKeyListener(new PinEnterKeyListener(this));

                        submitButton.setBounds(new Rectangle(44, 90, 68, 23));
                        submitButton.setNextFocusableComponent(oldPinField);
                        submitButton.setText("Submit");
                        submitButton.addActionListener(new ChangePinSubmitListener(this));
                        submitButton.addKeyListener(new ChangePinSubmitKeyListener(this));
                        oldPinField.setText("");
                        oldPinField.setBounds(new Rectangle(104, 7, 109, 21));
                        oldPinField.addKeyListener(new EnterKeyHandler(this));
                        oldPinField.setVerifyInputWhenFocusTarget(true);
                        oldPinField.setNextFocusableComponent(newPinField);
                        oldPinField.setOpaque(true);
                        oldPinField.setRequestFocusEnabled(true);
                        oldPinLabel.setAlignmentX((float)0.0);
                        oldPinLabel.setHorizontalTextPosition(javax.swing.SwingConstants.TRAILING);
                        oldPinLabel.setText("Old Pin");
                        oldPinLabel.setBounds(new Rectangle(16, 8, 89, 21));
                        // getResource returns null when the icon named by Vtrade.innerFrameFile is
                        // missing. The resulting exception lands in the catch below after show()
                        // has already run, so the remaining children and the frame listener are
                        // never added.
                        setFrameIcon(new ImageIcon(ChangePinFrame.class.getResource("/tradeapp/"+Vtrade.innerFrameFile)));
                        getContentPane().setBackground(Color.lightGray);
                        cancelButton.setBounds(new Rectangle(122, 90, 68, 23));
                        cancelButton.setText("Cancel");
                        cancelButton.addActionListener(new CloseAction(this));
                        getContentPane().add(oldPinField, null);
                        getContentPane().add(oldPinLabel, null);
                        getContentPane().add(newPinLabel);
                        getContentPane().add(newPinField, null);
                        getContentPane().add(confirmPinField, null);
                        getContentPane().add(confirmPinLabel);
                        getContentPane().add(cancelButton, null);
                        getContentPane().add(submitButton, null);
                        confirmPinLabel.setText("Confirm Pin");
                        confirmPinLabel.setBounds(new Rectangle(16, 54, 89, 21));
                        addInternalFrameListener(this);
                    }
                }
                catch (Exception ex)
                {
                    // A failure is only printed. The frame stays open with whatever was built
                    // before it.
                    ex.printStackTrace();
                }
            }

            /**
             * When recs has more than one element, recs[1] becomes the encoded PIN that the next
             * submitPins compares against. A one-element array leaves the stored value unchanged.
             * The dialog is modal, so the fields are cleared and re-enabled only after it is
             * dismissed.
             */
            public final void showResult(java.lang.String recs[], java.lang.String msg, java.lang.String title)
            {
                if (recs.length > 1)
                {
                    TradeMainFrame._IVParamSpec = recs[1];
                }
                // The dialog always uses the error message type, whatever msg says.
                JOptionPane.showMessageDialog(confirmPinField, msg, title, JOptionPane.ERROR_MESSAGE, new ImageIcon("noName.gif"));
                setEnabled(true);
                resetFields();
            }

            /**
             * Under the default dispose-on-close behaviour, the close button fires closing and
             * then closed, so lang runs twice for one close.
             */
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent e)
            {
                parentWindow.lang();
            }

            public void internalFrameClosed(javax.swing.event.InternalFrameEvent e)
            {
                parentWindow.lang();
            }

            public void internalFrameOpened(javax.swing.event.InternalFrameEvent e)
            {
            }

            public void internalFrameIconified(javax.swing.event.InternalFrameEvent e)
            {
            }

            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent e)
            {
            }

            public void internalFrameActivated(javax.swing.event.InternalFrameEvent e)
            {
            }

            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent e)
            {
            }

            public void actionPerformed(java.awt.event.ActionEvent event)
            {
                // Only submitButton as the source leads to submitPins. Any other source is
                // ignored.
                if (event.getSource() == submitButton)
                {
                    submitPins();
                }
            }

            
            /**
             *This method  will validatefor numeric values
             */
            private boolean validatePins()
            {
                // Parsing through Integer only checks that the text is a whole number in int
                // range, and the parsed value is thrown away. Text with a leading minus sign, such
                // as -123, also parses.
                try
                {
                    Integer num = new Integer(newPin);
                }
                catch (java.lang.Exception e)
                {
                    JOptionPane.showMessageDialog(this, "Pleae enter numeric value for New Pin", "Non Numeric New Pin", JOptionPane.ERROR_MESSAGE, new ImageIcon("noName.gif"));
                    // The focus moves on from oldPinField to newPinField, the field that failed.
                    oldPinField.transferFocus();
                    return false;
                }
                try
                {
                    Integer num = new Integer(confirmPin);
                }
                catch (java.lang.Exception e)
                {
                    JOptionPane.showMessageDialog(this, "Pleae enter numeric value for Confirm Pin", "Non Numeric Confirm Pin", JOptionPane.ERROR_MESSAGE, new ImageIcon("noName.gif"));
                    // newPinField's next component is confirmPinField, the field that failed.
                    newPinField.transferFocus();
                    return false;
                }
                return true;
            }

            /**
             *This method  will validate old, new and conirm pin validations
             */
            public final void submitPins()
            {
                // getPassword returns a char array. Trimming ignores spaces around a PIN, so "
                // 1234 " counts as four characters.
                oldPin = new java.lang.String(oldPinField.getPassword()).toString().trim();
                newPin = new java.lang.String(newPinField.getPassword()).toString().trim();
                confirmPin = new java.lang.String(confirmPinField.getPassword()).toString().trim();
                boolean isValid = true;
                // The checks run in stages: empty fields, then length, then the numeric, match and
                // stored-PIN checks. Within each stage only the first failing field is reported,
                // and any failure skips the later stages.
                if (oldPin.equalsIgnoreCase(""))
                {
                    JOptionPane.showMessageDialog(this, "Pleae enter your Old Pin", "Empty Old Pin Field", JOptionPane.ERROR_MESSAGE, new ImageIcon("noName.gif"));
                    // submitButton's next focus is oldPinField, so the caret returns to the empty
                    // old PIN.
                    submitButton.transferFocus();
                    isValid = false;
                }
                else if (newPin.equalsIgnoreCase(""))
                {
                    JOptionPane.showMessageDialog(this, "Pleae enter your New Pin", "Empty New Pin Field", JOptionPane.ERROR_MESSAGE, new ImageIcon("noName.gif"));
                    oldPinField.transferFocus();
                    isValid = false;
                }
                else if (confirmPin.equalsIgnoreCase(""))
                {
                    JOptionPane.showMessageDialog(this, "Pleae confirm your New Pin", "Empty Confirm Pin Field", JOptionPane.ERROR_MESSAGE, new ImageIcon("noName.gif"));
                    newPinField.transferFocus();
                    isValid = false;
                }
                if (isValid)
                {
                    isValid = true;
                    // The limit counts characters, not value: "0012" passes and "12345" fails.
                    // Because the numeric check comes later, a five-letter entry is reported as
                    // too long rather than as non-numeric.
                    if (oldPin.trim().length() > 4)
                    {
                        JOptionPane.showMessageDialog(this, "The lenght of your old pin should not be more than 4 digits", "Error", JOptionPane.ERROR_MESSAGE, new ImageIcon("noName.gif"));
                        submitButton.transferFocus();
                        isValid = false;
                    }
                    else if (newPin.trim().length() > 4)
                    {
                        JOptionPane.showMessageDialog(this, "The lenght of your new pin should not be more than 4 digits", "Error", JOptionPane.ERROR_MESSAGE, new ImageIcon("noName.gif"));
                        oldPinField.transferFocus();
                        isValid = false;
                    }
                    else if (confirmPin.trim().length() > 4)
                    {
                        JOptionPane.showMessageDialog(this, "The lenght of your confirm pin should not be more than 4 digits", "Error", JOptionPane.ERROR_MESSAGE, new ImageIcon("noName.gif"));
                        newPinField.transferFocus();
                        isValid = false;
                    }
                    if (isValid)
                    {
                        isValid = true;
                        // validatePins shows its own message, so this branch only clears the flag.
                        if (!validatePins())
                        {
                            isValid = false;
                        }
                        else if (!newPin.equalsIgnoreCase(confirmPin))
                        {
                            JOptionPane.showMessageDialog(this, "Your new Pin and confirm Pin are different", "Error", JOptionPane.ERROR_MESSAGE, new ImageIcon("noName.gif"));
                            oldPinField.transferFocus();
                            isValid = false;
                        }
                        else if (newPin.equalsIgnoreCase(oldPin))
                        {
                            JOptionPane.showMessageDialog(this, "Your new Pin and Old Pin are Same", "Error", JOptionPane.ERROR_MESSAGE, new ImageIcon("noName.gif"));
                            oldPinField.transferFocus();
                            isValid = false;
                        }
                        else if (!encodePin(oldPin).equals(TradeMainFrame._IVParamSpec))
                        {
                            JOptionPane.showMessageDialog(this, "Invalid Pin Code", "Error", JOptionPane.ERROR_MESSAGE, new ImageIcon("noName.gif"));
                            submitButton.transferFocus();
                            isValid = false;
                        }
                        if (isValid)
                        {
                            // OK hands over the request and Cancel returns focus to the old PIN.
                            // Closing the dialog returns CLOSED_OPTION, which matches neither
                            // branch and leaves everything as it was.
                            int choice = JOptionPane.showConfirmDialog(this, " Are you sure you want to change your Pin Code?:\n", "Change Pin Confirmation", JOptionPane.OK_CANCEL_OPTION);
                            if (choice == JOptionPane.OK_OPTION)
                            {
                                try
                                {
                                    // a missing password throws here, so nothing is sent
                                    parentWindow.password.equalsIgnoreCase("");
                                    storedPassword = parentWindow.password;
                                    // The fields are, in order, the command, the password,
                                    // TradeMainFrame.clinit, and then the encoded new, confirm and
                                    // old PINs, with $ at the end. The PINs go into the string
                                    // only in encoded form.
                                    TradeMainFrame.AES("~CHANGEP|PIN|" + storedPassword + "|" + TradeMainFrame.clinit + "|" + encodePin(newPin) + "|" + encodePin(confirmPin) + "|" + encodePin(oldPin) + "$");
                                    // The inputs stay disabled until showResult calls resetFields.
                                    // If AES throws, these lines are skipped and the catch
                                    // swallows the exception, so the fields remain enabled with
                                    // their text.
                                    setEnabled(false);
                                    oldPinField.setEnabled(false);
                                    newPinField.setEnabled(false);
                                    confirmPinField.setEnabled(false);
                                    submitButton.setEnabled(false);
                                }
                                catch (java.lang.Exception e)
                                {
                                }
                            }
                            else if (choice == JOptionPane.CANCEL_OPTION)
                            {
                                submitButton.transferFocus();
                            }
                        }
                    }
                }
            }

            /**
             *This method  will encode the PIN
             *@param p The PIN to be encrypted
             *@return The encrypted PIN
             */
            private static java.lang.String encodePin(java.lang.String p)
            {
                // Each character of p is XORed with a key character and written as two upper-case
                // hex digits, so the result is twice as long as p. The counter starts at 1, so the
                // character at index i-1 pairs with key index i modulo 24. That means the first
                // PIN character uses key index 1, not 0. An empty p gives "", and a null p fails
                // inside the try, which also gives "".
                java.lang.String encodedPin = "";
                try
                {
                    Integer oldPinChar;
                    java.lang.String hexPin = "";
                    java.lang.String key = "197010041977110219801208";
                    for (int i = 1; i <= p.length(); i++)
                    {
                        oldPinChar = new Integer(p.charAt(i - 1) ^ key.charAt(i % key.length()));
                        hexPin = Integer.toHexString(oldPinChar.intValue()).toUpperCase();
                        // Padding is needed only for XOR results below 16. For example, a result
                        // of 5 becomes "05", while a result of 58 is already "3A". Digits XORed
                        // with digits stay below 128, which two hex digits always hold.
                        if (hexPin.length() == 1)
                        {
                            hexPin = "0".concat(java.lang.String.valueOf(hexPin));
                        }
                        encodedPin = encodedPin + hexPin;
                    }
                }
                catch (Exception e)
                {
                }
                return encodedPin;
            }

            /**
             * This runs from showResult and also re-enables the frame itself. The last step moves
             * focus from submitButton to oldPinField through the next-focus chain, ready for a
             * fresh attempt.
             */
            private void resetFields()
            {
                setEnabled(true);
                oldPinField.setEnabled(true);
                oldPinField.setText("");
                oldPinField.setCaretPosition(0);
                newPinField.setEnabled(true);
                newPinField.setText("");
                newPinField.setCaretPosition(0);
                confirmPinField.setEnabled(true);
                confirmPinField.setText("");
                confirmPinField.setCaretPosition(0);
                submitButton.setEnabled(true);
                submitButton.transferFocus();

            }
        }
