// One Runnable type whose task is chosen by kind, as the app's lambdas of many kinds are. Kind 9 is
// DeferredSink's queued messagesAvailable (the runnable that gRPC's DelayedStream listener queues
// until it passes through); other kinds are not here.
package unnamed;

import io.grpc.internal.StreamListener.MessageProducer;

public final class FilterTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public FilterTask(int kind, Object owner, boolean z, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 9: {
                ((DeferredSink) this.owner).delegate.messagesAvailable((MessageProducer) this.value);
                return;
            }
        }
    }
}
