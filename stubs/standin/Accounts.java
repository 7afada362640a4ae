// Stands in for the broker's trading server: the replies of the account windows (accounts list,
// open orders, trade log, statement, portfolio, equity and margin figures, balance, accounts at
// risk, delivery), computed from the market's state.
package standin;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each method reads the state under the market lock and returns whole '$'-ended records. Money
 * is in cents and sent with 2 decimals; quantities are sent as integers. Times and dates are
 * exchange time (UTC+5), like the feed's.
 */
final class Accounts {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss").withZone(ZoneOffset.ofHours(5));
    static final DateTimeFormatter DATE = Market.DAY.withZone(ZoneOffset.ofHours(5));

    private Accounts() {
    }

    private static String money(long cents) {
        return Market.money(cents);
    }

    /** A blank field would vanish from the client's splits, so it is sent as "-". */
    private static String field(String text) {
        return text == null || text.isBlank() ? "-" : text;
    }

    /** ~CLIENTLIST|-|ACCOUNT|KATS|Name*…*end$ : the accounts the user may trade; the last piece is never read. */
    static String clientList(Market m, String user) {
        StringBuilder r = new StringBuilder("~CLIENTLIST|");
        for (Market.Account a : m.accountsOf(user)) {
            r.append("-|").append(a.code).append('|').append(a.kats).append('|').append(field(a.name)).append('*');
        }
        return r.append("end$").toString();
    }

    /**
     * ~CLIENTDETAIL|account|kats|CDC account|name|e-mail|address 1|address 2|address 3|phone|mobile$
     * for a user with a detail record (a client's account, or a dealer's own id); null otherwise.
     */
    static String clientDetail(Market m, Market.User u) {
        String[] d = m.detail(u.id);
        if (d == null) {
            return null;
        }
        Market.Account a = m.account(u.id);
        List<String> f = new ArrayList<>(List.of("~CLIENTDETAIL", u.id, a == null ? "-" : a.kats, d[0],
                a == null ? u.name : a.name));
        f.addAll(List.of(d).subList(1, 7));
        return String.join("|", f.stream().map(Accounts::field).toList()) + "$";
    }

    /**
     * ~OUTSTANDING|symbol|market|price|remaining|account|order#|side|time|-|-|id|remark|dealer|$
     * per open order of the accounts the user may trade, oldest first; none when there are none.
     * A STOPLOSS or MIT order waiting for its trigger is listed as BUY(SL) or SELL(SL) at the trigger.
     */
    static List<String> outstanding(Market m, String user) {
        List<Market.Order> open = new ArrayList<>();
        synchronized (m) {
            m.accountsOf(user).forEach(a -> open.addAll(m.openOrders(a.code)));
            open.sort(Comparator.comparingLong(o -> o.time));
            return open.stream().map(o -> "~OUTSTANDING|" + String.join("|", o.symbol, o.market, money(o.price),
                    String.valueOf(o.remaining), o.account, o.number, o.shownSide(), TIME.format(Instant.ofEpochMilli(o.time)),
                    "-", "-", o.id, field(o.remark), o.user) + "|$").toList();
        }
    }

    /**
     * ~TLOG|account|symbol|volume|price|side|time|market|order#|-|-|kats|trade key|dealer|$ per side
     * of today's trades that falls on an account the user may trade; a bare ~TLOG|$ when none.
     */
    static List<String> tradeLog(Market m, String user) {
        List<String> rows = new ArrayList<>();
        synchronized (m) {
            for (Market.Trade t : m.trades()) {
                for (boolean buy : new boolean[] {true, false}) {
                    String account = buy ? t.buyAccount() : t.sellAccount();
                    if (m.mayTrade(user, account)) {
                        Market.Order o = m.order(buy ? t.buyOrderId() : t.sellOrderId());
                        rows.add("~TLOG|" + String.join("|", account, t.symbol(), String.valueOf(t.volume()),
                                money(t.price()), o.side, TIME.format(Instant.ofEpochMilli(t.time())), t.market(), o.number,
                                "-", "-", m.account(account).kats, t.key(), o.user) + "|$");
                    }
                }
            }
        }
        return rows.isEmpty() ? List.of("~TLOG|$") : rows;
    }

    /**
     * ~LGR|account|voucher|dd-MM-yyyy|particulars|credit|debit$ : the opening balance, then the fills
     * and the pending withdrawal requests (as debits) in time order.
     */
    static List<String> ledger(Market m, Market.Account a) {
        List<Market.LedgerEntry> entries;
        synchronized (m) {
            entries = new ArrayList<>(a.ledger);
            for (Market.Withdrawal w : a.withdrawals) {
                entries.add(new Market.LedgerEntry(w.voucher(), w.time(), "CASH WITHDRAWAL REQUEST", 0, w.amount()));
            }
        }
        entries.sort(Comparator.comparingLong(Market.LedgerEntry::time)); // stable: the opening balance stays first
        return entries.stream().map(e -> "~LGR|" + String.join("|", a.code, e.voucher(),
                DATE.format(Instant.ofEpochMilli(e.time())), e.particulars(), money(e.credit()), money(e.debit())) + "$")
                .toList();
    }

    /** The instrument a symbol is valued by: its regular market if it has one. */
    private static Market.Instrument valuedBy(Market m, String symbol) {
        Market.Instrument found = null;
        for (Market.Instrument i : m.instruments()) {
            if (i.symbol.equals(symbol) && (found == null || i.market.equals("REG"))) {
                found = i;
            }
        }
        return found;
    }

    /** Last price, or the previous close before the first trade; 0 for an unknown symbol. */
    private static long price(Market m, String symbol) {
        Market.Instrument i = valuedBy(m, symbol);
        return i == null ? 0 : i.volume > 0 ? i.last : i.prevClose;
    }

    private static boolean future(Market m, String symbol) {
        Market.Instrument i = valuedBy(m, symbol);
        return i != null && i.market.equals("FUT");
    }

    private static long average(long value, long quantity) {
        return quantity == 0 ? 0 : Math.round((double) value / quantity);
    }

    /**
     * Portfolio. ~HOLDING|SESSION|symbol|bought|rate|sold|rate|pending buy|pending sell|settled|unsettled$
     * per symbol traded today or with open orders (settled: cash the day's fills moved, sold minus
     * bought; unsettled: the same for the open orders), then ~HOLDING|SECURITY|symbol|quantity|average
     * cost|sold today|rate|pending sells|margin value|market value|unrealised P/L$ per holding (quantity:
     * the holding with today's sales, which the client takes off again for the square-off; values
     * of the holding now; margin value: cost less the account's margin %).
     */
    static List<String> holding(Market m, Market.Account a) {
        List<String> rows = new ArrayList<>();
        synchronized (m) {
            // symbol -> {bought, bought value, sold, sold value, open buys, open sells, open buy value, open sell value}
            Map<String, long[]> day = new LinkedHashMap<>();
            for (Market.Trade t : m.trades()) {
                if (t.buyAccount().equals(a.code)) {
                    long[] s = day.computeIfAbsent(t.symbol(), k -> new long[8]);
                    s[0] += t.volume();
                    s[1] += t.volume() * t.price();
                }
                if (t.sellAccount().equals(a.code)) {
                    long[] s = day.computeIfAbsent(t.symbol(), k -> new long[8]);
                    s[2] += t.volume();
                    s[3] += t.volume() * t.price();
                }
            }
            for (Market.Order o : m.openOrders(a.code)) {
                long[] s = day.computeIfAbsent(o.symbol, k -> new long[8]);
                s[o.buy() ? 4 : 5] += o.remaining;
                s[o.buy() ? 6 : 7] += o.remaining * o.price;
            }
            day.forEach((symbol, s) -> rows.add("~HOLDING|SESSION|" + String.join("|", symbol, String.valueOf(s[0]),
                    money(average(s[1], s[0])), String.valueOf(s[2]), money(average(s[3], s[2])), String.valueOf(s[4]),
                    String.valueOf(s[5]), money(s[3] - s[1]), money(s[7] - s[6])) + "$"));
            Market.Margin terms = m.margin(a.code);
            a.holdings.forEach((symbol, h) -> {
                long[] s = day.getOrDefault(symbol, new long[8]);
                if (h[0] != 0 || s[2] != 0) {
                    long cost = h[0] * h[1], value = h[0] * price(m, symbol);
                    long margin = future(m, symbol) ? terms.future() : terms.regular();
                    rows.add("~HOLDING|SECURITY|" + String.join("|", symbol, String.valueOf(h[0] + s[2]), money(h[1]),
                            String.valueOf(s[2]), money(average(s[3], s[2])), String.valueOf(s[5]),
                            money(cost * (10000 - margin) / 10000), money(value), money(value - cost)) + "$");
                }
            });
        }
        return rows;
    }

    /**
     * The 22 figures of the Net Equity window, v[1]..v[22] (v[0] unused), in cents except v[11],
     * v[12] (margin % in hundredths) and v[13], v[14] (margin policy 1..3). Regular means every
     * market but FUT. v1 cash, v2 credit limit, v3 open regular buys, v4 / v5 exposure (market
     * value of the holdings, long or short, plus open buys and short sells), v6 / v7 unrealised
     * P/L, v8 market value of the regular holdings, v9 / v10 margin value (cost less margin %),
     * v15 cash limit (v1 + v2 - v18 - v20), v16 / v17 trade limit (net equity * 100 / margin % -
     * exposure; net equity as the client adds it: v6 + v2 + v1 + v9, v7 + v2 + v1 + v10), v18
     * pending withdrawals, v19 value sold today, v20 open buys, v21 futures profit not paid out,
     * v22 0 (nothing else counts in the stand-in).
     */
    static long[] figures(Market m, Market.Account a) {
        long[] v = new long[23];
        synchronized (m) {
            Market.Margin terms = m.margin(a.code);
            long[] value = new long[2], cost = new long[2], gross = new long[2], buys = new long[2], sells = new long[2];
            a.holdings.forEach((symbol, h) -> {
                int g = future(m, symbol) ? 1 : 0;
                long worth = h[0] * price(m, symbol);
                value[g] += worth;
                cost[g] += h[0] * h[1];
                gross[g] += Math.abs(worth);
            });
            for (Market.Order o : m.openOrders(a.code)) {
                int g = o.market.equals("FUT") ? 1 : 0;
                if (!o.side.equals("SELL")) { // a plain sell gives up a holding already counted
                    (o.buy() ? buys : sells)[g] += o.price * o.remaining;
                }
            }
            for (Market.Trade t : m.trades()) {
                v[19] += t.sellAccount().equals(a.code) ? t.price() * t.volume() : 0;
            }
            for (Market.Withdrawal w : a.withdrawals) {
                v[18] += w.amount();
            }
            v[1] = a.cash;
            v[2] = terms.credit();
            v[3] = buys[0];
            v[4] = gross[0] + buys[0] + sells[0];
            v[5] = gross[1] + buys[1] + sells[1];
            v[6] = value[0] - cost[0];
            v[7] = value[1] - cost[1];
            v[8] = value[0];
            v[9] = cost[0] * (10000 - terms.regular()) / 10000;
            v[10] = cost[1] * (10000 - terms.future()) / 10000;
            v[11] = terms.regular();
            v[12] = terms.future();
            v[13] = terms.regularPolicy();
            v[14] = terms.futurePolicy();
            v[20] = buys[0] + buys[1];
            v[15] = Math.max(0, v[1] + v[2] - v[18] - v[20]);
            v[16] = Math.max(0, (v[6] + v[2] + v[1] + v[9]) * 10000 / v[11] - v[4]);
            v[17] = Math.max(0, (v[7] + v[2] + v[1] + v[10]) * 10000 / v[12] - v[5]);
            v[21] = Math.max(0, v[7]);
        }
        return v;
    }

    /** <tag>|account|v1|…|v22$ for ~EQUATION and ~MARGINEQ. */
    static String figuresLine(String tag, Market m, Market.Account a) {
        long[] v = figures(m, a);
        StringBuilder r = new StringBuilder(tag).append('|').append(a.code);
        for (int i = 1; i <= 22; i++) {
            r.append('|').append(i == 13 || i == 14 ? String.valueOf(v[i]) : money(v[i]));
        }
        return r.append('$').toString();
    }

    /** ~BALANCE|account|available$ : cash less open buys and pending withdrawals. */
    static String balance(Market m, Market.Account a) {
        return "~BALANCE|" + a.code + "|" + money(m.available(a)) + "$";
    }

    /**
     * ~RISK|account|margin %|REG or FUT|…$ for the accounts of the user whose net equity is below
     * their margin % of the exposure (margin % sent: net equity * 100 / exposure); null when none.
     */
    static String risk(Market m, String user) {
        StringBuilder r = new StringBuilder("~RISK");
        for (Market.Account a : m.accountsOf(user)) {
            long[] v = figures(m, a);
            long[] equity = {v[6] + v[2] + v[1] + v[9], v[7] + v[2] + v[1] + v[10]};
            for (int g = 0; g < 2; g++) {
                long exposure = v[4 + g];
                if (exposure > 0 && equity[g] * 10000 < v[11 + g] * exposure) {
                    r.append('|').append(a.code).append('|').append(money(equity[g] * 10000 / exposure))
                            .append('|').append(g == 0 ? "REG" : "FUT");
                }
            }
        }
        return r.length() == 5 ? null : r.append("|$").toString();
    }

    /** M0|symbol|net|marked|$ per futures holding of the account with a net quantity (deliverable contracts). */
    static List<String> delivery(Market m, Market.Account a) {
        List<String> rows = new ArrayList<>();
        synchronized (m) {
            a.holdings.forEach((symbol, h) -> {
                if (h[0] != 0 && future(m, symbol)) {
                    long marked = Math.min(a.marks.getOrDefault(symbol, 0L), Math.abs(h[0]));
                    rows.add("M0|" + symbol + "|" + h[0] + "|" + marked + "|$");
                }
            });
        }
        return rows;
    }
}
