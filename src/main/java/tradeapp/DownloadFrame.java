/*
 * Downloads a list of named files from host over port 5000, one socket per file, and shows
 * progress in an internal frame. The constructor shows the frame, lays it out and starts a thread
 * whose run() calls tradeapp(). For each file, tradeapp() sends CLIENT and expects SERVER, then
 * sends GET and expects GETOK with a size. It adds that size to the progress maximum, sends
 * BEGINSEND and hands the socket to UpdateReceiver. A refusal or exception shows "Could not
 * Download." and calls lang.tradeapp() when a login frame was given.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.String;
import java.lang.Thread;
import java.net.Socket;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

public final class  DownloadFrame  extends JInternalFrame implements Runnable {
    
    
    JProgressBar progressBar = new JProgressBar();
    JButton startButton = new JButton();
    
    private UserLoginFrame lang;
    private String host;
    private int port;
    
    /**
     * Static, so every DownloadFrame shares it, and each tradeapp() call overwrites it with the
     * current list length.
     */
    static int fileCount=0;
    private String fileNames[];
    
    private Border etchedBorder = BorderFactory.createEtchedBorder(
                                                             Color.white, new Color(148,145,140));
    JLabel messageLabel = new JLabel();
    
    public DownloadFrame(TradeMainFrame
                  parent, String[] value, String host,UserLoginFrame lang) {
        super("Download");
        SwingUtilities.updateComponentTreeUI(this);
        fileNames=value;
        this.host=host;
        this.lang=lang;
        
        setBounds(10,10,320, 120);
        show();
        
        try {
            jbInit();
            
        }
        catch(Exception e) {
        }
        // jbInit left the Start prompt and an enabled button, but the download begins at once on
        // its own thread, so both are replaced first.
        this.startButton.setEnabled(false);
        this.messageLabel.setText("Download in Progress...");
        new Thread(this).start();
        
    }
    
    public final void run() {
        tradeapp();
        
    }
    
    public final void tradeapp() {
        Socket msock = null;
        
        try {
            // Reset to zero, then each file's size is added, so the bar spans the whole batch:
            // sizes 1000 and 500 give a maximum of 1500.
            progressBar.setMaximum(0);
            fileCount=fileNames.length;
            port = 5000;
            for ( int i=0; i<fileNames.length; i++) {
                
                // handshake: CLIENT -> SERVER, then GET -> GETOK <name> <size>, then BEGINSEND
                msock = new Socket(host,port);
                // A server that stays silent for 5000 ms makes read throw, and the catch below
                // then ends the whole loop.
                msock.setSoTimeout(5000);
                DataInputStream iss = new DataInputStream(msock.getInputStream());
                DataOutputStream oss = new DataOutputStream(msock.getOutputStream());
                // Each reply is expected to arrive in a single read of at most this many bytes.
                int len = msock.getReceiveBufferSize();
                oss.write(("CLIENT ").getBytes("UTF-8"));
                Thread.sleep(20);
                byte daa[] = new byte[len];
                int got = iss.read(daa,0,len);
                // read returns -1 at end of stream, and Math.max turns that into an empty string,
                // which fails the prefix test.
                String s = new String(daa, 0, Math.max(got, 0));
                
                if ( s.startsWith("SERVER")) {
                    

                    oss.write(("GET "+fileNames[i]).getBytes("UTF-8"));
                    Thread.sleep(20);
                    got = iss.read(daa,0,len);
                    s = new String(daa, 0, Math.max(got, 0));
                    if ( s.startsWith("GETOK")) {
                        
                        // Splits on single spaces. A reply such as GETOK name 2048 yields 2048 in
                        // slot 2, fewer than three parts give -1, and a non-numeric size throws
                        // NumberFormatException into the catch.
                        String ss[] = s.split("\\ ");
                        int size = ss.length > 2 ? Integer.parseInt(ss[2].toString().trim()) : -1;
                        if ( size < 0) {
                            msock.close();
                            JOptionPane.showMessageDialog(lang,"Could not Download.");
                            if (lang != null) lang.tradeapp(); // no login form when Help > Download started it
                            // Moves on to the next name with this socket already closed.
                            continue;
                        }
                        progressBar.setMaximum(progressBar.getMaximum()+size);
                        progressBar.setMinimum(0);
                        Thread.sleep(10);
                        oss.write(("BEGINSEND "+fileNames[i]+" 100").getBytes("UTF-8"));
                        
                        // The receiver takes over the socket, and msock is cleared so the catch
                        // below never closes a socket it no longer holds.
                        new UpdateReceiver(this, msock, fileNames[i], size).tradeapp();
                        msock = null;
                        
                    }
                    
                    else {
                        msock.close();
                        JOptionPane.showMessageDialog(lang,"Could not Download.");
                        if (lang != null) lang.tradeapp();
                    }
                }
                else  {
                        msock.close();
                        JOptionPane.showMessageDialog(lang,"Could not Download.");
                        if (lang != null) lang.tradeapp();
                }
            }
            
        }
        catch( Exception e) {
            // One exception abandons every remaining file in the list, not just the current one.
            System.out.println(e);
            if (msock != null) {
                try { msock.close(); } catch (IOException ce) { }
            }
            JOptionPane.showMessageDialog(lang,"Could not Download.");
            if (lang != null) lang.tradeapp();
        }
        
    }
    
    
    private void jbInit() throws Exception {
        
        // Absolute positioning, so each component appears only where its setBounds rectangle puts
        // it.
        this.getContentPane().setLayout(null);
        progressBar.setBackground(new Color(228, 228, 228));
        progressBar.setBounds(new Rectangle(28, 48, 265, 17));
        progressBar.setForeground(Color.blue);
        startButton.setBackground(new Color(228, 228, 228));
        startButton.setBounds(new Rectangle(238, 17, 55, 23));
        startButton.setBorder(etchedBorder);
        startButton.setText("Start");
        startButton.addActionListener(new DownloadStartListener(this));
        this.getContentPane().setBackground(Color.lightGray);
        messageLabel.setFont(new Font("Dialog", 0, 11));
        messageLabel.setForeground(Color.black);
        messageLabel.setText("Press \" Start\" to download new version.");
        messageLabel.setBounds(new Rectangle(28, 13, 210, 25));
        this.getContentPane().add(messageLabel, null);
        this.getContentPane().add(progressBar, null);
        
        this.getContentPane().add(startButton, null);
        this.setFrameIcon(null);
        
    }
    
}
