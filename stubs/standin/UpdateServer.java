// Stands in for the broker's trading server: the update download on the update port, serving
// the file named by the data file's "download" line.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * One download per connection, each request one unterminated write of the client:
 * "CLIENT " -> "SERVER" (kept shorter than the GETOK reply, which the client reads into the same
 * buffer); "GET name" -> "GETOK name size" (or "GETFAIL name" when there is no file to serve);
 * "BEGINSEND name n" -> exactly size raw bytes, then the connection is closed.
 */
final class UpdateServer {

    private UpdateServer() {
    }

    static void serve(Socket socket, Market market) {
        try (socket) {
            socket.setSoTimeout(30000);
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            byte[] file = null;
            for (String request = read(in); request != null; request = read(in)) {
                StandInServer.log("update download request: " + request);
                if (request.startsWith("CLIENT")) {
                    out.write("SERVER".getBytes(StandardCharsets.US_ASCII));
                } else if (request.startsWith("GET ")) {
                    String name = request.substring(4).strip();
                    String path = market.download();
                    file = path.isEmpty() || !Files.isRegularFile(Path.of(path)) ? null : Files.readAllBytes(Path.of(path));
                    String reply = file == null ? "GETFAIL " + name : "GETOK " + name + " " + file.length;
                    out.write(reply.getBytes(StandardCharsets.US_ASCII));
                } else if (request.startsWith("BEGINSEND") && file != null) {
                    out.write(file);
                    out.flush();
                    return;
                } else {
                    return;
                }
                out.flush();
            }
        } catch (IOException e) {
            StandInServer.log("update download failed: " + e.getMessage());
        }
    }

    /** One request: what one read returns, trimmed; null at the end of the stream. */
    private static String read(InputStream in) throws IOException {
        byte[] buffer = new byte[1024];
        int n = in.read(buffer);
        return n < 0 ? null : new String(buffer, 0, n, StandardCharsets.US_ASCII).strip();
    }
}
