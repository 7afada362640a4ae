package tradeapp;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import standin.StandInServer;

/**
 * The program as a user starts it ({@code Vtrade.main}), once per test run, against the server
 * stand-in on the ports the client uses, with its data folder in a temporary directory.
 */
final class App {
    static StandInServer server;
    static TradeMainFrame frame;
    static Path home;
    static final long COMPANIES = 9; // the symbols of stubs/standin.txt

    static synchronized TradeMainFrame start() throws Exception {
        if (frame == null) {
            home = Files.createTempDirectory("tradeapp");
            System.setProperty("tradeapp.home", home.toString());
            server = new StandInServer(Path.of("stubs/standin.txt")).start();
            Vtrade.main(new String[0]);
            for (Frame f : Frame.getFrames()) {
                if (f instanceof TradeMainFrame) {
                    frame = (TradeMainFrame) f;
                }
            }
        }
        return frame;
    }

    /** Logs in through File > Login as a user does; returns once the logged-in toolbar shows. */
    static TradeMainFrame login(String user, String password) throws Exception {
        start();
        if (frame.toolBar.isVisible() && !frame.loginButton.isEnabled()) {
            logout();
        }
        Vtrade.companies.clear(); // the company list is the login's last push, after the accounts and the details
        submitLogin(user, password);
        waitFor(() -> frame.toolBar.isVisible() && !frame.loginButton.isEnabled());
        waitFor(() -> FeedConnection.connected && frame.find("Message Window") != null && frame.find("Market Watch") != null
                && Vtrade.companies.size() == COMPANIES);
        return frame;
    }

    static void submitLogin(String user, String password) throws Exception {
        onEdt(() -> frame.loginItem.doClick());
        UserLoginFrame list = (UserLoginFrame) waitForFrame("User Login");
        waitFor(() -> button(list, "Login").isEnabled());
        onEdt(() -> {
            list.userIdField.setText(user);
            list.passwordField.setText(password);
            button(list, "Login").doClick();
        });
    }

    /** File > Logout, answering Yes. */
    static void logout() throws Exception {
        Thread t = new Thread(() -> frame.logoutItem.doClick());
        t.start();
        answer("Yes");
        t.join(10000);
        waitFor(() -> frame.loginItem.isEnabled() && !frame.logoutItem.isVisible());
    }

    static JInternalFrame waitForFrame(String title) throws Exception {
        waitFor(() -> frame.find(title) != null);
        return (JInternalFrame) frame.find(title);
    }

    /** Waits for a message or confirm dialog, clicks the named button and returns its message. */
    static String answer(String buttonText) throws Exception {
        JDialog[] dialog = new JDialog[1];
        waitFor(() -> (dialog[0] = dialog()) != null);
        JOptionPane pane = first(dialog[0], JOptionPane.class::isInstance);
        String message = String.valueOf(pane.getMessage());
        Thread.sleep(200); // the pane resets its answer when told it is shown, which may follow isShowing()
        onEdt(() -> button(dialog[0], buttonText).doClick());
        waitFor(() -> !dialog[0].isShowing());
        return message;
    }

    /** Waits for a showing dialog with the title (a print or file dialog) and returns it. */
    static JDialog waitForDialog(String title) throws Exception {
        JDialog[] dialog = new JDialog[1];
        waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) {
                    dialog[0] = (JDialog) w;
                }
            }
            return dialog[0] != null;
        });
        return dialog[0];
    }

    static JDialog dialog() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing() && first((Container) w, JOptionPane.class::isInstance) != null) {
                return (JDialog) w;
            }
        }
        return null;
    }

    static AbstractButton button(Container in, String text) {
        return first(in, c -> c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()));
    }

    @SuppressWarnings("unchecked")
    static <T extends Component> T first(Container in, Predicate<Component> test) {
        List<Component> all = new ArrayList<>();
        collect(in, all);
        for (Component c : all) {
            if (test.test(c)) {
                return (T) c;
            }
        }
        return null;
    }

    private static void collect(Container in, List<Component> all) {
        for (Component c : in.getComponents()) {
            all.add(c);
            if (c instanceof Container) {
                collect((Container) c, all);
            }
        }
    }

    /** Presses a shortcut on the main window (modifiers as in InputEvent), as a user does. */
    static void press(int keyCode, int modifiers) throws Exception {
        onEdt(() -> frame.getRootPane().dispatchEvent(new KeyEvent(frame.getRootPane(), KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), modifiers, keyCode, KeyEvent.CHAR_UNDEFINED)));
    }

    /** Chooses an item of one of the main window's menus, as clicking it does. */
    static void choose(String menu, String item) throws Exception {
        JMenu m = first(frame.getJMenuBar(), c -> c instanceof JMenu && menu.equals(((JMenu) c).getText()));
        for (Component c : m.getMenuComponents()) {
            if (c instanceof JMenuItem && item.equals(((JMenuItem) c).getText())) {
                onEdt(((JMenuItem) c)::doClick);
                return;
            }
        }
        throw new AssertionError("no item " + menu + " > " + item);
    }

    /** A component or model that a window keeps in a private field. */
    static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(50);
        }
    }
}
