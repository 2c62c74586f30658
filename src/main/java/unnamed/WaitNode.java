package unnamed;

public final class WaitNode {
    public static final WaitNode NONE;
    public volatile WaitNode next;
    public volatile Thread thread;

    static {
        WaitNode none = new WaitNode(0);
        NONE = none;
    }

    // Creates a node that is not bound to any thread.
    public WaitNode(int marker) {
    }

    public WaitNode() {
        FutureBase.atomicAccess.registerThread(this, Thread.currentThread());
    }
}
