// Stands in for the broker's trading server: one connection on the market-data feed port
// (subscriptions, quotes, order books, exchange statistics, symbol filters, lock alerts, and the
// plain writeUTF requests of Top 25, points and figures and the symbol check).
package standin;

import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Subscriptions are keys "SYMBOL|MARKET". Changes only mark keys dirty; the records are rendered
 * from the current state just before the next write round (see collect), so each key goes out
 * at most once per round. Records that the client's parser leaves unterminated internally
 * (~SYMBOLS, ~EXG-STAT) end in '*' so they stay whole when the client reads several at once.
 */
final class FeedSession extends Connection {

    /** Trade times on the feed are shown as they come, so they are sent in exchange time. */
    private static final DateTimeFormatter FEED_TIME =
            DateTimeFormatter.ofPattern("HH:mm:ss").withZone(ZoneOffset.ofHours(5));
    private static final int BOOK_ROWS = 10;
    private static final int FILTER_SYMBOLS = 29;

    private final Market market;
    private volatile String loginId;
    private final Set<String> quotes = new LinkedHashSet<>(), orderBooks = new LinkedHashSet<>(),
            priceBooks = new LinkedHashSet<>();
    private final Set<String> dirtyQuotes = new LinkedHashSet<>(), dirtyTops = new LinkedHashSet<>(),
            dirtyOrderBooks = new LinkedHashSet<>(), dirtyPriceBooks = new LinkedHashSet<>();
    private final List<String> lockAlerts = new ArrayList<>();
    private boolean dirtyStats;

    FeedSession(StandInServer server, Socket socket, Market market) throws IOException {
        super(server, socket, true, 20);
        this.market = market;
    }

    String loginId() {
        return loginId;
    }

    @Override
    void handle(String message) {
        String[] f = message.split("\\|", -1);
        switch (f[0].strip()) {
            case "~LOGIN" -> {
                loginId = f.length > 1 ? f[1].strip() : "";
                markStats();
            }
            case "~HB" -> { }
            case "SYMBOLREQ" -> {
                String[] symbols = f.length > 1 ? f[1].split(",") : new String[0];
                String[] types = f.length > 2 ? f[2].split(",") : new String[0];
                for (int i = 0; i < Math.min(symbols.length, types.length); i++) {
                    subscribe(symbols[i], types[i]);
                }
            }
            case "ONESYMBOLREQ" -> subscribe(get(f, 1), get(f, 2));
            case "~INDEXREQUEST" -> markStats();
            case "~SYMBOLS" -> send(symbols(get(f, 1), get(f, 2), get(f, 3)));
            case "~ONESYMBOLREQMBO" -> subscribeBook(Market.key(get(f, 1), get(f, 2)), get(f, 3).strip());
            case "C" -> unsubscribe(Market.key(get(f, 1), get(f, 2)));
            default -> StandInServer.log(name() + " has no answer for " + message);
        }
    }

    private static String get(String[] f, int index) {
        return index < f.length ? f[index] : "";
    }

    /** Plain writeUTF requests: T1/T2/T3|item (Top 25), F|SYM|block|reversal, P1|symbol|market. */
    @Override
    void handleLegacyFrame(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).strip();
        String[] f = text.split("\\|", -1);
        try {
            switch (f[0]) {
                case "T1", "T2", "T3" -> {
                    String rows = Charts.top25(market, f[0].charAt(1), get(f, 1));
                    if (!rows.isEmpty()) {
                        send(rows);
                    }
                }
                case "F" -> send(Charts.pointAndFigure(market, get(f, 1), get(f, 2), get(f, 3)));
                case "P1" -> {
                    String unknown = Charts.symbolCheck(market, get(f, 1), get(f, 2));
                    if (unknown != null) {
                        send(unknown);
                    }
                }
                default -> StandInServer.log(name() + " has no answer for " + text);
            }
        } catch (RuntimeException e) {
            StandInServer.log(name() + " failed on '" + text + "': " + e);
        }
    }

    /** Unknown symbols get no subscription, so no quote: the client leaves their row empty. */
    private void subscribe(String symbol, String type) {
        String key = Market.key(symbol, type);
        if (market.instrument(key) != null) {
            synchronized (this) {
                quotes.add(key);
                dirtyQuotes.add(key);
            }
        }
    }

    private synchronized void unsubscribe(String key) {
        quotes.remove(key);
        dirtyQuotes.remove(key);
        dirtyTops.remove(key);
    }

    /**
     * A book window sends the same request when it opens, when its symbol changes and when it
     * closes, so a close cannot be told from a return to an earlier symbol: every request
     * subscribes and sends the book now. Books of closed windows find no window at the client.
     */
    private void subscribeBook(String key, String kind) {
        if (market.instrument(key) != null) {
            boolean priceBook = kind.equalsIgnoreCase("MBP");
            synchronized (this) {
                (priceBook ? priceBooks : orderBooks).add(key);
                (priceBook ? dirtyPriceBooks : dirtyOrderBooks).add(key);
                dirtyQuotes.add(key);
            }
        }
    }

    synchronized void markStats() {
        dirtyStats = true;
    }

    /**
     * Called by the server (under the market lock) when a book or the trades of an instrument
     * changed. A trade that leaves the last price on an edge of the day's band is a lock alert
     * for every feed, subscribed or not.
     */
    synchronized void instrumentChanged(String key, boolean traded) {
        Market.Instrument i = market.instrument(key);
        if (traded && (i.last == i.upper || i.last == i.lower)) {
            lockAlerts.add(lockAlert(i));
        }
        if (quotes.contains(key) || orderBooks.contains(key) || priceBooks.contains(key)) {
            (traded ? dirtyQuotes : dirtyTops).add(key);
        }
        if (orderBooks.contains(key)) {
            dirtyOrderBooks.add(key);
        }
        if (priceBooks.contains(key)) {
            dirtyPriceBooks.add(key);
        }
        dirtyStats |= traded;
    }

    @Override
    List<String> collect() {
        List<String> fullQuotes, tops, mbo, mbp, alerts;
        boolean stats;
        synchronized (this) {
            alerts = List.copyOf(lockAlerts);
            lockAlerts.clear();
            fullQuotes = List.copyOf(dirtyQuotes);
            dirtyTops.removeAll(dirtyQuotes);
            tops = List.copyOf(dirtyTops);
            mbo = List.copyOf(dirtyOrderBooks);
            mbp = List.copyOf(dirtyPriceBooks);
            stats = dirtyStats;
            dirtyQuotes.clear();
            dirtyTops.clear();
            dirtyOrderBooks.clear();
            dirtyPriceBooks.clear();
            dirtyStats = false;
        }
        List<String> records = new ArrayList<>();
        synchronized (market) {
            fullQuotes.forEach(key -> records.add(quote(market.instrument(key))));
            tops.forEach(key -> records.add(top(market.instrument(key))));
            mbo.forEach(key -> records.add(orderBook(market.instrument(key))));
            mbp.forEach(key -> records.add(priceBook(market.instrument(key))));
            if (stats) {
                records.add(exchangeStats());
            }
        }
        records.addAll(alerts);
        return records;
    }

    /**
     * 31|SYM|TYPE|company name|price$ when it traded on the upper edge of the band, 32|… on the
     * lower: the client shows them in the Message Window while Show Locks is on.
     */
    private static String lockAlert(Market.Instrument i) {
        return (i.last == i.upper ? "31|" : "32|") + String.join("|", i.symbol, i.market, i.name, Market.money(i.last)) + "$";
    }

    /**
     * ~FEED|SYM;TYPE;0;FLAG;buyVol;buyPx;sellPx;sellVol;last;lastVol;time;prevClose;dir;avg;
     * high;low;change;totalVol$ (last, high, low, avg and change are 0.00 before the first trade).
     */
    private static String quote(Market.Instrument i) {
        long[] bid = best(i.bids), ask = best(i.asks);
        long average = i.volume == 0 ? 0 : Math.round((double) i.turnover / i.volume);
        String direction = i.volume == 0 || i.last == i.previousLast ? "=" : i.last > i.previousLast ? "+" : "-";
        String time = i.volume == 0 ? "00:00:00" : FEED_TIME.format(Instant.ofEpochMilli(i.lastTime));
        return "~FEED|" + String.join(";", i.symbol, i.market, "0", i.flag, String.valueOf(bid[1]),
                Market.money(bid[0]), Market.money(ask[0]), String.valueOf(ask[1]), Market.money(i.last),
                String.valueOf(i.lastVolume), time, Market.money(i.prevClose), direction, Market.money(average),
                Market.money(i.high), Market.money(i.low), Market.money(i.change()), String.valueOf(i.volume)) + "$";
    }

    /** ~HFEED|SYM;TYPE;buyVol;buyPx;sellPx;sellVol$ */
    private static String top(Market.Instrument i) {
        long[] bid = best(i.bids), ask = best(i.asks);
        return "~HFEED|" + String.join(";", i.symbol, i.market, String.valueOf(bid[1]), Market.money(bid[0]),
                Market.money(ask[0]), String.valueOf(ask[1])) + "$";
    }

    /** {price, volume at that price} of the best level; zeros for an empty side. */
    private static long[] best(List<Market.Order> side) {
        if (side.isEmpty()) {
            return new long[2];
        }
        long price = side.get(0).price, volume = 0;
        for (Market.Order o : side) {
            if (o.price == price) {
                volume += o.remaining;
            }
        }
        return new long[] {price, volume};
    }

    /**
     * ~MBO|SYM;TYPE;buyCount;buyRows;sellCount;sellRows;0$ with up to 10 rows per side, best
     * first, each "price,volume,orderId,orderId" (flag and key, both the order id so the client
     * can mark and open its own orders), rows joined by '|'; an empty side is a blank.
     */
    private static String orderBook(Market.Instrument i) {
        return "~MBO|" + i.symbol + ";" + i.market + ";" + i.bids.size() + ";" + orderRows(i.bids) + ";"
                + i.asks.size() + ";" + orderRows(i.asks) + ";0$";
    }

    private static String orderRows(List<Market.Order> side) {
        List<String> rows = new ArrayList<>();
        for (Market.Order o : side.subList(0, Math.min(BOOK_ROWS, side.size()))) {
            rows.add(Market.money(o.price) + "," + o.remaining + "," + o.id + "," + o.id);
        }
        return rows.isEmpty() ? " " : String.join("|", rows);
    }

    /** ~MBP|SYM;TYPE;buyLevels;buyRows;sellLevels;sellRows;0$, rows "orders,volume,price". */
    private static String priceBook(Market.Instrument i) {
        List<String> bids = levels(i.bids), asks = levels(i.asks);
        return "~MBP|" + i.symbol + ";" + i.market + ";" + bids.size() + ";" + join(bids) + ";"
                + asks.size() + ";" + join(asks) + ";0$";
    }

    private static List<String> levels(List<Market.Order> side) {
        List<String> rows = new ArrayList<>();
        for (int at = 0; at < side.size() && rows.size() < BOOK_ROWS; ) {
            long price = side.get(at).price, volume = 0;
            int count = 0;
            for (; at < side.size() && side.get(at).price == price; at++, count++) {
                volume += side.get(at).remaining;
            }
            rows.add(count + "," + volume + "," + Market.money(price));
        }
        return rows;
    }

    private static String join(List<String> rows) {
        return rows.isEmpty() ? " " : String.join("|", rows);
    }

    /**
     * ~EXG-STAT|advances;declines;unchanged;traded;then per index (Market.INDICES) name;current;
     * volume;value;high;low;change; then '*$'. Counts cover the symbols traded today; an index
     * is the plain sum of its members' last prices (previous close before a trade).
     */
    private String exchangeStats() {
        int[] breadth = market.breadth();
        int up = breadth[0], down = breadth[1], same = breadth[2];
        StringBuilder record = new StringBuilder("~EXG-STAT|" + up + ";" + down + ";" + same + ";" + (up + down + same) + ";");
        for (String name : Market.INDICES) {
            long[] x = market.index(name);
            record.append(name).append(';').append(Market.money(x[0])).append(';').append(x[2]).append(';')
                    .append(Market.money(x[3])).append(';').append(Market.money(x[4])).append(';')
                    .append(Market.money(x[5])).append(';').append(Market.money(x[0] - x[1])).append(';');
        }
        return record.append("*$").toString();
    }

    /** ~SYMBOLS|S1|...|Sn|x*$ : the client drops the last element and shows at most 29 rows. */
    private String symbols(String kind, String first, String second) {
        List<String> names = market.select(kind.strip(), first.strip(), second.strip());
        names = names.subList(0, Math.min(FILTER_SYMBOLS, names.size()));
        StringBuilder record = new StringBuilder("~SYMBOLS|");
        names.forEach(n -> record.append(n).append('|'));
        StandInServer.log(name() + " filter " + kind + " " + first + " -> " + names);
        return record.append("x*$").toString();
    }
}
