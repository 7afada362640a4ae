// Stands in for the broker's trading server: its state (users, accounts, symbols, order books,
// trades, ledgers) and the matching engine that changes it.
package standin;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * All state of the stand-in, loaded from a plain data file (see stubs/standin.txt) and changed
 * by order requests. Money is held in cents (long). Every public method is synchronized on this
 * object; listeners are called while that lock is held and must only queue work.
 */
public final class Market {

    /** Receives what the engine does. Called under the market lock: must not block. */
    public interface Listener {
        void orderEvent(OrderEvent event);

        void instrumentChanged(String key, boolean traded);
    }

    /**
     * An order request as read from the wire; the texts are as sent. For STOPLOSS and MIT the price
     * is the trigger and limitPrice the price a stop-loss enters the book at.
     */
    public record Request(char action, String user, String account, String symbol, String market,
            String side, String type, String volume, String price, String remark,
            String orderId, String orderNumber, String problem, String limitPrice) {

        /** A request without a limit price (one not of type STOPLOSS). */
        public Request(char action, String user, String account, String symbol, String market, String side,
                String type, String volume, String price, String remark, String orderId, String orderNumber, String problem) {
            this(action, user, account, symbol, market, side, type, volume, price, remark, orderId, orderNumber, problem, "");
        }
    }

    /** A snapshot of an order at the time of an event. Prices in cents. */
    public record OrderInfo(String id, String number, String account, String kats, String user,
            String symbol, String market, String side, String type, long price, long volume,
            long remaining, String remark) {
    }

    /**
     * code: I queued, P partially filled or changed, E filled (the fill that completes the
     * order), C cancelled, R / RCX / RCH refused (new, cancel, change). requester: the user whose
     * request caused the event.
     */
    public record OrderEvent(String code, String text, OrderInfo order, long fillQty, long fillPrice,
            String tradeKey, long time, String requester) {

        public boolean refusal() {
            return code.startsWith("R");
        }
    }

    public record Trade(String key, long time, String symbol, String market, long price, long volume,
            String buyAccount, String sellAccount, String buyOrderId, String sellOrderId) {
    }

    public record LedgerEntry(String voucher, long time, String particulars, long credit, long debit) {
    }

    /** A cash withdrawal request, pending until cancelled. */
    record Withdrawal(String voucher, long time, long amount) {
    }

    /** One past day of a symbol; prices in cents. */
    public record Bar(String date, long open, long high, long low, long close, long volume) {
    }

    /** Margin terms of an account: credit limit in cents, margins in hundredths of a percent. */
    record Margin(long credit, long regular, long future, int regularPolicy, int futurePolicy) {
    }

    /** The index blocks of the exchange statistics, in the client's order. */
    public static final List<String> INDICES = List.of("KSE100", "ALLSHR", "KSE30", "KMI30", "KMIALLSHR", "BKTi", "OGTi");

    static final String OPEN = "OPEN", FILLED = "FILLED", CANCELLED = "CANCELLED", REJECTED = "REJECTED";

    static final class User {
        String id, password, pin, type, from, name;
        boolean locked, rights;
    }

    static final class Account {
        String code, kats, name;
        long cash;
        final List<String> owners = new ArrayList<>();
        final Map<String, long[]> holdings = new LinkedHashMap<>(); // symbol -> {quantity, average cost}
        final List<LedgerEntry> ledger = new ArrayList<>();
        final List<Withdrawal> withdrawals = new ArrayList<>();
        final Map<String, Long> marks = new LinkedHashMap<>(); // symbol -> quantity marked for delivery
    }

    static final class Instrument {
        String symbol, market, sector, name, flag, cot;
        long lot, prevClose, lower, upper;
        Set<String> indices;
        long last, previousLast, lastVolume, lastTime, high, low, volume, turnover;
        final List<Order> bids = new ArrayList<>(), asks = new ArrayList<>();
        final List<Order> stops = new ArrayList<>(); // untriggered STOPLOSS and MIT orders, oldest first

        String key() {
            return Market.key(symbol, market);
        }

        long change() {
            return volume == 0 ? 0 : last - prevClose;
        }

        /** Membership of an index; ALLSHR holds every REG symbol; KMIALL, the Market Watch's name, is KMIALLSHR. */
        boolean in(String index) {
            String name = index.toUpperCase(Locale.ROOT).replaceAll("^KMIALL$", "KMIALLSHR");
            return market.equals("REG") && (name.equals("ALLSHR") || indices.contains(name));
        }
    }

    static final class Order {
        String id, number, account, user, symbol, market, side, type, remark, state;
        long price, volume, remaining, priority, time, limit; // an untriggered order's price is its trigger

        boolean buy() {
            return side.equals("BUY") || side.equals("LBUY");
        }

        /** A STOPLOSS or MIT order not triggered yet: it waits outside the book (Instrument.stops). */
        boolean waiting() {
            return type.equals("STOPLOSS") || type.equals("MIT");
        }

        /** The side Outstanding Orders lists: BUY(SL) or SELL(SL) while the order waits. */
        String shownSide() {
            return waiting() ? (buy() ? "BUY(SL)" : "SELL(SL)") : side;
        }

        boolean marketOrder() {
            return type.equals("MARKET");
        }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Instrument> instruments = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Trade> trades = new ArrayList<>();
    private final List<Order> triggered = new ArrayList<>(); // stop orders a trade reached, to enter their book
    private final Map<String, long[]> indexRange = new HashMap<>(); // index -> {high, low}
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private String version = "";
    private String[] server = {"Server", "-", "-", "-", "-", "-"}; // name, address, city, phone, e-mail, agreement
    private String capitalStake = "", download = "";
    private final Map<String, String[]> details = new HashMap<>(); // account or user -> detail fields
    private final Map<String, Margin> margins = new HashMap<>(); // account or "*" -> terms
    private final Map<String, List<Bar>> days = new LinkedHashMap<>(); // symbol -> past days, oldest first
    private long withdrawalCount;
    private long orderCount, tradeCount, priorityCount;
    private String requester = "-";

    private Market() {
    }

    // ---------------------------------------------------------------- loading

    /** Loads the data file; throws IllegalArgumentException naming the line of any error. */
    public static Market load(Path file) throws IOException {
        Market m = new Market();
        Map<String, String[]> restingOrders = new LinkedHashMap<>(); // "file line n" -> fields
        m.read(file, restingOrders);
        m.checkClientAccounts();
        for (Map.Entry<String, String[]> entry : restingOrders.entrySet()) {
            String[] f = entry.getValue();
            String refused = f.length != 7 ? "expected 6 fields" : null;
            if (refused == null) {
                Account account = m.accounts.get(f[1]);
                String user = account == null ? "-" : account.owners.get(0);
                refused = m.process(new Request('D', user, f[1], f[2], f[3], f[4], "LIMIT", f[6], f[5],
                        "-", "", "", null));
            }
            if (refused != null) {
                throw new IllegalArgumentException(entry.getKey() + ": order refused: " + refused);
            }
        }
        return m;
    }

    /** Reads the records of one file (and of the files its "history" lines name). */
    private void read(Path file, Map<String, String[]> restingOrders) throws IOException {
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        for (int n = 1; n <= lines.size(); n++) {
            String line = lines.get(n - 1).strip();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = Arrays.stream(line.split("\\|", -1)).map(String::strip).toArray(String[]::new);
            try {
                switch (f[0].toLowerCase(Locale.ROOT)) {
                    case "version" -> version = field(f, 1, 2);
                    case "user" -> loadUser(f);
                    case "account" -> loadAccount(f);
                    case "holding" -> loadHolding(f);
                    case "symbol" -> loadSymbol(f);
                    case "order" -> restingOrders.put(file + " line " + n, f);
                    case "server" -> {
                        field(f, 0, 7);
                        server = Arrays.copyOfRange(f, 1, 7);
                    }
                    case "capitalstake" -> capitalStake = field(f, 1, 2);
                    case "download" -> download = file.resolveSibling(field(f, 1, 2)).toString();
                    case "history" -> read(file.resolveSibling(field(f, 1, 2)), restingOrders);
                    case "day" -> loadDay(f);
                    case "detail" -> details.put(field(f, 1, 9), Arrays.copyOfRange(f, 2, 9));
                    case "margin" -> loadMargin(f);
                    default -> throw new IllegalArgumentException("unknown record '" + f[0] + "'");
                }
            } catch (RuntimeException e) {
                throw new IllegalArgumentException(file + " line " + n + ": " + e.getMessage(), e);
            }
        }
    }

    private static String field(String[] f, int index, int count) {
        if (f.length != count) {
            throw new IllegalArgumentException("expected " + (count - 1) + " fields");
        }
        return f[index];
    }

    private void loadUser(String[] f) {
        field(f, 0, 9);
        User u = new User();
        u.id = f[1];
        u.password = f[2];
        u.pin = f[3];
        u.type = f[4].toUpperCase(Locale.ROOT);
        u.locked = yes(f[5]);
        u.rights = yes(f[6]);
        u.from = f[7];
        u.name = f[8];
        if (!List.of("C", "V", "M", "N").contains(u.type)) {
            throw new IllegalArgumentException("user type must be C, V, M or N");
        }
        users.put(u.id, u);
    }

    private void loadAccount(String[] f) {
        field(f, 0, 6);
        Account a = new Account();
        a.code = f[1];
        a.kats = f[2];
        a.cash = cents(f[3]);
        for (String owner : f[4].split(",")) {
            if (!users.containsKey(owner.strip())) {
                throw new IllegalArgumentException("unknown owner " + owner);
            }
            a.owners.add(owner.strip());
        }
        a.name = f[5];
        a.ledger.add(new LedgerEntry("OB", System.currentTimeMillis(), "OPENING BALANCE",
                Math.max(a.cash, 0), Math.max(-a.cash, 0)));
        accounts.put(a.code, a);
    }

    private void loadHolding(String[] f) {
        field(f, 0, 5);
        Account a = accounts.get(f[1]);
        if (a == null) {
            throw new IllegalArgumentException("unknown account " + f[1]);
        }
        a.holdings.put(f[2].toUpperCase(Locale.ROOT), new long[] {Long.parseLong(f[3]), cents(f[4])});
    }

    private void loadSymbol(String[] f) {
        field(f, 0, 10);
        Instrument i = new Instrument();
        i.symbol = f[1].toUpperCase(Locale.ROOT);
        i.market = f[2].toUpperCase(Locale.ROOT);
        i.lot = Long.parseLong(f[3]);
        i.prevClose = cents(f[4]);
        i.indices = new LinkedHashSet<>(f[5].equals("-") ? List.of()
                : List.of(f[5].toUpperCase(Locale.ROOT).split("\\s*,\\s*")));
        i.flag = f[6].equalsIgnoreCase("SPOT") ? "SPOT" : "-";
        i.cot = yes(f[7]) ? "Y" : "N";
        i.sector = f[8];
        i.name = f[9];
        if (i.lot <= 0 || i.prevClose <= 0) {
            throw new IllegalArgumentException("lot and previous close must be positive");
        }
        i.lower = bandEdge(i.prevClose, i.market, -1);
        i.upper = bandEdge(i.prevClose, i.market, +1);
        instruments.put(i.key(), i);
    }

    private void loadMargin(String[] f) {
        field(f, 0, 7);
        Margin m = new Margin(cents(f[2]), cents(f[3]), cents(f[4]), Integer.parseInt(f[5]), Integer.parseInt(f[6]));
        if (m.regular <= 0 || m.future <= 0 || m.regular > 10000 || m.future > 10000
                || m.regularPolicy < 1 || m.regularPolicy > 3 || m.futurePolicy < 1 || m.futurePolicy > 3) {
            throw new IllegalArgumentException("margins must be 0 < % <= 100 and policies 1, 2 or 3");
        }
        margins.put(f[1], m);
    }

    /** A past day: "day | SYMBOL | dd-MM-yyyy | open | high | low | close | volume", oldest first. */
    private void loadDay(String[] f) {
        field(f, 0, 8);
        LocalDate.parse(f[2], DAY);
        days.computeIfAbsent(f[1].toUpperCase(Locale.ROOT), k -> new ArrayList<>())
                .add(new Bar(f[2], cents(f[3]), cents(f[4]), cents(f[5]), cents(f[6]), Long.parseLong(f[7])));
    }

    /** A type C user trades only its own account, whose code is its user id. */
    private void checkClientAccounts() {
        for (User u : users.values()) {
            if (!u.type.equals("C")) {
                continue;
            }
            if (!accounts.containsKey(u.id)) {
                throw new IllegalArgumentException("client user " + u.id + " has no account " + u.id);
            }
            for (Account a : accounts.values()) {
                if (a.owners.contains(u.id) != a.code.equals(u.id)) {
                    throw new IllegalArgumentException("client user " + u.id + " must own exactly account " + u.id);
                }
            }
        }
    }

    private static boolean yes(String text) {
        return text.equalsIgnoreCase("Y");
    }

    // ---------------------------------------------------------------- prices and band

    /** Parses a money text to cents; null when it is not a number with at most 2 decimals. */
    static Long parseCents(String text) {
        try {
            return new BigDecimal(text.strip()).movePointRight(2).setScale(0, RoundingMode.UNNECESSARY).longValueExact();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static long cents(String text) {
        Long value = parseCents(text);
        if (value == null) {
            throw new IllegalArgumentException("not an amount: " + text);
        }
        return value;
    }

    static String money(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    /** Dates of the ledger and of the daily history. */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    static Long parseLong(String text) {
        try {
            return Long.parseLong(text.strip());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String key(String symbol, String market) {
        return symbol.strip().toUpperCase(Locale.ROOT) + "|" + market.strip().toUpperCase(Locale.ROOT);
    }

    /**
     * One edge of the day's price band, computed in float like the client's plusMargin and
     * minusMargin once a login has set the regular market to 5 %: max(close * percent / 100,
     * minimum), percent 7.5 for FUT and 5 otherwise, minimum 1, then rounded half-up to 2 decimals.
     */
    static long bandEdge(long prevClose, String market, int sign) {
        float close = Float.parseFloat(money(prevClose));
        float percent = market.equals("FUT") ? 7.5f : 5.0f;
        float margin = Math.max(close * percent / 100, 1.0f);
        float edge = sign > 0 ? close + margin : close - margin;
        return new BigDecimal(edge).setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValueExact();
    }

    static String sideName(String text) {
        return switch (text.strip().toUpperCase(Locale.ROOT)) {
            case "1Y", "BUY" -> "BUY";
            case "2Y", "SELL" -> "SELL";
            case "GY", "LBUY" -> "LBUY";
            case "5N", "SHORT" -> "SHORT";
            default -> null;
        };
    }

    // ---------------------------------------------------------------- queries

    public synchronized String version() {
        return version;
    }

    synchronized User user(String id) {
        return users.get(id);
    }

    synchronized Instrument instrument(String key) {
        return instruments.get(key);
    }

    synchronized Collection<Instrument> instruments() {
        return List.copyOf(instruments.values());
    }

    /** The users who may trade the account (its owner and dealers); empty when unknown. */
    public synchronized List<String> ownersOf(String account) {
        Account a = accounts.get(account);
        return a == null ? List.of() : List.copyOf(a.owners);
    }

    public synchronized long cash(String account) {
        return accounts.get(account).cash;
    }

    /** Quantity of a symbol held by the account; negative after short sales. */
    public synchronized long holding(String account, String symbol) {
        long[] h = accounts.get(account).holdings.get(symbol.toUpperCase(Locale.ROOT));
        return h == null ? 0 : h[0];
    }

    public synchronized long averageCost(String account, String symbol) {
        long[] h = accounts.get(account).holdings.get(symbol.toUpperCase(Locale.ROOT));
        return h == null ? 0 : h[1];
    }

    public synchronized List<LedgerEntry> ledger(String account) {
        return List.copyOf(accounts.get(account).ledger);
    }

    public synchronized List<Trade> trades() {
        return List.copyOf(trades);
    }

    /** All orders ever accepted or refused, oldest first. */
    public synchronized List<OrderInfo> orders() {
        return orders.values().stream().map(this::info).toList();
    }

    /** Open orders of one side of a book, best first. */
    public synchronized List<OrderInfo> book(String symbol, String market, boolean buySide) {
        Instrument i = instruments.get(key(symbol, market));
        return i == null ? List.of() : (buySide ? i.bids : i.asks).stream().map(this::info).toList();
    }

    /** Current state of an order: OPEN, FILLED, CANCELLED or REJECTED; null when unknown. */
    public synchronized String state(String orderId) {
        Order o = orders.get(orderId);
        return o == null ? null : o.state;
    }

    /** {current, previous, volume, value, high, low}, all in cents except the volume. */
    public synchronized long[] index(String name) {
        long current = 0, previous = 0, volume = 0, value = 0;
        for (Instrument i : instruments.values()) {
            if (i.in(name)) {
                current += i.volume == 0 ? i.prevClose : i.last;
                previous += i.prevClose;
                volume += i.volume;
                value += i.turnover;
            }
        }
        long[] range = indexRange.getOrDefault(name, new long[] {previous, previous});
        return new long[] {current, previous, volume, value, range[0], range[1]};
    }

    // ---------------------------------------------------------------- account windows (see Accounts, Charts)

    /** Name, address, city, phone, e-mail and agreement text of the broker. */
    synchronized String[] server() {
        return server.clone();
    }

    /** The analytics page of the data file with "{user}" replaced by the user id. */
    synchronized String capitalStake(String user) {
        return capitalStake.replace("{user}", user);
    }

    /** The file served as the update download, or "" when the data file names none. */
    synchronized String download() {
        return download;
    }

    /** CDC account, e-mail, three address lines, phone and mobile of an account or user; null when none. */
    synchronized String[] detail(String id) {
        return details.get(id);
    }

    synchronized Margin margin(String account) {
        Margin m = margins.getOrDefault(account, margins.get("*"));
        return m != null ? m : new Margin(0, 10000, 10000, 3, 3); // no terms: cash only
    }

    /** The past days of a symbol from the history file, oldest first (today's bar is not among them). */
    public synchronized List<Bar> days(String symbol) {
        return days.getOrDefault(symbol, List.of());
    }

    synchronized Account account(String code) {
        return accounts.get(code);
    }

    /** The accounts the user may trade, in the order of the data file. */
    synchronized List<Account> accountsOf(String user) {
        return accounts.values().stream().filter(a -> a.owners.contains(user)).toList();
    }

    synchronized boolean mayTrade(String user, String account) {
        Account a = accounts.get(account);
        return a != null && a.owners.contains(user);
    }

    synchronized Order order(String id) {
        return orders.get(id);
    }

    /** The open orders of an account, oldest first. */
    synchronized List<Order> openOrders(String account) {
        return orders.values().stream().filter(o -> o.state.equals(OPEN) && o.account.equals(account)).toList();
    }

    /** Cash minus open buys minus pending withdrawals. */
    synchronized long available(Account a) {
        long value = a.cash;
        for (Order o : openOrders(a.code)) {
            value -= o.buy() ? o.price * o.remaining : 0;
        }
        for (Withdrawal w : a.withdrawals) {
            value -= w.amount();
        }
        return value;
    }

    /** Records a withdrawal request; returns the reason it was refused, or null. */
    synchronized String withdraw(Account a, String amountText) {
        Long amount = parseCents(amountText);
        if (amount == null || amount <= 0) {
            return "Amount must be a positive number with at most 2 decimals";
        }
        if (amount > available(a)) {
            return "Amount " + money(amount) + " is above the available balance of " + money(available(a));
        }
        a.withdrawals.add(new Withdrawal(String.format("W%06d", ++withdrawalCount), System.currentTimeMillis(), amount));
        return null;
    }

    /** Cancels every withdrawal request of the account; returns how many there were. */
    synchronized int cancelWithdrawals(Account a) {
        int count = a.withdrawals.size();
        a.withdrawals.clear();
        return count;
    }

    /**
     * Adds (M1) or takes back (M2) a quantity marked for delivery of a futures holding; returns
     * the reason it was refused, or null. The marked total stays between 0 and the net holding.
     */
    synchronized String mark(Account a, String symbol, String quantityText, boolean add) {
        Long quantity = parseLong(quantityText);
        long net = Math.abs(a.holdings.getOrDefault(symbol, new long[2])[0]);
        long marked = a.marks.getOrDefault(symbol, 0L);
        if (quantity == null || quantity <= 0) {
            return "Invalid quantity " + quantityText + " for " + symbol;
        }
        if (add ? marked + quantity > net : quantity > marked) {
            return add ? "Marked quantity of " + symbol + " would exceed the holding of " + net
                    : "Only " + marked + " " + symbol + " are marked";
        }
        a.marks.put(symbol, marked + (add ? quantity : -quantity));
        return null;
    }

    /** Changes a user's password (PIN when pin is true) after checking the old one; returns the refusal or null. */
    synchronized String change(String userId, boolean pin, String old, String fresh, String confirm) {
        User u = users.get(userId);
        if (u == null || !old.equals(pin ? u.pin : u.password)) {
            return pin ? "Invalid old Pin" : "Invalid old Password";
        }
        if (!fresh.equals(confirm)) {
            return pin ? "New Pin and confirm Pin are different" : "New Password and confirm Password are different";
        }
        if (pin ? !fresh.matches("[0-9]{1,4}") : fresh.isEmpty() || fresh.length() > 20 || fresh.matches(".*[|$*\\s].*")) {
            return pin ? "Pin must be 1 to 4 digits" : "Password must be 1 to 20 characters without blanks, '|', '$' or '*'";
        }
        if (pin) {
            u.pin = fresh;
        } else {
            u.password = fresh;
        }
        return null;
    }

    /** {advances, declines, unchanged} among the instruments traded today. */
    public synchronized int[] breadth() {
        int[] counts = new int[3];
        for (Instrument i : instruments.values()) {
            if (i.volume > 0) {
                counts[i.change() > 0 ? 0 : i.change() < 0 ? 1 : 2]++;
            }
        }
        return counts;
    }

    /** Symbol names for a Market Watch filter, in the order the client should show them. */
    synchronized List<String> select(String kind, String first, String second) {
        List<Instrument> all = new ArrayList<>(instruments.values());
        List<Instrument> traded = all.stream().filter(i -> i.volume > 0).toList();
        Comparator<Instrument> byPercent = Comparator.comparingDouble(i -> (double) i.change() / i.prevClose);
        List<Instrument> chosen = switch (kind.toUpperCase(Locale.ROOT)) {
            case "INDEX" -> all.stream().filter(i -> i.in(first)).toList();
            case "SECTOR" -> all.stream().filter(i -> i.sector.equalsIgnoreCase(first)).toList();
            case "GAINERS" -> traded.stream().filter(i -> i.change() > 0)
                    .sorted(first.toUpperCase(Locale.ROOT).contains("PERCENT") ? byPercent.reversed()
                            : Comparator.comparingLong(Instrument::change).reversed()).toList();
            case "LOSERS" -> traded.stream().filter(i -> i.change() < 0)
                    .sorted(first.toUpperCase(Locale.ROOT).contains("PERCENT") ? byPercent
                            : Comparator.comparingLong(Instrument::change)).toList();
            case "VOLUMELEADERS" -> traded.stream().filter(i -> inRange(i.last, first, second))
                    .sorted(Comparator.comparingLong((Instrument i) -> i.volume).reversed()).toList();
            case "SPOT" -> all.stream().filter(i -> i.flag.equals("SPOT")).toList();
            case "CAP" -> traded.stream().filter(i -> i.last == i.upper).toList();
            case "FLOOR" -> traded.stream().filter(i -> i.last == i.lower).toList();
            default -> List.of();
        };
        return chosen.stream().map(i -> i.symbol).distinct().toList();
    }

    /** True when the price lies between the two amounts (rupees); blank or bad texts do not limit. */
    private static boolean inRange(long price, String low, String high) {
        Long from = parseCents(low), to = parseCents(high);
        return (from == null || price >= from) && (to == null || price <= to);
    }

    // ---------------------------------------------------------------- engine

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * Carries out a new order (D), a cancel (F) or a change (G). Returns null when it was
     * carried out, else the reason it was refused. Either way the events have been sent.
     */
    public synchronized String process(Request r) {
        requester = r.user();
        String refused = switch (r.action()) {
            case 'D' -> place(r);
            case 'F' -> cancel(r);
            case 'G' -> change(r);
            default -> throw new IllegalArgumentException("unknown order action " + r.action());
        };
        // the stop orders its trades reached, in turn: a stop-loss enters its book as a LIMIT order at
        // its limit price, an MIT as a MARKET order
        while (!triggered.isEmpty()) {
            Order o = triggered.remove(0);
            o.price = o.type.equals("MIT") ? 0 : o.limit;
            o.type = o.type.equals("MIT") ? "MARKET" : "LIMIT";
            o.priority = ++priorityCount;
            emit("I", "Order triggered and queued", o, 0, 0, "-");
            Instrument i = instruments.get(key(o.symbol, o.market));
            changed(i, enter(o, i));
        }
        return refused;
    }

    private String place(Request r) {
        Order o = fromRequest(r);
        o.id = String.valueOf(1000000 + ++orderCount);
        o.time = System.currentTimeMillis();
        o.number = "O" + (accounts.containsKey(o.user) || o.user.length() < 3 ? "SLF"
                : o.user.substring(0, 3).toUpperCase(Locale.ROOT)) + String.format("%06d", orderCount);
        if (o.marketOrder()) {
            o.price = 0;
        }
        String refused = r.problem() != null ? r.problem() : refuseNew(o, r);
        if (refused != null) {
            o.state = REJECTED;
            orders.put(o.id, o);
            emit("R", refused, o, 0, 0, "-");
            return refused;
        }
        Instrument i = instruments.get(key(o.symbol, o.market));
        o.state = OPEN;
        orders.put(o.id, o);
        o.remaining = o.volume;
        o.priority = ++priorityCount;
        emit("I", "Order queued", o, 0, 0, "-");
        if (o.waiting()) {
            i.stops.add(o); // until a trade in its book reaches its trigger (see fill)
        }
        changed(i, !o.waiting() && enter(o, i));
        return null;
    }

    /** Matches an order come to its book; a LIMIT order rests what is left, any other is cancelled. */
    private boolean enter(Order o, Instrument i) {
        // FOK trades only when it fills whole at once; MARKET, IOC and FOK never rest
        boolean traded = (!o.type.equals("FOK") || fillable(o, i) >= o.volume) && match(o, i);
        if (o.remaining > 0) {
            if (!o.type.equals("LIMIT")) {
                o.state = CANCELLED;
                emit("C", o.marketOrder() ? "Order cancelled, no more opposite orders"
                        : "Order cancelled, not filled at once", o, 0, 0, "-");
            } else {
                rest(o, i);
            }
        }
        return traded;
    }

    private String refuseNew(Order o, Request r) {
        if (sideName(r.side()) == null) {
            return "Invalid side " + o.side;
        }
        Instrument i = instruments.get(key(o.symbol, o.market));
        if (i == null) {
            return "Unknown symbol " + o.symbol + " in market " + o.market;
        }
        Account a = accounts.get(o.account);
        if (a == null) {
            return "Unknown account " + o.account;
        }
        if (!a.owners.contains(o.user)) {
            return "Account " + o.account + " not allowed for user " + o.user;
        }
        if (!List.of("LIMIT", "MARKET", "IOC", "FOK", "STOPLOSS", "MIT").contains(o.type)) {
            return "Order type " + o.type + " not supported";
        }
        String refused = refuseVolumeOrPrice(i, parseLong(r.volume()), parseCents(r.price()), o.marketOrder());
        if (refused != null) {
            return refused;
        }
        if (o.type.equals("STOPLOSS") && (o.limit < i.lower || o.limit > i.upper)) {
            return "Limit price outside the day's band " + money(i.lower) + " - " + money(i.upper);
        }
        return refuseFunds(a, i, o.buy(), o.side, o.marketOrder() || o.type.equals("MIT") ? i.upper
                : o.type.equals("STOPLOSS") ? o.limit : o.price, o.volume, null);
    }

    private static String refuseVolumeOrPrice(Instrument i, Long volume, Long price, boolean marketOrder) {
        if (volume == null || volume <= 0 || volume % i.lot != 0) {
            return "Volume must be a positive multiple of the lot of " + i.lot;
        }
        if (marketOrder) {
            return null;
        }
        if (price == null || price <= 0) {
            return "Invalid price";
        }
        if (price < i.lower || price > i.upper) {
            return "Price outside the day's band " + money(i.lower) + " - " + money(i.upper);
        }
        return null;
    }

    /** Cash for buys and holdings for sells (not short sells), counting the account's open orders. */
    private String refuseFunds(Account a, Instrument i, boolean buy, String side, long price, long volume, Order except) {
        long reserved = 0;
        for (Order o : orders.values()) {
            if (o != except && o.state.equals(OPEN) && o.account.equals(a.code) && o.buy() == buy
                    && (buy || o.side.equals("SELL") && o.symbol.equals(i.symbol))) {
                reserved += buy ? o.price * o.remaining : o.remaining;
            }
        }
        if (buy && price * volume > a.cash - reserved) {
            return "Insufficient cash: " + money(price * volume) + " needed, " + money(a.cash - reserved) + " available";
        }
        if (side.equals("SELL")) {
            long[] h = a.holdings.get(i.symbol);
            long free = (h == null ? 0 : h[0]) - reserved;
            if (volume > free) {
                return "Insufficient holdings: " + volume + " needed, " + Math.max(free, 0) + " available";
            }
        }
        return null;
    }

    private String cancel(Request r) {
        Order o = find(r);
        String refused = r.problem() != null ? r.problem() : refuseExisting(o, r);
        if (refused != null) {
            emit("RCX", refused, visible(o, r) ? o : fromRequest(r), 0, 0, "-");
            return refused;
        }
        Instrument i = instruments.get(key(o.symbol, o.market));
        (o.buy() ? i.bids : i.asks).remove(o);
        i.stops.remove(o);
        o.state = CANCELLED;
        emit("C", "Order cancelled", o, 0, 0, "-");
        changed(i, false);
        return null;
    }

    private String change(Request r) {
        Order o = find(r);
        String refused = r.problem() != null ? r.problem() : refuseExisting(o, r);
        Long volume = parseLong(r.volume());
        Long price = parseCents(r.price());
        Instrument i = o == null ? null : instruments.get(key(o.symbol, o.market));
        if (refused == null) {
            refused = refuseVolumeOrPrice(i, volume, price, false);
        }
        if (refused == null) {
            refused = refuseFunds(accounts.get(o.account), i, o.buy(), o.side, price, volume, o);
        }
        if (refused != null) {
            emit("RCH", refused, visible(o, r) ? o : fromRequest(r), 0, 0, "-");
            return refused;
        }
        (o.buy() ? i.bids : i.asks).remove(o);
        if (price != o.price || volume > o.remaining) {
            o.priority = ++priorityCount;
        }
        o.volume += volume - o.remaining;
        o.remaining = volume;
        o.price = price;
        emit("P", "Order changed", o, 0, 0, "-");
        boolean traded = !o.waiting() && match(o, i); // a waiting order's new price is its new trigger
        if (o.remaining > 0 && !o.waiting()) {
            rest(o, i);
        }
        changed(i, traded);
        return null;
    }

    private Order find(Request r) {
        Order o = orders.get(r.orderId().strip());
        if (o == null && !r.orderNumber().isBlank()) {
            o = orders.values().stream().filter(x -> x.number.equals(r.orderNumber().strip())).findFirst().orElse(null);
        }
        return o;
    }

    private String refuseExisting(Order o, Request r) {
        if (o == null) {
            return "Order not found";
        }
        if (!accounts.get(o.account).owners.contains(r.user())) {
            return "Account " + o.account + " not allowed for user " + r.user();
        }
        if (!o.state.equals(OPEN)) {
            return "Order is not open (" + o.state.toLowerCase(Locale.ROOT) + ")";
        }
        return null;
    }

    /** A refusal shows the order found only to a user who may trade its account. */
    private boolean visible(Order o, Request r) {
        return o != null && accounts.get(o.account).owners.contains(r.user());
    }

    /** An order as the request describes it; refusals of unknown orders report it as is. */
    private static Order fromRequest(Request r) {
        Order o = new Order();
        o.id = r.orderId().isBlank() ? "0" : r.orderId().strip();
        o.number = r.orderNumber().isBlank() ? "0" : r.orderNumber().strip();
        o.user = r.user();
        o.account = r.account().strip();
        o.symbol = r.symbol().strip().toUpperCase(Locale.ROOT);
        o.market = r.market().strip().toUpperCase(Locale.ROOT);
        String side = sideName(r.side());
        o.side = side == null ? r.side().strip() : side;
        o.type = r.type().isBlank() ? "LIMIT" : r.type().strip().toUpperCase(Locale.ROOT);
        o.remark = r.remark();
        Long volume = parseLong(r.volume());
        Long price = parseCents(r.price()), limit = parseCents(r.limitPrice());
        o.volume = volume == null ? 0 : volume;
        o.price = price == null ? 0 : price;
        o.limit = limit == null ? 0 : limit;
        return o;
    }

    /** Volume the opposite side of the book offers at the order's price or better. */
    private static long fillable(Order o, Instrument i) {
        long volume = 0;
        for (Order resting : o.buy() ? i.asks : i.bids) {
            if (o.buy() ? resting.price > o.price : resting.price < o.price) {
                break;
            }
            volume += resting.remaining;
        }
        return volume;
    }

    /** Fills the order against the opposite side of the book, best price first. */
    private boolean match(Order o, Instrument i) {
        List<Order> opposite = o.buy() ? i.asks : i.bids;
        boolean traded = false;
        while (o.remaining > 0 && !opposite.isEmpty()) {
            Order resting = opposite.get(0);
            if (!o.marketOrder() && (o.buy() ? resting.price > o.price : resting.price < o.price)) {
                break;
            }
            fill(o, resting, Math.min(o.remaining, resting.remaining), i);
            if (resting.remaining == 0) {
                opposite.remove(0);
            }
            traded = true;
        }
        return traded;
    }

    private void fill(Order incoming, Order resting, long quantity, Instrument i) {
        long price = resting.price;
        long now = System.currentTimeMillis();
        String key = "T" + String.format("%06d", ++tradeCount);
        Order buy = incoming.buy() ? incoming : resting;
        Order sell = incoming.buy() ? resting : incoming;
        for (Order o : List.of(incoming, resting)) {
            o.remaining -= quantity;
            if (o.remaining == 0) {
                o.state = FILLED;
            }
        }
        trades.add(new Trade(key, now, i.symbol, i.market, price, quantity, buy.account, sell.account, buy.id, sell.id));
        settle(accounts.get(buy.account), i.symbol, quantity, price, true, key, now);
        settle(accounts.get(sell.account), i.symbol, quantity, price, false, key, now);

        i.previousLast = i.volume == 0 ? i.prevClose : i.last;
        i.last = price;
        i.lastVolume = quantity;
        i.lastTime = now;
        i.high = i.volume == 0 ? price : Math.max(i.high, price);
        i.low = i.volume == 0 ? price : Math.min(i.low, price);
        i.volume += quantity;
        i.turnover += price * quantity;
        // the trade reaches a stop-loss buy or an MIT sell at or above the trigger, the others at or below
        i.stops.removeIf(s -> (s.type.equals("STOPLOSS") == s.buy() ? price >= s.price : price <= s.price)
                && triggered.add(s));
        for (String name : INDICES) {
            if (i.in(name)) {
                long[] x = index(name);
                indexRange.put(name, new long[] {Math.max(x[4], x[0]), Math.min(x[5], x[0])});
            }
        }
        for (Order o : List.of(incoming, resting)) {
            emit(o.remaining == 0 ? "E" : "P", o.remaining == 0 ? "Order filled" : "Order partially filled", o,
                    quantity, price, key);
        }
    }

    /** Moves cash and shares of one account for one fill and writes its ledger entry. */
    private static void settle(Account a, String symbol, long quantity, long price, boolean buy, String key, long time) {
        long amount = price * quantity;
        long[] h = a.holdings.computeIfAbsent(symbol, s -> new long[2]);
        long before = h[0];
        long after = before + (buy ? quantity : -quantity);
        if (after == 0) {
            h[1] = 0;
        } else if (before == 0 || Long.signum(before) != Long.signum(after)) {
            h[1] = price;
        } else if (Math.abs(after) > Math.abs(before)) {
            long total = h[1] * Math.abs(before) + amount;
            h[1] = (total + Math.abs(after) / 2) / Math.abs(after);
        }
        h[0] = after;
        a.cash += buy ? -amount : amount;
        a.ledger.add(new LedgerEntry(key, time, (buy ? "BUY " : "SELL ") + quantity + " " + symbol + " @ " + money(price),
                buy ? 0 : amount, buy ? amount : 0));
    }

    /** Puts an order into its side of the book behind all orders with a better or equal claim. */
    private static void rest(Order o, Instrument i) {
        List<Order> side = o.buy() ? i.bids : i.asks;
        int at = 0;
        while (at < side.size() && ahead(side.get(at), o)) {
            at++;
        }
        side.add(at, o);
    }

    private static boolean ahead(Order a, Order b) {
        if (a.price != b.price) {
            return a.buy() ? a.price > b.price : a.price < b.price;
        }
        return a.priority < b.priority;
    }

    private OrderInfo info(Order o) {
        Account a = accounts.get(o.account);
        return new OrderInfo(o.id, o.number, o.account, a == null ? "-" : a.kats, o.user, o.symbol, o.market,
                o.side, o.type, o.price, o.volume, o.remaining, o.remark);
    }

    private void emit(String code, String text, Order o, long fillQty, long fillPrice, String tradeKey) {
        OrderEvent event = new OrderEvent(code, text, info(o), fillQty, fillPrice, tradeKey, System.currentTimeMillis(),
                requester);
        for (Listener l : listeners) {
            l.orderEvent(event);
        }
    }

    private void changed(Instrument i, boolean traded) {
        for (Listener l : listeners) {
            l.instrumentChanged(i.key(), traded);
        }
    }
}
