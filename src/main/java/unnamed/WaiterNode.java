package unnamed;

public final class WaiterNode {
    public static final WaiterNode SENTINEL = new WaiterNode(0);
    public volatile WaiterNode next;
    public volatile Thread thread;

    public WaiterNode() {
        // Records the creating thread as the one waiting.
        UpdaterHolder.threadUpdater.set(this, Thread.currentThread());
    }

    // Creates a node without a waiting thread
    public WaiterNode(int ignored) {}
}
