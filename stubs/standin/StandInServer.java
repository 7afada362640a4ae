// Stands in for the broker's trading server: listens on the probe, trading, feed and update
// ports and routes what the market does to the connected clients.
package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Path;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Start: java -cp target/stubs standin.StandInServer stubs/standin.txt
 *
 * Ports are system properties: standin.probePort (5004, accepted and held, nothing else),
 * standin.tradingPort (5008), standin.feedPort (5005), standin.updatePort (5000, the update
 * download). All bind to the loopback address; port 0 picks a free port (see the port getters).
 * -Dstandin.quiet=true turns the log off.
 */
public final class StandInServer implements Market.Listener {

    private final Market market;
    private final int[] requestedPorts;
    private final List<ServerSocket> listeners = new ArrayList<>();
    private final List<Socket> probes = new CopyOnWriteArrayList<>(); // and downloads in progress
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    private volatile boolean running;

    /** Uses the ports of the system properties (or their defaults). */
    public StandInServer(Path dataFile) throws IOException {
        this(dataFile, Integer.getInteger("standin.probePort", 5004), Integer.getInteger("standin.tradingPort", 5008),
                Integer.getInteger("standin.feedPort", 5005));
    }

    /** The update port comes from its system property (or its default). */
    public StandInServer(Path dataFile, int probePort, int tradingPort, int feedPort) throws IOException {
        this(dataFile, probePort, tradingPort, feedPort, Integer.getInteger("standin.updatePort", 5000));
    }

    public StandInServer(Path dataFile, int probePort, int tradingPort, int feedPort, int updatePort) throws IOException {
        this.market = Market.load(dataFile);
        this.requestedPorts = new int[] {probePort, tradingPort, feedPort, updatePort};
        market.addListener(this);
    }

    /** Loads the data file, opens the ports of the system properties and returns the running server. */
    public static StandInServer start(String dataFile) throws IOException {
        return new StandInServer(Path.of(dataFile)).start();
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        if (args.length != 1) {
            System.err.println("usage: java -cp target/stubs standin.StandInServer stubs/standin.txt");
            System.exit(2);
        }
        StandInServer server = start(args[0]);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("stand-in running: probe " + server.probePort() + ", trading " + server.tradingPort()
                + ", feed " + server.feedPort() + ", update " + server.updatePort());
        Thread.currentThread().join(); // serve until the process is stopped
    }

    public synchronized StandInServer start() throws IOException {
        if (running) {
            return this;
        }
        running = true;
        try {
            for (int which = 0; which < requestedPorts.length; which++) {
                ServerSocket listener = new ServerSocket();
                listener.setReuseAddress(true);
                listener.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPorts[which]));
                listeners.add(listener);
                int kind = which;
                Thread acceptor = new Thread(() -> accept(listener, kind), "standin-accept-" + listener.getLocalPort());
                acceptor.setDaemon(true);
                acceptor.start();
            }
        } catch (IOException e) {
            stop();
            throw e;
        }
        return this;
    }

    /** Closes the ports and every connection. */
    public synchronized void stop() {
        running = false;
        for (ServerSocket listener : listeners) {
            try {
                listener.close();
            } catch (IOException e) {
                // closing anyway
            }
        }
        for (Socket probe : probes) {
            try {
                probe.close();
            } catch (IOException e) {
                // closing anyway
            }
        }
        connections.forEach(Connection::close);
        probes.clear();
        listeners.clear();
    }

    public Market market() {
        return market;
    }

    public int probePort() {
        return port(0);
    }

    public int tradingPort() {
        return port(1);
    }

    public int feedPort() {
        return port(2);
    }

    public int updatePort() {
        return port(3);
    }

    private synchronized int port(int which) {
        return listeners.size() > which ? listeners.get(which).getLocalPort() : requestedPorts[which];
    }

    /** The users logged in on the trading port, one entry per connection. */
    public List<String> loggedInUsers() {
        List<String> users = new ArrayList<>();
        for (Connection c : connections) {
            if (c instanceof TradingSession t && t.userId() != null) {
                users.add(t.userId());
            }
        }
        return users;
    }

    private void accept(ServerSocket listener, int kind) {
        while (running) {
            try {
                Socket socket = listener.accept();
                socket.setTcpNoDelay(true);
                if (kind == 0) {
                    probes.add(socket);
                    continue;
                }
                if (kind == 3) {
                    probes.add(socket);
                    Thread download = new Thread(() -> {
                        UpdateServer.serve(socket, market);
                        probes.remove(socket);
                    }, "standin-update-" + socket.getPort());
                    download.setDaemon(true);
                    download.start();
                    continue;
                }
                Connection c = kind == 1 ? new TradingSession(this, socket, market) : new FeedSession(this, socket, market);
                connections.add(c);
                log(c.name() + " connected");
                c.start();
                if (!running) {
                    c.close();
                }
            } catch (IOException e) {
                if (running) {
                    log("accept failed on port " + listener.getLocalPort() + ": " + e.getMessage());
                }
            }
        }
    }

    void closed(Connection c) {
        if (connections.remove(c)) {
            log(c.name() + " closed");
        }
    }

    /**
     * Sends the order-status line to the logged-in users who may trade the account and to the
     * user who placed the order; a refusal goes only to the user who asked.
     */
    @Override
    public void orderEvent(Market.OrderEvent event) {
        Set<String> to = new HashSet<>(Set.of(event.refusal() ? event.requester() : event.order().user()));
        if (!event.refusal()) {
            to.addAll(market.ownersOf(event.order().account()));
        }
        String line = TradingSession.statusLine(event);
        log("order " + line);
        for (Connection c : connections) {
            if (c instanceof TradingSession t && to.contains(t.userId())) {
                t.send(line);
            }
            if (c instanceof TradingSession t && event.fillQty() > 0) {
                t.checkRisk(); // a fill moves cash, holdings and prices
            }
        }
    }

    @Override
    public void instrumentChanged(String key, boolean traded) {
        for (Connection c : connections) {
            if (c instanceof FeedSession f) {
                f.instrumentChanged(key, traded);
            }
        }
    }

    static void log(String text) {
        if (!Boolean.getBoolean("standin.quiet")) {
            System.out.println(LocalTime.now().truncatedTo(ChronoUnit.MILLIS) + " standin " + text);
        }
    }
}
