// Stands in for the broker's trading server: one client connection, its reader and its writer.
package standin;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Reads messages ending in '$' (and, on the feed, "C|" records ending in '*'), hands the
 * client's legacy writeUTF frames (a first byte below 0x20, then the rest of a 2-byte length and
 * the body) to handleLegacyFrame, and writes replies from a queue. Blanks between messages (the
 * client sends "~BALANCE|X|$ ") are skipped. Each write is one batch of whole records under
 * MAX_WRITE bytes followed by a short pause, so each read of the client ends on a record end.
 */
abstract class Connection {

    private static final int MAX_WRITE = 4000;
    private static final int MAX_MESSAGE = 65536;

    protected final StandInServer server;
    protected final Socket socket;
    private final InputStream in;
    private final OutputStream out;
    private final boolean starEndsClear;
    private final int gapMillis;
    private final LinkedBlockingQueue<Object> queue = new LinkedBlockingQueue<>();
    private volatile boolean closed;

    Connection(StandInServer server, Socket socket, boolean starEndsClear, int gapMillis) throws IOException {
        this.server = server;
        this.socket = socket;
        this.in = new BufferedInputStream(socket.getInputStream());
        this.out = socket.getOutputStream();
        this.starEndsClear = starEndsClear;
        this.gapMillis = gapMillis;
    }

    /** Handles one message, without its terminator and with surrounding blanks removed. */
    abstract void handle(String message);

    /** Hook for the legacy writeUTF frames; skipped unless a session answers them. */
    void handleLegacyFrame(byte[] body) {
        StandInServer.log(name() + " skipped a legacy frame of " + body.length + " bytes");
    }

    /** Hook for records rendered just before each write round (the feed's pushes). */
    List<String> collect() {
        return List.of();
    }

    String name() {
        return getClass().getSimpleName() + "@" + socket.getPort();
    }

    final void start() {
        Thread reader = new Thread(this::readLoop, name() + "-reader");
        Thread writer = new Thread(this::writeLoop, name() + "-writer");
        reader.setDaemon(true);
        writer.setDaemon(true);
        reader.start();
        writer.start();
    }

    /** Queues one batch of records; it is written whole, after earlier batches. */
    final void send(String batch) {
        queue.add(batch);
    }

    /** Queues a pause of the writer before anything queued later. */
    final void pause(long millis) {
        queue.add(millis);
    }

    final boolean isClosed() {
        return closed;
    }

    final void close() {
        if (!closed) {
            closed = true;
            try {
                socket.close();
            } catch (IOException e) {
                // already gone
            }
            queue.add(0L);
            server.closed(this);
        }
    }

    private void readLoop() {
        try {
            for (String message = readMessage(); message != null; message = readMessage()) {
                if (message.isEmpty()) {
                    continue;
                }
                try {
                    handle(message);
                } catch (RuntimeException e) {
                    StandInServer.log(name() + " failed on '" + message + "': " + e);
                }
            }
        } catch (IOException e) {
            if (!closed) {
                StandInServer.log(name() + " read failed: " + e.getMessage());
            }
        } finally {
            close();
        }
    }

    /** Returns the next message, or null at the end of the stream. */
    private String readMessage() throws IOException {
        while (true) {
            int first = in.read();
            if (first < 0) {
                return null;
            }
            if (first == ' ') {
                continue;
            }
            if (first < 0x20) {
                int low = in.read();
                if (low < 0) {
                    return null;
                }
                handleLegacyFrame(in.readNBytes((first << 8) | low));
                continue;
            }
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            text.write(first);
            boolean clear = false;
            for (int b = in.read(); ; b = in.read()) {
                if (b < 0) {
                    return null;
                }
                if (text.size() == 1) {
                    clear = starEndsClear && first == 'C' && b == '|';
                }
                if (clear ? b == '*' : b == '$') {
                    return text.toString(StandardCharsets.UTF_8).strip();
                }
                if (text.size() >= MAX_MESSAGE) {
                    throw new IOException("message longer than " + MAX_MESSAGE + " bytes");
                }
                text.write(b);
            }
        }
    }

    private void writeLoop() {
        try {
            while (!closed) {
                List<Object> items = new ArrayList<>();
                Object head = queue.poll(50, TimeUnit.MILLISECONDS);
                if (head != null) {
                    items.add(head);
                    queue.drainTo(items);
                }
                items.addAll(collect());
                StringBuilder batch = new StringBuilder();
                for (Object item : items) {
                    if (item instanceof Long millis) {
                        write(batch);
                        Thread.sleep(millis);
                    } else {
                        String text = (String) item;
                        if (batch.length() > 0 && batch.length() + text.length() > MAX_WRITE) {
                            write(batch);
                        }
                        batch.append(text);
                    }
                }
                write(batch);
            }
        } catch (InterruptedException | IOException e) {
            close();
        }
    }

    private void write(StringBuilder batch) throws IOException, InterruptedException {
        if (batch.length() == 0 || closed) {
            return;
        }
        out.write(batch.toString().getBytes(StandardCharsets.UTF_8));
        out.flush();
        batch.setLength(0);
        Thread.sleep(gapMillis);
    }
}
