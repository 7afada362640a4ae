package tradeapp;

final class ClockThread extends Thread {
    private ClockButton owner;

    public ClockThread(ClockButton owner) {
        this.owner = owner;
    }

    // Advances the shared counter once per second and refreshes the owner.
    public final void run() {
        while (true) {
            try {
                // Increments before sleeping; an interrupt ends the thread without a final
                // refresh.
                ClockButton.counter++;
                sleep(1000L);
            } catch (InterruptedException e) {
                return;
            }
            this.owner.updateTime();
        }
    }
}
