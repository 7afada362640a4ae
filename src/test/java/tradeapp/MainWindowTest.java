/*
 * Checks the main window as App.start() brings it up before any login: its visible menus, the
 * hidden toolbar, the background label, the F1 help frame, the About message, tiling of two
 * internal frames, and the question asked on closing. One frame is shared by the class through a
 * static field set once in @BeforeAll, so tests dispose the internal frames they open. menuItem
 * finds an item by menu text and item text on App.frame's menu bar and fails with an
 * AssertionError when nothing matches.
 */
package tradeapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

/** Jobs 1, 4, 8 and 11: the main window as Vtrade starts it, exit, help and tiling. */
@Order(1)
class MainWindowTest {
    /**
     * Set once before all tests; every test here works on this one instance.
     */
    static TradeMainFrame frame;

    @BeforeAll
    static void start() throws Exception {
        frame = App.start();
    }

    @Test
    void startShowsMenusWithTheToolbarHidden() {
        assertTrue(frame.isShowing());
        JMenuBar bar = frame.getJMenuBar();
        List<String> shown = new ArrayList<>();
        // Hidden menus are skipped, so the list holds only the menus a user sees before logging
        // in.
        for (int i = 0; i < bar.getMenuCount(); i++) {
            JMenu menu = bar.getMenu(i);
            if (menu != null && menu.isVisible()) {
                shown.add(menu.getText());
            }
        }
        assertEquals(List.of("File", "Monitor", "Trading", "Services", "Help"), shown);
        assertFalse(frame.toolBar.isVisible());
        assertTrue(frame.backgroundLabel.isVisible());
        assertTrue(frame.getTitle().startsWith(Vtrade.title));
    }

    @Test
    void f1OpensTheShortcutList() throws Exception {
        // The key press goes straight to the root pane, so the shortcut fires without any
        // component needing focus.
        App.onEdt(() -> frame.getRootPane().dispatchEvent(
                new KeyEvent(frame.getRootPane(), KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_F1, KeyEvent.CHAR_UNDEFINED)));
        JInternalFrame help = App.waitForFrame("Help");
        assertTrue(help.isVisible());
        App.onEdt(help::dispose);
    }

    @Test
    void aboutBeforeLoginSaysItIsNotConnected() throws Exception {
        // invokeLater frees this thread to reach App.answer while doClick blocks the Swing thread
        // inside the modal message.
        javax.swing.SwingUtilities.invokeLater(menuItem("Help", "About")::doClick); // the message is modal
        // The expected text begins with a space and is compared exactly.
        assertEquals(" You are not connected with the server", App.answer("OK"));
    }

    @Test
    void tileWindowsLaysOpenFramesSideBySide() throws Exception {
        // Open frames are disposed first, so exactly the two opened below are tiled and frames[0]
        // and frames[1] refer to them.
        App.onEdt(() -> {
            for (JInternalFrame f : frame.desktop.getAllFrames()) {
                f.dispose();
            }
        });
        menuItem("Services", "Market Screen Setup").doClick();
        menuItem("Monitor", "Market By Order").doClick();
        // The menu actions may open their frames later, so the test waits until both exist before
        // tiling.
        App.waitFor(() -> frame.desktop.getAllFrames().length == 2);
        App.onEdt(() -> menuItem("Services", "Tile Windows").doClick());
        JInternalFrame[] frames = frame.desktop.getAllFrames();
        // Each of the two frames is expected at the top edge and half the main window wide. For
        // example, a 1000-pixel window gives 500-pixel frames whose x positions differ by 500;
        // Math.abs allows either order.
        int width = frame.getWidth() / 2;
        assertEquals(0, frames[0].getY());
        assertEquals(0, frames[1].getY());
        assertEquals(width, frames[0].getWidth());
        assertEquals(width, Math.abs(frames[0].getX() - frames[1].getX()));
        App.onEdt(() -> {
            for (JInternalFrame f : frame.desktop.getAllFrames()) {
                f.dispose();
            }
        });
    }

    @Test
    void closeBoxAsksBeforeExiting() throws Exception {
        // The close event runs on its own thread because the question is modal. This thread
        // answers No, then waits up to five seconds for that thread to finish.
        Thread closing = new Thread(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        closing.start();
        assertEquals("Are you sure you want to exit?", App.answer("No"));
        closing.join(5000);
        // Answering No must leave the main window on screen.
        assertTrue(frame.isShowing());
    }

    /**
     * Matches exact texts on App.frame's menu bar. Null entries, which JMenu.getItem returns for
     * separators, are skipped, and the first match wins.
     */
    static JMenuItem menuItem(String menu, String item) {
        JMenuBar bar = App.frame.getJMenuBar();
        for (int i = 0; i < bar.getMenuCount(); i++) {
            JMenu m = bar.getMenu(i);
            if (m != null && menu.equals(m.getText())) {
                for (int j = 0; j < m.getItemCount(); j++) {
                    JMenuItem it = m.getItem(j);
                    if (it != null && item.equals(it.getText())) {
                        return it;
                    }
                }
            }
        }
        // Failing here names the missing menu path, instead of leaving a null for a later call to
        // trip over.
        throw new AssertionError("no menu item " + menu + " > " + item);
    }
}
