/*
 * Checks the four symbol-driven windows against App.server's trades and daily bars. Each test
 * picks TXTL by typing it into Market Watch row ROW and pressing on that field. It then opens the
 * window from the Services menu, or directly for Points & Figures, and waits for the asynchronous
 * reply to fill the window. close shuts the window and empties the row, so the next pick starts
 * from an empty field. The helpers turn cents into the text forms the windows use and paint a
 * component into an image to find the colours it draws.
 */
package tradeapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.Test;

import standin.Market;

/**
 * Jobs 35 to 38: Graph - IntraDay, Graph - History, Price History and Points &amp; Figures of the
 * symbol picked in Market Watch, drawn from the stand-in's trades and daily history.
 */
class GraphHistoryTest {
    /**
     * The Market Watch row that pick types into and close clears. Both must use the same row.
     */
    static final int ROW = 25;

    @Test
    void intraDayGraphDrawsTheDaysTradesOfTheSymbol() throws Exception {
        MarketWatchFrame watch = pick("TXTL");
        MarketWatchTest.trade("TXTL", "REG", false);
        App.choose("Services", "Graph - IntraDay");
        IntraDayGraphFrame window = (IntraDayGraphFrame) App.waitForFrame("Graph - IntraDay");
        App.waitFor(() -> window.graphPanel.data != null);
        // Each trade becomes its price with two decimals and its volume: 1355 cents and 100 shares
        // give "13.55,100".
        List<String> trades = App.server.market().trades().stream().filter(t -> t.symbol().equals("TXTL"))
                .map(t -> BigDecimal.valueOf(t.price(), 2) + "," + t.volume()).toList();
        // The first entry of the graph data is skipped. Each later entry loses its text up to the
        // first comma, leaving price,volume: "x,13.55,100" gives "13.55,100".
        assertEquals(trades, Arrays.stream(window.graphPanel.data).skip(1).map(p -> p.substring(p.indexOf(',') + 1)).toList());
        assertTrue(colours(window.graphPanel).contains(Color.green.getRGB())); // the price line
        close(watch, window);
    }

    /** Pointing at each bar shows the day it stands for, as the stand-in's history holds it. */
    @Test
    void historyGraphDrawsABarForEachDayOfTheSymbolsHistory() throws Exception {
        MarketWatchFrame watch = pick("TXTL");
        App.choose("Services", "Graph - History");
        HistoryGraphFrame window = (HistoryGraphFrame) App.waitForFrame("Graph - History");
        GraphHistroy graph = window.graph;
        List<Market.Bar> days = App.server.market().days("TXTL");
        // One bar for each history day, plus one when TXTL traded today: 10 days and a trade give
        // 11 bars.
        App.waitFor(() -> graph.barBounds != null && graph.barBounds.length == days.size() + today("TXTL"));
        // Only the history days are hovered. Today's extra bar, when there is one, is last and is
        // not checked.
        for (int i = 0; i < days.size(); i++) {
            Market.Bar day = days.get(i);
            float[] bar = graph.barBounds[i];
            // The mouse moves to the midpoint of the bar's two corners: bounds 10,40,30,200 give
            // (20,120).
            App.onEdt(() -> graph.dispatchEvent(new MouseEvent(graph, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), 0,
                    Math.round((bar[0] + bar[2]) / 2), Math.round((bar[1] + bar[3]) / 2), 0, false)));
            assertEquals(day.date() + "  Open: " + money(day.open()) + "  High: " + money(day.high()) + "  Low: "
                    + money(day.low()) + "  Close: " + money(day.close()) + "  Volume: "
                    + Vtrade.plainformat.format((double) day.volume()), graph.getToolTipText());
        }
        String[][] drawn = graph.bars; // a history reply for another symbol (another window's) leaves the graph as it was
        new TradingReplyDispatcher(App.frame, "~HGRAPH|FERT|0|0|0|0|01-12-2026|186.00|184.00|185.00|185.50|1000|$", null).tradeapp();
        // Asserting on the event thread lets any update the reply queued there run first.
        App.onEdt(() -> assertSame(drawn, graph.bars));
        close(watch, window);
    }

    @Test
    void priceHistoryListsTheDaysAndSaveWritesThemAsCsv() throws Exception {
        MarketWatchFrame watch = pick("TXTL");
        App.choose("Services", "Price History");
        PriceHistoryFrame window = (PriceHistoryFrame) App.waitForFrame("Price History");
        List<Market.Bar> days = App.server.market().days("TXTL");
        TableModel table = window.table.tradeapp;
        // The row count uses the same days-plus-today rule as the history graph.
        App.waitFor(() -> table.getRowCount() == days.size() + today("TXTL"));
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < table.getRowCount(); r++) {
            List<String> cells = new ArrayList<>();
            for (int c = 0; c < 6; c++) {
                // Grouping commas are removed, so "1,000" compares with the plain "1000" and the
                // cells can be joined with commas.
                cells.add(String.valueOf(table.getValueAt(r, c)).replace(",", ""));
            }
            rows.add(String.join(",", cells));
        }
        List<String> history = days.stream().map(d -> String.join(",", d.date(), decimal(d.open()), decimal(d.high()),
                decimal(d.low()), decimal(d.close()), String.valueOf(d.volume()))).toList();
        // Only the history rows are compared. A row for today, if any, follows them.
        assertEquals(history, rows.subList(0, days.size()));

        Path file = App.home.resolve("TXTL.csv");
        // Save opens a modal file dialog, so it is clicked later on the event thread rather than
        // waited on.
        SwingUtilities.invokeLater(App.button(window, "Save")::doClick);
        JFileChooser[] chooser = new JFileChooser[1];
        App.waitFor(() -> (chooser[0] = chooser()) != null);
        App.onEdt(() -> {
            chooser[0].setSelectedFile(file.toFile());
            // approveSelection acts as the dialog's own Save button does.
            chooser[0].approveSelection();
        });
        // The file must hold exactly the table's rows as built above, including today's. Retrying
        // covers a file that is still missing or half written.
        App.waitFor(() -> Files.exists(file) && rows.equals(lines(file)));
        close(watch, window);
    }

    @Test
    void pointsAndFiguresShowsTheColumnsForTheBlockAndReversalTyped() throws Exception {
        MarketWatchFrame watch = pick("TXTL");
        App.onEdt(App.frame::openPointsAndFigures); // as Services > Points & Figures would, an item left disabled
        PointsAndFiguresFrame window = (PointsAndFiguresFrame) App.waitForFrame("Points and Figures");
        // Private fields, reached by reflection.
        JTextField block = (JTextField) App.field(window, "blockSizeField");
        JTextField reversal = (JTextField) App.field(window, "reversalField");
        App.onEdt(() -> {
            block.setText("0.1");
            reversal.setText("3");
            App.button(window, "View").doClick();
        });
        App.waitFor(() -> !window.graph.text.isEmpty());
        // the closes fall from 13.55 to 13.01, rise to 13.46 on 07-12, then fall from 13.37 to 13.04 on 14-12
        String[] shown = window.graph.text.split("\\|");
        // After the symbol, block size and reversal come the columns in order, each a letter
        // followed by two prices.
        assertEquals(List.of("TXTL", "0.1", "3", "O,13.10,13.50", "X,13.20,13.40"), List.of(shown).subList(0, 5));
        // Only the start and end of the sixth column are fixed.
        assertTrue(shown[5].startsWith("O,") && shown[5].endsWith(",13.30"));
        Set<Integer> drawn = colours(window.graph);
        assertTrue(drawn.contains(Color.green.getRGB()) && drawn.contains(Color.red.getRGB())); // the X and the O
        close(watch, window);
    }

    /** Logs in, types the symbol into a Market Watch row and clicks it, as a user picks a graph's symbol. */
    static MarketWatchFrame pick(String symbol) throws Exception {
        MarketWatchFrame watch = MarketWatchTest.watch();
        MarketWatchTest.type(watch, ROW, symbol);
        // symbolFields is indexed by Market Watch row.
        JTextField field = MarketWatchFrame.symbolFields[ROW];
        // A press on the symbol field makes TXTL the symbol that the Services windows use.
        App.onEdt(() -> field.dispatchEvent(new MouseEvent(field, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
                5, 5, 1, false, MouseEvent.BUTTON1)));
        return watch;
    }

    static void close(MarketWatchFrame watch, JInternalFrame window) throws Exception {
        App.onEdt(window::doDefaultCloseAction);
        // Emptying the row leaves it clear for the next test's pick.
        MarketWatchTest.type(watch, ROW, "");
    }

    /** 1 when the symbol traded today (the history then ends with today's bar), else 0. */
    static int today(String symbol) {
        return App.server.market().trades().stream().anyMatch(t -> t.symbol().equals(symbol)) ? 1 : 0;
    }

    static String money(long cents) {
        // BigDecimal.valueOf with scale 2 places the decimal point: 1355 gives "13.55".
        // toPlainString keeps exponent notation out.
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    /** A price as the Price History table and file show it (a Float: 13.50 is 13.5). */
    static String decimal(long cents) {
        // Parsing as Float drops trailing zeros: "13.50" gives "13.5", as the table shows it.
        return String.valueOf(Float.valueOf(money(cents)));
    }

    static List<String> lines(Path file) {
        try {
            return Files.readAllLines(file);
        } catch (Exception e) {
            // A missing or unreadable file reads as empty, so the waitFor around it keeps retrying
            // instead of failing.
            return List.of();
        }
    }

    static JFileChooser chooser() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing() && App.first((JDialog) w, JFileChooser.class::isInstance) != null) {
                // Returns the chooser from the first showing dialog that holds one.
                return App.first((JDialog) w, JFileChooser.class::isInstance);
            }
        }
        return null;
    }

    /** The colours the panel paints. */
    static Set<Integer> colours(JComponent panel) throws Exception {
        // The panel must already have a size. BufferedImage rejects a width or height of 0.
        BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
        // Painting runs on the event thread, into the image instead of the screen.
        App.onEdt(() -> panel.paint(image.getGraphics()));
        Set<Integer> found = new HashSet<>();
        // Every pixel's RGB goes into the set, so even one painted pixel of a colour counts.
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                found.add(image.getRGB(x, y));
            }
        }
        return found;
    }
}
