package tradeapp;

final class an extends Thread {
    private ClockButton owner;

    public an(ClockButton owner) {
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
