package tradeapp;

final class an extends Thread {
    private javax owner;

    public an(javax owner) {
        this.owner = owner;
    }

    // Advances the shared counter once per second and refreshes the owner.
    public final void run() {
        while (true) {
            try {
                // Increments before sleeping; an interrupt ends the thread without a final
                // refresh.
                javax.tradeapp_3++;
                sleep(1000L);
            } catch (InterruptedException e) {
                return;
            }
            this.owner.tradeapp();
        }
    }
}
