// Stands in for the broker's trading server: one connection on the trading port (login,
// keep-alive, orders, order-status lines).
package standin;

import java.io.IOException;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

final class TradingSession extends Connection {

    /** Exactly 12 characters; the client's order-status consumer drops the first 12. */
    static final String STATUS_PREFIX = "~ORDERSTATS|";

    private static final DateTimeFormatter STATUS_TIME =
            DateTimeFormatter.ofPattern("dd/MM/yyyy-HH:mm:ss.SSS").withZone(ZoneOffset.UTC);
    private static final String ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Market market;
    private volatile String userId;
    private String sessionId;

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

    /** Hook for the account queries (~OUTSTANDING, ~HOLDING, ~LGR ...): not answered yet. */
    void otherRequest(String tag, String message) {
        StandInServer.log(name() + " has no answer yet for " + message);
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
            userId = user.id; // only now can pushed order lines reach this connection
            send(clientList(user.id));
        }
    }

    /**
     * The accounts the user may trade (a type C user: its own), pushed after the login reply:
     * ~CLIENTLIST|x|ACC|KATS|Name*x|ACC|KATS|Name*end$ (the client never reads the last piece).
     */
    private String clientList(String user) {
        StringBuilder list = new StringBuilder("~CLIENTLIST|");
        for (Market.Account a : market.accountsOf(user)) {
            list.append("x|").append(a.code).append('|').append(a.kats).append('|').append(a.name).append('*');
        }
        return list.append("end$").toString();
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
                f[6], remark.isEmpty() ? "-" : remark, f[14], f[13], problem);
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
        f[14] = o.side();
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
