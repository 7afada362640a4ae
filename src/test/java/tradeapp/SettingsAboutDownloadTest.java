/*
 * Checks that the main window saves and restores its settings, and that the Save Messages and Show
 * Locks items write their inf files and govern lock alerts. The About agreement leads to a browser
 * confirmation, and the update download runs both on a version mismatch at login and from Help.
 * Each test logs in through App, acts on the Swing event thread, and reads modal dialogs through
 * App.answer. Dialogs that block the event thread are opened with invokeLater, so the test thread
 * stays free to answer them. Static values the tests change are restored in finally blocks for
 * later tests.
 */
package tradeapp;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import standin.Market;

/**
 * Jobs 5, 9 and 10: the settings the main window saves and reads back, Save Messages and Show
 * Locks, About and the analytics button routed to the browser, and the update download.
 */
class SettingsAboutDownloadTest {

    @Test
    void savedSettingsAreReadBackByANewMainWindow() throws Exception {
        TradeMainFrame frame = App.login("C1001", "pass1001");
        JInternalFrame watch = App.waitForFrame("Market Watch");
        // The new window's marketWatchBounds must equal exactly these bounds.
        Rectangle moved = new Rectangle(321, 123, 345, 267);
        App.onEdt(() -> watch.setBounds(moved));
        App.onEdt(MainWindowTest.menuItem("Monitor", "Outstanding Orders")::doClick);
        OutstandingOrdersFrame outstanding = (OutstandingOrdersFrame) App.waitForFrame("Outstanding Orders");
        App.onEdt(MainWindowTest.menuItem("Monitor", "Daily Trade Log")::doClick);
        DailyTradeLogFrame tradeLog = (DailyTradeLogFrame) App.waitForFrame("Daily Trade Log");
        // All steps run in one event-thread task in this order, so Save Settings comes last and
        // records the moved columns, the closed windows and both toggled items.
        App.onEdt(() -> { // columns moved, then the windows closed as their close box does
            outstanding.columnModel.moveColumn(1, 4);
            tradeLog.java_2.moveColumn(5, 2);
            outstanding.doDefaultCloseAction();
            tradeLog.doDefaultCloseAction();
            frame.saveMessagesItem.doClick(); // Save Messages
            frame.showLocksItem.doClick(); // Show Locks
            frame.saveSettingsButton.doClick(); // Save Settings
        });
        // Captured after the toggles; the new window only has to match whatever state they
        // reached.
        boolean messages = frame.saveMessagesItem.isSelected(), locks = frame.showLocksItem.isSelected();
        App.logout(); // a new main window empties the session's account lists

        TradeMainFrame[] next = new TradeMainFrame[1];
        // Building a fresh TradeMainFrame is what reads the saved settings back.
        App.onEdt(() -> next[0] = new TradeMainFrame());
        try {
            assertEquals(moved, App.field(next[0], "marketWatchBounds"));
            assertTrue(frame.Color_2[4].startsWith("Symbol,"));
            assertArrayEquals(frame.Color_2, next[0].Color_2);
            assertArrayEquals(frame.dailyTradeColumns, next[0].dailyTradeColumns);
            assertEquals(messages, next[0].saveMessagesItem.isSelected());
            assertEquals(locks, next[0].showLocksItem.isSelected());
        } finally {
            // Clicking both items again undoes the toggles made above, so later tests start from
            // the earlier state.
            App.onEdt(() -> {
                next[0].dispose();
                frame.saveMessagesItem.doClick();
                frame.showLocksItem.doClick();
            });
        }
    }

    @Test
    void saveMessagesKeepsTheMessagesAndShowLocksShowsTheLockAlerts() throws Exception {
        TradeMainFrame frame = App.login("C1002", "pass1002");
        String alert = " TXTL REG - Txtl Mills Ltd has traded on \u25BC Lock @ 11.60";
        assertTrue(frame.showLocksItem.isSelected()); // on until switched off
        // Switching Show Locks off must write "0" to inf/Lock.inf.
        App.onEdt(frame.showLocksItem::doClick);
        assertEquals("0", Files.readString(App.home.resolve("inf/Lock.inf")));
        tradeOnTheLowerLock();
        // A fixed wait, so the first alert arrives while lock alerts are still switched off.
        Thread.sleep(1000); // the feed's next round (20 ms) has brought the alert, not shown
        App.onEdt(frame.showLocksItem::doClick);
        App.onEdt(frame.saveMessagesItem::doClick);
        assertEquals("1", Files.readString(App.home.resolve("inf/Lock.inf")));
        assertEquals("1", Files.readString(App.home.resolve("inf/Message.inf")));
        tradeOnTheLowerLock();
        App.waitFor(() -> OrderWindowTest.messages().contains(alert));
        // Splitting with limit -1 keeps trailing empty pieces, so occurrences equal pieces minus
        // one. For example, "x A y" split on A gives 2 pieces, which is 1 occurrence. Exactly one
        // means the alert from the first trade was never shown.
        assertEquals(1, OrderWindowTest.messages().split(alert, -1).length - 1);
        Path log = App.home.resolve("messages/MessagesLog.txt");
        // The message log stores each alert followed by CRLF.
        assertTrue(Files.readString(log, StandardCharsets.UTF_8).contains(alert + "\r\n"));
        // Turned back off, which must write "0" to inf/Message.inf.
        App.onEdt(frame.saveMessagesItem::doClick);
        assertEquals("0", Files.readString(App.home.resolve("inf/Message.inf")));
    }

    @Test
    void iAgreeHandsTheServersAddressToTheBrowserLauncher() throws Exception {
        TradeMainFrame frame = App.login("C1001", "pass1001");
        // The About dialog is modal, so its click blocks the event thread; App.onEdt would wait
        // for it and stall the test.
        SwingUtilities.invokeLater(MainWindowTest.menuItem("Help", "About")::doClick); // the dialog is modal
        AgreementDialog about = agreement();
        assertEquals("Stand-in Securities (Pvt) Ltd", ((JLabel) App.first(about.getContentPane(), JLabel.class::isInstance)).getText());
        // I Don't Agree must close the dialog.
        App.onEdt(() -> App.button(about, "I Don't Agree").doClick());
        assertFalse(about.isShowing());

        SwingUtilities.invokeLater(MainWindowTest.menuItem("Help", "About")::doClick);
        AgreementDialog agree = agreement();
        // The Yes/No confirmation that follows is modal too, so the click is queued with
        // invokeLater.
        SwingUtilities.invokeLater(() -> App.button(agree, "I Agree").doClick());
        assertEquals("Your are going to be routed towards browser.", App.answer("Yes"));
        // On this OS the address of the ~CAPITALSTAKE reply goes to java.awt.Desktop, which has no browser here.
        String noBrowser = "java.lang.UnsupportedOperationException: The BROWSE action is not supported on the current platform!";
        assertEquals(noBrowser, App.answer("OK"));

        // After one agreement, the analytics button goes straight to the confirmation without the
        // agreement dialog.
        SwingUtilities.invokeLater(frame.analyticsButton::doClick); // agreed once: the analytics button only asks
        assertEquals("Your are going to be routed towards browser.", App.answer("Yes"));
        assertEquals(noBrowser, App.answer("OK"));
    }

    @Test
    void aVersionMismatchLoginAndHelpDownloadFetchTheStandInsFile() throws Exception {
        App.start();
        // A session left by an earlier test is ended so that the login window can be used.
        if (App.frame.logoutItem.isVisible()) {
            App.logout();
        }
        Path served = Path.of("stubs/standin-update.txt"), saved = Path.of(Vtrade.jarName);
        // Kept so the finally block can restore both statics.
        String version = Vtrade.version, host = TradeMainFrame.boolean__2;
        Vtrade.version = "2.3.7"; // an older build
        try {
            App.submitLogin("C1001", "pass1001");
            // A version mismatch at login first asks for the update, then downloads it.
            assertTrue(App.answer("OK").startsWith("You need to download the Updated Trade Application."));
            assertEquals("Download Complete. Please restart the application.", App.answer("OK"));
            // The saved file must be byte for byte the file the server served.
            assertArrayEquals(Files.readAllBytes(served), Files.readAllBytes(saved));
            App.waitFor(() -> App.frame.find("Download") == null); // closed after the OK; an open one is only brought up
            App.onEdt(() -> ((UserLoginFrame) App.frame.find("User Login")).dispose());
            // Deleted so the next byte comparison proves that the menu download wrote the file
            // again.
            Files.delete(saved);

            App.onEdt(MainWindowTest.menuItem("Help", "Download Vtrade")::doClick);
            assertEquals("Download Complete. Please restart the application.", App.answer("OK"));
            assertArrayEquals(Files.readAllBytes(served), Files.readAllBytes(saved));

            App.waitFor(() -> App.frame.find("Download") == null);
            TradeMainFrame.boolean__2 = "127.0.0.2"; // no update server answers there
            App.onEdt(MainWindowTest.menuItem("Help", "Download Vtrade")::doClick);
            // With no update server reachable, the download reports failure.
            assertEquals("Could not Download.", App.answer("OK"));
            // After a failed download its window stays open, so the test closes it here.
            App.onEdt(((JInternalFrame) App.frame.find("Download"))::dispose);
        } finally {
            TradeMainFrame.boolean__2 = host;
            Vtrade.version = version;
            Files.deleteIfExists(saved);
        }
    }

    /** Another market maker's sell meets a buy resting on TXTL's lower band edge. */
    static void tradeOnTheLowerLock() {
        Market market = App.server.market();
        // A resting limit buy at 11.60; process must return null for it.
        assertNull(market.process(new Market.Request('D', "MKT01", "MKT01", "TXTL", "REG", "BUY", "LIMIT", "500", "11.60", "-", "", "", null)));
        // A sell from another account at the same price, which matches the resting buy.
        assertNull(market.process(new Market.Request('D', "MKT02", "MKT02", "TXTL", "REG", "SELL", "LIMIT", "500", "11.60", "-", "", "", null)));
    }

    /** Waits for the modal About / disclaimer dialog. */
    static AgreementDialog agreement() throws Exception {
        // The array lets the polling lambda hand the found dialog back.
        AgreementDialog[] dialog = new AgreementDialog[1];
        App.waitFor(() -> {
            // Every poll scans all windows; if several AgreementDialogs are showing, the last one
            // found is kept.
            for (Window w : Window.getWindows()) {
                if (w instanceof AgreementDialog && w.isShowing()) {
                    dialog[0] = (AgreementDialog) w;
                }
            }
            return dialog[0] != null;
        });
        return dialog[0];
    }
}
