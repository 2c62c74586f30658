// One Runnable type whose task is chosen by kind, as the app's lambdas of many kinds are. Kind 11 is
// DeferredSink's queued headersRead (the runnable that gRPC's DelayedStream listener queues until
// it passes through); other kinds are not here.
package unnamed;

import io.grpc.Metadata;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public CallbackRunnable(int kind, Object owner, boolean z, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 11: {
                ((DeferredSink) this.owner).delegate.headersRead((Metadata) this.value);
                return;
            }
        }
    }
}
