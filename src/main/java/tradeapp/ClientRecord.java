package tradeapp;

/**
 * One client of the list the login session received. TradeMainFrame.clientID keys it by account
 * and clientCode by KatsCode, so the KatsCode itself is not kept here.
 */
final class ClientRecord {
    /** Account number. */
    String tradeapp;
    /** Client name. */
    String a;
    /** Whether the client may be traded for (an M/N dealer is refused when false). */
    boolean java;

    ClientRecord(String account, String kats, String name, boolean active) {
        this.tradeapp = account;
        this.a = name;
        this.java = active;
    }
}
