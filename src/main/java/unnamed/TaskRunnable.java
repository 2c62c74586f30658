package unnamed;

import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.internal.ClientStreamListener.RpcProgress;

/**
 * Runs one of several unrelated tasks chosen by kind. The four object slots hold whatever that
 * kind casts them to, so a slot of the wrong type fails with ClassCastException at run time. The
 * kinds that no built file constructs stand in TaskRunnableLibraryParts.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * This overload stores its arguments rotated: the first three fill first, second and third,
     * and the fourth fills owner. Callers must lay the arguments out to match the kind they pass.
     */
    public TaskRunnable(Object owner, Object first, Object second, Object third, int kind, boolean z) {
        this.kind = kind;
        this.first = owner;
        this.second = first;
        this.third = second;
        this.owner = third;
    }

    public TaskRunnable(Object owner, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                ((DeferredSink) this.owner).delegate.closed((Status) this.first, (RpcProgress) this.second, (Metadata) this.third);
                return;
        }
        throw new IllegalStateException("TaskRunnable kind " + this.kind + " stands in TaskRunnableLibraryParts.java");
    }
}
