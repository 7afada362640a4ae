/*
 * Drives the Top 25 and Search Symbol windows through the App helpers, which log in, run clicks on
 * the Swing event thread and poll until a condition holds. The tests then read the table models
 * back and compare them with the market's trades or with fixed company rows. The helpers at the
 * end turn a table model into plain lists: rows gives the raw cell values, and column gives the
 * trimmed text of each JLabel cell.
 */
package tradeapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.JLabel;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.Test;

import standin.Market;

/** Jobs 16 and 17: Top 25 by volume and by change, and Search Symbol over the company list. */
class SearchSymbolTest {

    @Test
    void top25ListsSymbolsByTheStandInsVolumeAndTheRisingOnesByChange() throws Exception {
        App.login("C1001", "pass1001");
        MarketWatchTest.trade("PWRG", "REG", false); // the best ask is bought: PWRG rises
        App.onEdt(App.frame::openTop25); // as Services > Top25 would, an item left disabled
        Top25Frame top = (Top25Frame) App.waitForFrame("Top 25");
        App.onEdt(top.refreshButton::doClick); // BY VOLUME is chosen
        // Refresh fills the table asynchronously, so the test waits for the row count before
        // reading it. The expected count is capped at 25, or at the number of companies when there
        // are fewer.
        App.waitFor(() -> top.tableModel.getRowCount() == Math.min(25, Vtrade.companies.size()));
        // Builds the expected volume column: today's traded volume summed per symbol, leaving out
        // trades on the ODL and KMT markets.
        Map<String, Long> volume = App.server.market().trades().stream().filter(t -> !List.of("ODL", "KMT").contains(t.market()))
                .collect(Collectors.groupingBy(Market.Trade::symbol, Collectors.summingLong(Market.Trade::volume)));
        List<String> shown = column(top.tableModel, 0);
        List<String> byVolume = new ArrayList<>(shown);
        // Expected order is volume descending, with ties broken by symbol ascending; a symbol with
        // no trades counts as 0. Example: A=500, B=500, C=0 gives A, B, C.
        byVolume.sort(Comparator.comparingLong((String s) -> -volume.getOrDefault(s, 0L)).thenComparing(s -> s));
        assertEquals(byVolume, shown);
        // Every symbol that traded must be among the shown rows.
        assertTrue(shown.containsAll(volume.keySet()));
        for (int row = 0; row < shown.size(); row++) {
            // Column 3 holds the volume as text; column() has already trimmed it so Long.valueOf
            // can parse it.
            assertEquals(volume.getOrDefault(shown.get(row), 0L), Long.valueOf(column(top.tableModel, 3).get(row)));
        }

        App.onEdt(() -> {
            App.button(top, "BY PRICE INCREASED").doClick();
            top.refreshButton.doClick();
        });
        // PWRG only qualifies after the earlier buy raised its price, so its presence shows the
        // new mode's data has arrived.
        App.waitFor(() -> column(top.tableModel, 0).contains("PWRG"));
        List<Double> change = column(top.tableModel, 6).stream().map(Double::valueOf).toList();
        assertTrue(change.stream().allMatch(c -> c > 0));
        assertEquals(change.stream().sorted(Comparator.reverseOrder()).toList(), change);
        App.onEdt(top::doDefaultCloseAction);
    }

    @Test
    void aSearchFindsACompanyByTheStartOfItsNameAndAnUnknownNameNothing() throws Exception {
        SearchSymbolFrame search = open();
        App.onEdt(search.a::doClick); // By Company Name
        assertEquals(List.of(List.of("PHRM", "PHRM LABORATORIES LTD", "PHARMACEUTICALS", "Y", 100)), find(search, "phrm lab"));
        assertEquals(List.of(), find(search, "zzz"));
        App.onEdt(search::doDefaultCloseAction);
    }

    /** Update Companies asks for the list again and waits for it; COT Companies lists those trading on margins. */
    @Test
    void updateCompaniesReloadsTheListAndCotCompaniesShowsTheMarginOnes() throws Exception {
        SearchSymbolFrame search = open();
        // A one-element array lets the event-thread lambda hand a result back to the test thread.
        boolean[] waiting = new boolean[1];
        App.onEdt(() -> {
            search.String.doClick();
            // Read in the same event-thread task as the click, before the reload's reply can
            // enable AES again.
            waiting[0] = !search.AES.isEnabled();
        });
        assertTrue(waiting[0]);
        // AES becoming enabled again marks the end of the reload.
        App.waitFor(search.AES::isEnabled);
        App.onEdt(App.button(search, "COT Companies")::doClick);
        List<List<Object>> rows = rows(search);
        // Sorted so the check does not depend on the order the table uses.
        assertEquals(List.of("ABCC", "BNKX", "FERT", "OGEX", "PHRM"), rows.stream().map(r -> (String) r.get(0)).sorted().toList());
        assertTrue(rows.stream().allMatch(r -> r.get(3).equals("Y")));
        App.onEdt(search::doDefaultCloseAction);
    }

    static SearchSymbolFrame open() throws Exception {
        App.login("C1001", "pass1001");
        App.choose("Services", "Search Symbol");
        return (SearchSymbolFrame) App.waitForFrame("Search Symbol");
    }

    /** Types the text, presses Search and returns the rows found. */
    static List<List<Object>> find(SearchSymbolFrame search, String text) throws Exception {
        // Text and click go in one event-thread task, so the search sees the new text.
        App.onEdt(() -> {
            search.tradeapp_3.setText(text);
            search.AES.doClick();
        });
        return rows(search);
    }

    static List<List<Object>> rows(SearchSymbolFrame search) throws Exception {
        // Uses the first JTableComponent in the frame; its tradeapp field is the model that is
        // read.
        TableModel model = ((JTableComponent) App.first(search, JTableComponent.class::isInstance)).tradeapp;
        List<List<Object>> rows = new ArrayList<>();
        for (int r = 0; r < model.getRowCount(); r++) {
            List<Object> row = new ArrayList<>();
            for (int c = 0; c < model.getColumnCount(); c++) {
                row.add(model.getValueAt(r, c));
            }
            rows.add(row);
        }
        return rows;
    }

    static List<String> column(TableModel model, int column) {
        List<String> texts = new ArrayList<>();
        for (int r = 0; r < model.getRowCount(); r++) {
            // Each cell must be a JLabel; any other value throws ClassCastException here.
            texts.add(((JLabel) model.getValueAt(r, column)).getText().trim());
        }
        return texts;
    }
}
