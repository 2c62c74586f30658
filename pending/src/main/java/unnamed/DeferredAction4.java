/*
 * Runnable that runs one of four deferred operations on a Runner, chosen by kind: 0 starts the
 * sink, 1 calls handleDeferred, 2 flushes the sink, and any other value stops it.
 */
package unnamed;

public final class DeferredAction4 implements Runnable {
    public final Runner target;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                this.target.handleDeferred();
                return;
            }
            case 2: {
                this.target.sink.flush();
                return;
            }
            // Any kind other than 0, 1 or 2, including negative values, lands here and stops the
            // sink. The position of default among the cases has no effect.
            default: {
                this.target.sink.stop();
                return;
            }
            case 0: {
                this.target.sink.start();
                return;
            }
        }
    }

    public DeferredAction4(final Runner target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
