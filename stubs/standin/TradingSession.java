// Stands in for the broker's trading server: one connection on the trading port (login and its
// pushes, keep-alive, orders, order-status lines, the account windows' requests, password and PIN
// changes, the graphs' requests, and the legacy DESede writeUTF frames).
package standin;

import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Function;

final class TradingSession extends Connection {

    /** Exactly 12 characters; the client's order-status consumer drops the first 12. */
    static final String STATUS_PREFIX = "~ORDERSTATS|";

    private static final DateTimeFormatter STATUS_TIME =
            DateTimeFormatter.ofPattern("dd/MM/yyyy-HH:mm:ss.SSS").withZone(ZoneOffset.UTC);
    private static final String ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final DateTimeFormatter SERVER_TIME =
            DateTimeFormatter.ofPattern("dd/MM/yyyy-HH:mm:ss").withZone(ZoneOffset.ofHours(5));

    private final Market market;
    private volatile String userId;
    private String sessionId, userType, loginPassword;
    private volatile String lastRisk;

    TradingSession(StandInServer server, Socket socket, Market market) throws IOException {
        super(server, socket, false, 10);
        this.market = market;
    }

    /** The logged-in user, or null before a successful login. */
    String userId() {
        return userId;
    }

    @Override
    void handle(String message) {
        String[] f = message.split("\\|", -1);
        String tag = f[0];
        if (userId == null) {
            if (tag.equals("~@@@")) {
                login(f.length > 1 ? f[1] : "");
            } else {
                StandInServer.log(name() + " ignored before login: " + message);
            }
            return;
        }
        switch (tag) {
            case "~HB" -> { }
            case "~EODR" -> {
                try {
                    order(Codec.decrypt(f.length > 1 ? f[1] : "", sessionId, Codec.ORDER_IV));
                } catch (GeneralSecurityException | IllegalArgumentException e) {
                    send(notice("Order request could not be decrypted"));
                }
            }
            case "~ORDER" -> order(message.substring("~ORDER|".length()));
            default -> otherRequest(tag, message);
        }
    }

    /** The account windows' and the graphs' requests; replies carry the request's tag. */
    void otherRequest(String tag, String message) {
        String[] f = message.split("\\|", -1);
        String arg = get(f, 1);
        switch (tag) {
            case "~OUTSTANDING" -> Accounts.outstanding(market, userId).forEach(this::send);
            case "~TLOG" -> Accounts.tradeLog(market, userId).forEach(this::send);
            case "~LGR" -> forAccount(arg, a -> Accounts.ledger(market, a));
            case "~HOLDING" -> forAccount(arg, a -> Accounts.holding(market, a));
            case "~EQUATION" -> forAccount(arg, a -> List.of(Accounts.figuresLine("~EQUATION", market, a)));
            case "~MARGINEQ" -> market.accountsOf(userId).forEach(a -> send(Accounts.figuresLine("~MARGINEQ", market, a)));
            case "~BALANCE" -> forAccount(arg, a -> List.of(Accounts.balance(market, a)));
            case "~WITHDRAW" -> {
                Market.Account a = tradable(arg);
                String refused = a == null ? notYours(arg) : market.withdraw(a, get(f, 2));
                send("~WITHDRAW|" + (refused != null ? "Request refused: " + refused : "Withdrawal request of "
                        + Market.money(Market.parseCents(get(f, 2))) + " for account " + arg + " received") + "$");
            }
            case "~CWITHDRAW" -> {
                Market.Account a = tradable(arg);
                send("~CWITHDRAW|" + (a == null ? "Request refused: " + notYours(arg)
                        : market.cancelWithdrawals(a) + " withdrawal request(s) of account " + arg + " cancelled") + "$");
            }
            case "~CHANGEP" -> change(f);
            case "~CAPITALSTAKE" -> send("~CAPITALSTAKE|" + market.capitalStake(userId) + "|$");
            case "~SYMBOLDATA" -> send(Charts.symbolData(market));
            case "~INTRADAY" -> send(Charts.intraday(market, arg.toUpperCase(Locale.ROOT)));
            case "~HGRAPH" -> send(Charts.history(market, arg.toUpperCase(Locale.ROOT)));
            default -> StandInServer.log(name() + " has no answer for " + message);
        }
    }

    private static String get(String[] f, int index) {
        return index < f.length ? f[index].strip() : "";
    }

    /** The account, when this user may trade it; else null. */
    private Market.Account tradable(String code) {
        return market.mayTrade(userId, code) ? market.account(code) : null;
    }

    private String notYours(String code) {
        return "account " + code + " is not one user " + userId + " may trade";
    }

    /** Sends the records for an account the user may trade, or a refusal line. */
    private void forAccount(String code, Function<Market.Account, List<String>> reply) {
        Market.Account a = tradable(code);
        if (a == null) {
            send("~MESSAGE|Request refused: " + notYours(code) + "|$");
        } else {
            reply.apply(a).forEach(this::send);
        }
    }

    /**
     * ~CHANGEP|PWD|user id|session id|HX(new)|HX(confirm)|HX(old) and ~CHANGEP|PIN|login
     * password|session id|PX(new)|PX(confirm)|PX(old): answers ~CHANGEP|PWD|message|$, or
     * ~CHANGEP|PIN|message|PX(new PIN)|$ when the PIN changed (~CHANGEP|PIN|message|$ if not).
     */
    private void change(String[] f) {
        boolean pin = get(f, 1).equals("PIN");
        String refused;
        String[] plain = new String[3];
        try {
            for (int i = 0; i < 3; i++) {
                plain[i] = Codec.xorUnhex(get(f, 4 + i), pin ? Codec.PIN_KEY : Codec.CHANGE_PASSWORD_KEY);
            }
            refused = !get(f, 3).equals(sessionId) ? "Invalid session"
                    : pin ? (get(f, 2).equals(loginPassword) || get(f, 2).equals(market.user(userId).password) ? null
                            : "Invalid password")
                    : get(f, 2).equals(userId) ? null : "Invalid user";
            if (refused == null) {
                refused = market.change(userId, pin, plain[2], plain[0], plain[1]);
            }
        } catch (NumberFormatException e) {
            refused = "Request not understood";
        }
        String reply = !pin ? "~CHANGEP|PWD|" + (refused == null ? "Password changed successfully" : refused)
                : refused != null ? "~CHANGEP|PIN|" + refused
                : "~CHANGEP|PIN|Pin changed successfully|" + Codec.xorHex(plain[0], Codec.PIN_KEY);
        StandInServer.log(name() + " " + userId + " change " + (pin ? "PIN" : "password") + ": " + reply);
        send(reply + "|$");
    }

    /**
     * Legacy frames: DataOutputStream.writeUTF of Base64(DESede) text. P0/S0/F0/H0|account ask for
     * the equation, portfolio, statement and balance; M0|account for the delivery lines,
     * M1|account|SYM|qty|*… marks and M2|… unmarks quantities for delivery; M9, S9, E9 (windows
     * closed) get no reply.
     */
    @Override
    void handleLegacyFrame(byte[] body) {
        String text;
        try {
            text = Codec.decryptLegacy(new String(body, StandardCharsets.UTF_8));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            StandInServer.log(name() + " could not decrypt a legacy frame of " + body.length + " bytes");
            return;
        }
        if (userId == null) {
            StandInServer.log(name() + " ignored before login: " + text);
            return;
        }
        String[] f = text.split("\\|", -1);
        String arg = get(f, 1);
        try {
            switch (f[0].strip()) {
                case "P0" -> forAccount(arg, a -> List.of(Accounts.figuresLine("~EQUATION", market, a)));
                case "S0" -> forAccount(arg, a -> Accounts.holding(market, a));
                case "F0" -> forAccount(arg, a -> Accounts.ledger(market, a));
                case "H0" -> forAccount(arg, a -> List.of(Accounts.balance(market, a)));
                case "M0" -> forAccount(arg, a -> Accounts.delivery(market, a));
                case "M1", "M2" -> marks(text);
                case "M9", "S9", "E9" -> { }
                default -> StandInServer.log(name() + " has no answer for legacy " + text);
            }
        } catch (RuntimeException e) {
            StandInServer.log(name() + " failed on legacy '" + text + "': " + e);
        }
    }

    /** Each "M1|account|SYM|qty|" piece (split on '*') marks, each M2 piece unmarks; then fresh M0 lines. */
    private void marks(String text) {
        Set<Market.Account> touched = new LinkedHashSet<>();
        for (String piece : text.split("\\*")) {
            String[] p = piece.strip().split("\\|");
            if (p.length < 4) {
                continue;
            }
            Market.Account a = tradable(p[1].strip());
            String refused = a == null ? notYours(p[1].strip())
                    : market.mark(a, p[2].strip().toUpperCase(Locale.ROOT), p[3].strip(), p[0].strip().equals("M1"));
            if (refused != null) {
                send("~MESSAGE|Delivery refused: " + refused + "|$");
            }
            if (a != null) {
                touched.add(a);
            }
        }
        touched.forEach(a -> Accounts.delivery(market, a).forEach(this::send));
    }

    /** Pushes ~RISK to a dealer (V, M, N) when accounts it may trade are at risk and the list changed. */
    void checkRisk() {
        if (userId != null && !"C".equals(userType)) {
            String risk = Accounts.risk(market, userId);
            if (risk != null && !risk.equals(lastRisk)) {
                send(risk);
                pause(10);
            }
            lastRisk = risk;
        }
    }

    /**
     * ~SERVERINFO|address|broker name|city|phone|e-mail|dd/MM/yyyy-HH:mm:ss|-|-|-|agreement|$ : About
     * and the disclaimer show field 2 as their heading with field 1 below it, so the name goes second;
     * the statement and portfolio prints head their page with field 6 up to its first '-', the date.
     */
    private String serverInfo() {
        String[] s = market.server();
        return "~SERVERINFO|" + String.join("|", s[1], s[0], s[2], s[3], s[4], SERVER_TIME.format(Instant.now()), "-", "-",
                "-", s[5]) + "|$";
    }

    private void login(String payload) {
        String reply;
        String[] f;
        try {
            f = Codec.decrypt(payload, Codec.LOGIN_KEY, null).split("\\|", -1);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            f = new String[0];
        }
        Market.User user = f.length >= 3 ? market.user(f[0]) : null;
        if (user == null) {
            reply = "~LOGINFAIL|Invalid ID|$";
        } else if (!user.password.equals(decodePassword(f[1]))) {
            reply = "~LOGINFAIL|Invalid Password|$";
        } else if (user.locked) {
            reply = "L2|LOGIN refused, account locked|$";
        } else if (!user.rights) {
            reply = "L6|LOGIN refused, no rights to use this application|$";
        } else if (!user.from.equals("*") && !user.from.equals(socket.getInetAddress().getHostAddress())) {
            reply = "L5|LOGIN refused, unauthorised location|$";
        } else if (!f[2].equals(market.version())) {
            reply = "~LOGINFAIL|Version Mismatch|$";
        } else {
            sessionId = newSessionId();
            reply = "~LOGINSUCCESS|" + user.type + "|" + user.name + "|x|" + Codec.xorHex(user.pin, Codec.PIN_KEY)
                    + "|x|" + sessionId + "|$";
        }
        StandInServer.log(name() + " login " + (f.length > 0 ? f[0] : "?") + ": " + reply);
        send(reply);
        pause(300);
        if (sessionId != null) {
            userType = user.type;
            loginPassword = decodePassword(f[1]);
            userId = user.id; // only now can pushed order lines reach this connection
            // the pushes of a login, each in its own write; the client asks for the company list
            // only from Search Symbol's Update Companies, yet names its quotes from it at once
            for (String push : new String[] {serverInfo(), Accounts.clientList(market, userId),
                    Accounts.clientDetail(market, user), Charts.symbolData(market)}) {
                if (push != null) {
                    send(push);
                    pause(10);
                }
            }
            checkRisk();
        }
    }

    private static String decodePassword(String hex) {
        try {
            return Codec.xorUnhex(hex, Codec.PASSWORD_KEY);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String newSessionId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            id.append(ALPHANUMERIC.charAt(RANDOM.nextInt(ALPHANUMERIC.length())));
        }
        return id.toString();
    }

    /**
     * Payload layout, shared by ~EODR (decrypted) and ~ORDER: [0] session id, [1] D new / F
     * cancel / G change, [2] side (1Y 2Y GY 5N, or BUY SELL LBUY SHORT), [3] market, [4] volume,
     * [5] symbol, [6] price, [7] account, [8] limit price, [9] disclosed volume, [10] remark,
     * [11] user id or 0, [12] order type, [13] order number, [14] order id.
     */
    private void order(String payload) {
        String[] f = Arrays.copyOf(payload.split("\\|", -1), 15);
        for (int i = 0; i < f.length; i++) {
            f[i] = f[i] == null ? "" : f[i].strip();
        }
        if (f[1].length() != 1 || "DFG".indexOf(f[1].charAt(0)) < 0 || f[7].isEmpty()) {
            send(notice("Order request not understood"));
            return;
        }
        String remark = f[10].replaceAll("[|$*]", " ").strip();
        String problem = f[0].equals(sessionId) ? null : "Invalid session";
        Market.Request request = new Market.Request(f[1].charAt(0), userId, f[7], f[5], f[3], f[2], f[12], f[4],
                f[6], remark.isEmpty() ? "-" : remark, f[14], f[13], problem, f[8]);
        StandInServer.log(name() + " " + userId + " order " + request);
        market.process(request);
    }

    /** A text line for the Message Window (status code S shows field 4). */
    private String notice(String text) {
        return STATUS_PREFIX + (userId == null ? "-" : userId) + "|S|-|-|" + text + "|$";
    }

    /**
     * The order-status line for one engine event. After the 12-character prefix, '|' fields:
     * [0] account, [1] status code, [2] user who placed the order, [3] order type, [4] order
     * volume, [5] order price (0 = market), [6] remaining, [7] fill volume, [8] fill price,
     * [9] order id, [10] order number, [11] symbol, [12] time dd/MM/yyyy-HH:mm:ss.SSS (UTC),
     * [13] status text, [14] side, [15] kats code, [16] market, [17] trade key, [20] remark,
     * [36] remark, [37] remark (both empty when there is none: the Message Window shows
     * " Remark [37]" when [36] is not empty), [38] account; every other field up to [38] is "-".
     */
    static String statusLine(Market.OrderEvent e) {
        Market.OrderInfo o = e.order();
        String[] f = new String[39];
        Arrays.fill(f, "-");
        f[0] = o.account();
        f[1] = e.code();
        f[2] = o.user();
        f[3] = o.type();
        f[4] = String.valueOf(o.volume());
        f[5] = Market.money(o.price());
        f[6] = String.valueOf(o.remaining());
        f[7] = String.valueOf(e.fillQty());
        f[8] = Market.money(e.fillPrice());
        f[9] = o.id();
        f[10] = o.number();
        f[11] = o.symbol();
        f[12] = STATUS_TIME.format(Instant.ofEpochMilli(e.time()));
        f[13] = e.text();
        f[14] = o.side(); // BUY or SELL even while a stop order waits: the Message Window words no BUY(SL) line
        f[15] = o.kats();
        f[16] = o.market();
        f[17] = e.tradeKey();
        f[20] = o.remark();
        f[36] = o.remark();
        f[37] = o.remark();
        f[38] = o.account();
        for (int i = 0; i < f.length; i++) {
            if (f[i] == null || f[i].isBlank()) {
                f[i] = "-";
            }
        }
        if (f[36].equals("-")) {
            f[36] = f[37] = "";
        }
        return STATUS_PREFIX + String.join("|", f) + "|$";
    }
}
