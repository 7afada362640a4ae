// Stands in for the broker's trading server: the symbol list, the graphs (intraday, daily
// history, points and figures), Top 25 and the symbol check, computed from the market's state
// and the daily history of the data file.
package standin;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class Charts {

    /** Trades sent at most per intraday graph (the latest), so the reply stays one small record. */
    private static final int INTRADAY_POINTS = 250;
    private static final int TOP = 25;

    private Charts() {
    }

    private static String money(long cents) {
        return Market.money(cents);
    }

    /** ~SYMBOLDATA|SYM|NAME|SECTOR|COT|LOT|…|$ : every symbol once, from its first listing. */
    static String symbolData(Market m) {
        Map<String, Market.Instrument> first = new LinkedHashMap<>();
        m.instruments().forEach(i -> first.putIfAbsent(i.symbol, i));
        StringBuilder r = new StringBuilder("~SYMBOLDATA|");
        first.values().forEach(i -> r.append(String.join("|", i.symbol, i.name.toUpperCase(Locale.ROOT), i.sector,
                i.cot, String.valueOf(i.lot))).append('|'));
        return r.append('$').toString();
    }

    private static List<Market.Trade> tradesOf(Market m, String symbol) {
        return m.trades().stream().filter(t -> t.symbol().equals(symbol)).toList();
    }

    /** ~INTRADAY|SYM|HH:mm:ss,price,volume|…|$ : today's trades of the symbol, oldest first. */
    static String intraday(Market m, String symbol) {
        List<Market.Trade> trades = tradesOf(m, symbol);
        StringBuilder r = new StringBuilder("~INTRADAY|" + symbol + "|");
        for (Market.Trade t : trades.subList(Math.max(0, trades.size() - INTRADAY_POINTS), trades.size())) {
            r.append(Accounts.TIME.format(Instant.ofEpochMilli(t.time()))).append(',').append(money(t.price()))
                    .append(',').append(t.volume()).append('|');
        }
        return r.append('$').toString();
    }

    /** The daily bars of the symbol, oldest first: the history of the data file, then today once it traded. */
    private static List<Market.Bar> days(Market m, String symbol) {
        if (m.instruments().stream().noneMatch(i -> i.symbol.equals(symbol))
                && m.instruments().stream().anyMatch(i -> i.in(symbol))) {
            return indexDays(m, symbol);
        }
        List<Market.Bar> days = new ArrayList<>(m.days(symbol));
        List<Market.Trade> trades = tradesOf(m, symbol);
        if (!trades.isEmpty()) {
            long high = 0, low = Long.MAX_VALUE, volume = 0;
            for (Market.Trade t : trades) {
                high = Math.max(high, t.price());
                low = Math.min(low, t.price());
                volume += t.volume();
            }
            days.add(new Market.Bar(Accounts.DATE.format(Instant.now()), trades.get(0).price(), high, low,
                    trades.get(trades.size() - 1).price(), volume));
        }
        return days;
    }

    /**
     * The daily bars of an index (the status strip's Statistics History), summed over its members
     * as the exchange statistics sum their prices: each past day of the data file, then today from
     * the index's figures once a member traded.
     */
    private static List<Market.Bar> indexDays(Market m, String index) {
        Map<LocalDate, Market.Bar> sums = new TreeMap<>();
        for (Market.Instrument i : m.instruments()) {
            if (i.in(index)) {
                for (Market.Bar b : m.days(i.symbol)) {
                    LocalDate date = LocalDate.parse(b.date(), Market.DAY);
                    Market.Bar s = sums.get(date);
                    sums.put(date, s == null ? b : new Market.Bar(b.date(), s.open() + b.open(), s.high() + b.high(),
                            s.low() + b.low(), s.close() + b.close(), s.volume() + b.volume()));
                }
            }
        }
        List<Market.Bar> days = new ArrayList<>(sums.values());
        long[] today = m.index(Market.INDICES.stream().filter(index::equalsIgnoreCase).findFirst().orElse(index));
        if (today[2] > 0) {
            days.add(new Market.Bar(Accounts.DATE.format(Instant.now()), today[1], Math.max(today[4], today[0]),
                    Math.min(today[5], today[0]), today[0], today[2]));
        }
        return days;
    }

    /** ~HGRAPH|SYM|0|0|0|0|date|high|low|open|close|volume|…|$ */
    static String history(Market m, String symbol) {
        StringBuilder r = new StringBuilder("~HGRAPH|" + symbol + "|0|0|0|0|");
        for (Market.Bar b : days(m, symbol)) {
            r.append(String.join("|", b.date(), money(b.high()), money(b.low()), money(b.open()), money(b.close()),
                    String.valueOf(b.volume()))).append('|');
        }
        return r.append('$').toString();
    }

    /**
     * Top 25 of the feed: kind '1' by volume, '2' rising (change > 0, largest first), '3' falling;
     * item ALL or one symbol; odd lots and KMT left out (they repeat the symbol). One record per row,
     * T<SYM>|prev close|last|volume|high|low|change$, like the feed's figures; "" when none.
     */
    static String top25(Market m, char kind, String item) {
        List<Market.Instrument> rows = new ArrayList<>();
        for (Market.Instrument i : m.instruments()) {
            boolean wanted = item.strip().equalsIgnoreCase("ALL") || i.symbol.equalsIgnoreCase(item.strip());
            if (wanted && !List.of("ODL", "KMT").contains(i.market)
                    && (kind == '1' || (kind == '2' ? i.change() > 0 : i.change() < 0))) {
                rows.add(i);
            }
        }
        Comparator<Market.Instrument> order = kind == '1' ? Comparator.comparingLong((Market.Instrument i) -> -i.volume)
                : kind == '2' ? Comparator.comparingLong((Market.Instrument i) -> -i.change())
                : Comparator.comparingLong(Market.Instrument::change);
        rows.sort(order.thenComparing(i -> i.symbol));
        StringBuilder r = new StringBuilder();
        for (Market.Instrument i : rows.subList(0, Math.min(TOP, rows.size()))) {
            r.append('T').append(String.join("|", i.symbol, money(i.prevClose), money(i.last), String.valueOf(i.volume),
                    money(i.high), money(i.low), money(i.change()))).append('$');
        }
        return r.toString();
    }

    /**
     * F1SYM|block|reversal|X,low,high|O,low,high|…$ : points and figures of the daily closes (history
     * and today). Boxes are multiples of the block; a column goes on while the close moves a box
     * its way and turns when it moves reversal boxes against it. A bad block or reversal, or a
     * symbol without days, gives no columns.
     */
    static String pointAndFigure(Market m, String symbol, String blockText, String reversalText) {
        symbol = symbol.strip().toUpperCase(Locale.ROOT);
        StringBuilder r = new StringBuilder("F1" + symbol + "|" + blockText.strip() + "|" + reversalText.strip());
        Long block = Market.parseCents(blockText), reversal = Market.parseLong(reversalText);
        if (block == null || block <= 0 || reversal == null || reversal <= 0) {
            return r.append('$').toString();
        }
        List<long[]> columns = new ArrayList<>(); // {direction +1 X / -1 O, low, high}
        long[] column = null;
        for (Market.Bar day : days(m, symbol)) {
            long up = Math.floorDiv(day.close(), block) * block, down = -Math.floorDiv(-day.close(), block) * block;
            if (column == null) {
                column = new long[] {0, up, up};
            } else if (column[0] >= 0 && up >= column[2] + block) {
                column[0] = 1;
                column[2] = up;
            } else if (column[0] <= 0 && down <= column[1] - block) {
                column[0] = -1;
                column[1] = down;
            } else if (column[0] > 0 && down <= column[2] - reversal * block) {
                columns.add(column);
                column = new long[] {-1, down, column[2] - block};
            } else if (column[0] < 0 && up >= column[1] + reversal * block) {
                columns.add(column);
                column = new long[] {1, column[1] + block, up};
            }
        }
        if (column != null) {
            columns.add(column);
        }
        for (long[] c : columns) {
            r.append('|').append(c[0] < 0 ? 'O' : 'X').append(',').append(money(c[1])).append(',').append(money(c[2]));
        }
        return r.append('$').toString();
    }

    /** P1 symbol check: P<SYM>|<market>$ when the symbol is not listed in that market, else null. */
    static String symbolCheck(Market m, String symbol, String market) {
        return m.instrument(Market.key(symbol, market)) != null ? null
                : "P" + symbol.strip().toUpperCase(Locale.ROOT) + "|" + market.strip() + "$";
    }
}
