/*
 * Drives logging in and out through App's helpers: a successful login and the main frame state it
 * leaves, three refused logins and their messages, logout followed by a new login, and recovery
 * after App.server stops. All tests share one TradeMainFrame through App, so each one first brings
 * it to the state it needs. The refusal test logs out if the logout item shows. The server-drop
 * test starts a new App.server in a finally block, so later tests still have a server.
 */
package tradeapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.StandInServer;

/** Jobs 2 and 3: logging in against the stand-in, its refusals, logging out and in again. */
class LoginTest {

    @Test
    void loginShowsTheToolbarAndTheUsersName() throws Exception {
        // accountType and selectedAccount are static fields of TradeMainFrame, so these checks
        // read the state this login left, not a value kept per frame.
        TradeMainFrame frame = App.login("C1001", "pass1001");
        assertTrue(frame.logoutItem.isVisible());
        assertFalse(frame.backgroundLabel.isVisible());
        assertEquals("Amina Traders", frame.direction.getText());
        assertEquals("C", TradeMainFrame.accountType);
        assertEquals("C1001", TradeMainFrame.selectedAccount);
    }

    @Test
    void refusalsShowTheirMessageAndStayLoggedOut() throws Exception {
        TradeMainFrame frame = App.start();
        // Logging out only when the logout item shows keeps the refusals independent of what the
        // previous test left behind.
        if (frame.logoutItem.isVisible()) {
            App.logout();
        }
        App.submitLogin("C1001", "wrong");
        assertEquals("Could not Sign you in, because of Invalid Password.", App.answer("OK"));
        App.submitLogin("NOSUCH", "pass1001");
        assertEquals("Could not Sign you in, because of Incorrect User ID.", App.answer("OK"));
        App.submitLogin("C1003", "pass1003");
        assertEquals("Could not Sign you in, because Account is Locked.", App.answer("OK"));
        assertFalse(frame.logoutItem.isVisible());
        // The refusals leave the User Login window open, so it is disposed here on the Swing
        // thread.
        App.onEdt(() -> ((UserLoginFrame) frame.find("User Login")).dispose());
    }

    @Test
    void logoutThenLoginAgain() throws Exception {
        TradeMainFrame frame = App.login("C1002", "pass1002");
        // The components are collected once, so the same four can be checked disabled after logout
        // and enabled after the next login.
        List<Component> trading = List.of((Component) App.field(frame, "buyButton"), (Component) App.field(frame, "sellButton"),
                frame.tradingMenu, frame.tradeMenu);
        App.logout();
        assertFalse(frame.logoutItem.isVisible());
        assertTrue(frame.backgroundLabel.isVisible());
        assertEquals(0, frame.desktop.getAllFrames().length);
        assertTrue(trading.stream().noneMatch(Component::isEnabled)); // no orders or account windows while logged out
        App.login("C1002", "pass1002");
        assertEquals("C1002", TradeMainFrame.selectedAccount);
        assertTrue(trading.stream().allMatch(Component::isEnabled));
    }

    @Test
    void loginAgainAfterTheServerDropsTheSession() throws Exception {
        TradeMainFrame frame = App.login("C1001", "pass1001");
        // Stopping the server makes the client show a message, answered with No here. The cleared
        // name label and the enabled login item then show the session was dropped.
        App.server.stop();
        try {
            assertTrue(App.answer("No").startsWith("You have been Logged out from Server"));
            App.waitFor(() -> frame.loginItem.isEnabled() && frame.direction.getText().isEmpty());
        } finally {
            // The restart sits in finally, so a failed assertion above still leaves a running
            // server for the login below and for later tests.
            App.server = new StandInServer(Path.of("stubs/standin.txt")).start();
        }
        App.login("C1001", "pass1001");
        assertFalse(frame.backgroundLabel.isVisible());
    }
}
