/*
 * Defers one dispatch: when run, it packs the captured owner, pending list, count and results into
 * a DispatchEvent and passes that event to the listener together with the AppForegroundTracker
 * instance.
 */
package unnamed;

import java.util.ArrayList;

public final class DispatchTask2 implements Runnable {
    public final Owner2 owner;
    public final Listener2 listener;
    public final ArrayList pending;
    public final int count;
    public final ArrayList results;

    public DispatchTask2(Owner2 owner, Listener2 listener, ArrayList pending, int count, ArrayList results) {
        this.owner = owner;
        this.listener = listener;
        this.pending = pending;
        this.count = count;
        this.results = results;
    }

    @Override
    public final void run() {
        // The tracker instance is read when run executes, not when the task is built.
        AppForegroundTracker tracker = AppForegroundTracker.sInstance;
        ArrayList results = this.results;

        ArrayList pending = this.pending;

        Owner2 owner = this.owner;

        int count = this.count;
        DispatchEvent event = new DispatchEvent(owner, pending, count, results);

        this.listener.dispatch(tracker, event);
    }
}
