/*
 * Sends a heartbeat from a background thread. tradeapp() starts a thread on run(), which loops: it
 * sleeps the given milliseconds, writes the message bytes to the stream, advances the shared
 * counter Vtrade.direction and requests garbage collection.
 */
package tradeapp;

import java.io.DataOutputStream;

/**
 * Keep-alive heartbeat sending "~HB|$" to the stream at a fixed interval.
 */
public final class KeepAliveThread implements Runnable {

  private DataOutputStream AES;
  private int interval;
  private Thread tradeapp_3;

  public KeepAliveThread(TradeMainFrame container, DataOutputStream out, int millis) {
    this.AES = out;
    this.interval = millis;
  }

  @Override
  public final void run() {
    try {
      while (true) {
        Thread.currentThread();
        Thread.sleep(this.interval);
        byte[] heartbeat = "~HB|$".getBytes("UTF-8");
        this.AES.write(heartbeat, 0, heartbeat.length);
        Vtrade.direction = Vtrade.direction + 1;
        // The counter cycles through 0 to 115: an increment from 115 gives 116, which resets it to
        // 0.
        if (Vtrade.direction > 115) {
          Vtrade.direction = 0;
        }
        System.gc();
      }
    } catch (Exception e) {
      // heartbeat stops on interruption or write failure
    }
  }

  public final void tradeapp() {
    this.tradeapp_3 = new Thread(this);
    this.tradeapp_3.start();
  }
}
