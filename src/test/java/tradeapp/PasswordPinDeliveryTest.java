/*
 * Exercises the password, PIN and Delivery windows against the server. The password and PIN tests
 * change a credential, check that the change holds, and put the original back in a finally block.
 * Delivery is opened through the listener of a menu item read by reflection. One Delivery test
 * feeds reply lines straight into TradingReplyDispatcher and captures the bytes written while the
 * window is disposed. The helpers fill password fields by reflection, press the submit button
 * without waiting, and read the message boxes with App.answer, answering a confirmation question
 * first when one appears.
 */
package tradeapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.swing.JCheckBox;
import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Jobs 6, 7 and 34: Change Password, Change Pin and Delivery against the stand-in, which keeps
 * the changes (each test puts the data file's password, PIN and marks back).
 */
class PasswordPinDeliveryTest {

    @Test
    void aChangedPasswordIsTheOneTheNextLoginTakes() throws Exception {
        App.login("C1002", "pass1002");
        assertEquals("Your new Password and confirm Password are different", changePassword("pass1002", "new1002", "other"));
        // The comparison is case-sensitive: "NEW1002" does not confirm "new1002".
        assertEquals("Your new Password and confirm Password are different", changePassword("pass1002", "new1002", "NEW1002"));
        assertEquals("Invalid old Password", changePassword("wrong", "new1002", "new1002"));
        assertEquals("Password changed successfully", changePassword("pass1002", "new1002", "new1002"));
        // The finally block restores the original password even if the old-password login check
        // fails, so later tests can still log in as C1002.
        try {
            App.logout();
            App.submitLogin("C1002", "pass1002");
            assertEquals("Could not Sign you in, because of Invalid Password.", App.answer("OK"));
            // The refused login leaves its login frame open, so it is disposed before logging in
            // again.
            App.onEdt(() -> ((UserLoginFrame) App.frame.find("User Login")).dispose());
        } finally {
            App.login("C1002", "new1002");
            assertEquals("Password changed successfully", changePassword("new1002", "pass1002", "pass1002"));
        }
    }

    @Test
    void aWrongOldPinIsRefusedAndTheNewPinIsTheOneChecked() throws Exception {
        App.login("C1001", "pass1001");
        assertEquals("Invalid Pin Code", changePin("4321", "5678"));
        assertEquals("Pin changed successfully", changePin("1234", "5678"));
        try {
            // Passing the old PIN here shows that only the new PIN is now checked.
            assertEquals("Invalid Pin Code", changePin("1234", "4321")); // the old PIN no longer passes
        } finally {
            assertEquals("Pin changed successfully", changePin("5678", "1234"));
        }
    }

    @Test
    void aDeliveryMarkShowsInTheRefreshedListAndIsCancelled() throws Exception {
        TradeMainFrame frame = App.login("MKT01", "mkt01pw"); // holds the ABCC-JAN future
        JMenuItem item = (JMenuItem) App.field(frame, "markDeliveryItem"); // in no menu: its listener is run as the item would
        // The listener gets a null event, so this relies on it not reading the event.
        App.onEdt(() -> item.getActionListeners()[0].actionPerformed(null));
        DeliveryFrame delivery = (DeliveryFrame) App.waitForFrame("Delivery");
        // Column 3 holds the text field used to enter a mark; waiting for it ensures the row is
        // complete before typing.
        App.waitFor(() -> delivery.deliveryModel.getRowCount() == 1 && delivery.deliveryModel.getValueAt(0, 3) != null);
        assertEquals("ABCC-JAN", delivery.deliveryModel.getValueAt(0, 0));
        // The expected holding comes from the server's market state for that account and future.
        assertEquals(String.valueOf(App.server.market().holding("MKT01", "ABCC-JAN")), delivery.deliveryModel.getValueAt(0, 1));
        assertEquals("0", delivery.deliveryModel.getValueAt(0, 2));

        JTextField mark = (JTextField) delivery.deliveryModel.getValueAt(0, 3);
        App.onEdt(() -> {
            mark.setText("500");
            App.button(delivery, "Mark Delivery").doClick();
        });
        // The check list's column 1 holds the marked quantity.
        App.waitFor(() -> delivery.checkModel.getRowCount() == 1 && "500".equals(delivery.checkModel.getValueAt(0, 1)));
        App.onEdt(() -> {
            delivery.accountField.setText("MKT01");
            // Refresh for the account reloads both lists, so the marked 500 must now also appear
            // in the delivery list's column 2.
            App.button(delivery, "Refresh").doClick();
        });
        App.waitFor(() -> delivery.checkModel.getRowCount() == 1);
        assertEquals("500", delivery.deliveryModel.getValueAt(0, 2));
        assertEquals("500", delivery.checkModel.getValueAt(0, 1));

        // The check list's column 2 holds a check box that selects the mark to cancel.
        JCheckBox cancel = (JCheckBox) delivery.checkModel.getValueAt(0, 2);
        App.onEdt(() -> {
            cancel.setSelected(true);
            App.button(delivery, "Cancel Delivery").doClick();
        });
        App.waitFor(() -> "0".equals(delivery.checkModel.getValueAt(0, 1))); // the reply updates the check list last
        assertEquals("0", delivery.deliveryModel.getValueAt(0, 2));
        App.onEdt(delivery::dispose);

        App.login("MGR01", "mgr01pw"); // an M user: Delivery looks its id up among its accounts
        App.onEdt(() -> item.getActionListeners()[0].actionPerformed(null));
        DeliveryFrame own = (DeliveryFrame) App.waitForFrame("Delivery");
        // Posted without waiting; the test then polls until the reloaded row appears.
        SwingUtilities.invokeLater(() -> {
            own.accountField.setText("MGR01");
            App.button(own, "Refresh").doClick();
        });
        App.waitFor(() -> own.deliveryModel.getRowCount() == 1 && "ABCC-JAN".equals(own.deliveryModel.getValueAt(0, 0)));
        App.onEdt(own::dispose);
    }

    @Test
    void aLineWithZeroNetUpdatesItsRowAndTheWindowClosesOnce() throws Exception {
        TradeMainFrame frame = App.login("MKT01", "mkt01pw");
        JMenuItem item = (JMenuItem) App.field(frame, "markDeliveryItem");
        App.onEdt(() -> item.getActionListeners()[0].actionPerformed(null));
        DeliveryFrame delivery = (DeliveryFrame) App.waitForFrame("Delivery");
        App.waitFor(() -> delivery.deliveryModel.getRowCount() == 1 && delivery.deliveryModel.getValueAt(0, 3) != null);
        // the server's M0 lines: the held future sold out, then a new one first at zero, then bought
        App.onEdt(() -> new TradingReplyDispatcher(frame, "M0|ABCC-JAN|0|0|$M0|OGEX-JAN|0|0|$M0|OGEX-JAN|300|0|$", "").tradeapp());
        assertEquals(2, delivery.deliveryModel.getRowCount());
        assertEquals("0", delivery.deliveryModel.getValueAt(0, 1));
        assertEquals("300", delivery.deliveryModel.getValueAt(1, 1));
        // The new row gets an enabled entry field just as a loaded row does.
        assertTrue(((JTextField) delivery.deliveryModel.getValueAt(1, 3)).isEnabled());
        SwingUtilities.invokeLater(() -> App.button(delivery, "Mark Delivery").doClick());
        // Marking with no quantity typed is refused; the expected text keeps its trailing space.
        assertEquals("Delivery quantity not entered ", App.answer("OK"));

        DataOutputStream server = TradeMainFrame.d;
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // The static stream is swapped for a byte buffer only around dispose and restored in
        // finally, so later writes go back to the original stream.
        TradeMainFrame.d = new DataOutputStream(sent);
        try {
            App.onEdt(delivery::dispose);
        } finally {
            TradeMainFrame.d = server;
        }
        // This relies on encrypt giving the same text on each call, so the written bytes can be
        // searched for it.
        String close = TradeMainFrame.cipher.encrypt("M9");
        String written = sent.toString("UTF-8");
        assertTrue(written.contains(close));
        // Nothing after the first occurrence contains it again, so the close message is written
        // exactly once.
        assertFalse(written.substring(written.indexOf(close) + close.length()).contains(close));
    }

    /** File > Change Password, the three fields typed, Change (and OK to its question); returns the message shown. */
    static String changePassword(String old, String fresh, String confirm) throws Exception {
        App.onEdt(App.frame.changePasswordItem::doClick);
        ChangePasswordFrame window = (ChangePasswordFrame) App.waitForFrame("Change Password");
        App.onEdt(() -> {
            type(window, "oldPasswordField", old);
            type(window, "newPasswordField", fresh);
            type(window, "confirmPasswordField", confirm);
        });
        // Posted without waiting, since the click raises message boxes that App.answer then reads.
        SwingUtilities.invokeLater(() -> App.button(window, "Change").doClick());
        String message = App.answer("OK");
        // A confirmation question appears only on some paths; when it does, OK accepts it and the
        // next box holds the outcome.
        if (message.contains("Are you sure")) {
            message = App.answer("OK");
        }
        App.onEdt(window::dispose);
        return message;
    }

    /** File > Change Pin, the old PIN and the new one twice, Submit (and OK to its question); returns the message shown. */
    static String changePin(String old, String fresh) throws Exception {
        App.onEdt(App.frame.changePinItem::doClick);
        ChangePinFrame window = (ChangePinFrame) App.waitForFrame("Change Pin");
        App.onEdt(() -> {
            type(window, "oldPinField", old);
            type(window, "newPinField", fresh);
            type(window, "confirmPinField", fresh);
        });
        // The same pattern as changePassword: the button is pressed later so the answers below can
        // be read.
        SwingUtilities.invokeLater(window.submitButton::doClick);
        String message = App.answer("OK");
        if (message.contains("Are you sure")) {
            message = App.answer("OK");
        }
        App.onEdt(window::dispose);
        return message;
    }

    private static void type(Object window, String field, String text) {
        try {
            ((JPasswordField) App.field(window, field)).setText(text);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
