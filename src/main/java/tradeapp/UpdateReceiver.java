package tradeapp;

import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.net.Socket;

import javax.swing.JOptionPane;

/**
 * Reader thread of the update download (margin): after "BEGINSEND" it reads the announced number
 * of bytes from the socket into the named file, moving the frame's progress bar. When the last of
 * the frame's files is complete it tells the user and closes the frame.
 */
final class UpdateReceiver implements Runnable {
    private DownloadFrame frame;
    private Socket socket;
    private String fileName;
    private int size;
    private Thread thread;

    UpdateReceiver(DownloadFrame frame, Socket socket, String fileName, int size) {
        this.frame = frame;
        this.socket = socket;
        this.fileName = fileName;
        this.size = size;
    }

    public final void run() {
        int received = 0;
        FileOutputStream out = null;
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            out = new FileOutputStream(fileName);
            byte[] buffer = new byte[4096];
            while (received < size) {
                int n = in.read(buffer, 0, Math.min(buffer.length, size - received));
                if (n < 0)
                    break;
                out.write(buffer, 0, n);
                received += n;
                frame.progressBar.setValue(frame.progressBar.getValue() + n);
            }
            out.close();
            socket.close();
        } catch (Exception e) {
            System.out.println(e);
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (Exception e) {
            }
            try {
                socket.close();
            } catch (Exception e) {
            }
        }
        // a short file counts as failed; the others still go on
        if (received < size) {
            JOptionPane.showMessageDialog(frame, "Could not Download.");
            return;
        }
        DownloadFrame.fileCount--;
        if (DownloadFrame.fileCount <= 0) {
            frame.messageLabel.setText("Download Complete.");
            JOptionPane.showMessageDialog(frame, "Download Complete. Please restart the application.");
            frame.dispose();
        }
    }

    final void tradeapp() {
        thread = new Thread(this);
        thread.start();
    }
}
