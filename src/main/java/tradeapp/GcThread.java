package tradeapp;

public final class GcThread implements Runnable {

	/** A thread reference.
	 */
	java.lang.Thread worker;

	/** The Running Method.
	 * This method runs the garbage collector once a minute.
	 * @see System#gc()
	 * @see Thread#currentThread()
	 * @see Thread#sleep(long)
	 * @see Runnable#run()
	 */
	public final void run() {
		// Loops for the life of the thread; any exception, including interruption, is swallowed
		// and the loop goes on.
		while(true) {
			try {
				System.gc();
				java.lang.Thread.currentThread();
				java.lang.Thread.sleep(60000L);
			}catch (Exception e) {
			}
		}
	}
}
