/*
 * Runs one of four deferred actions, chosen by kind, against target; target must be of the type
 * that case casts to. Kind 0 applies a call function to a request built from the source payload
 * and attaches a completion handler on the spec's executor. Kind 1 copies a marked entry map and
 * sends the copy to a metadata writer. Kind 2 completes a broadcast task's result. Any other kind
 * posts a queued runnable to the service's queue.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PendingCall call = (PendingCall) this.target;
                CallSource source = (CallSource) call.source;
                CallRequest request = new CallRequest((CallPayload) source.payload);
                ((Task) ((CallFunction) call.function).apply(request)).addOnCompleteListener(((TaskSpec) call.spec).executor, new CompletionHandler(26, call, request));
                break;
            case 1:
                ToStringBuilder toStringBuilder = (ToStringBuilder) this.target;
                ((AtomicReference) toStringBuilder.pendingWrite).set(null);
                Map map = null;
                synchronized (toStringBuilder) {
                    // Only a marked reference is copied. The copy is made under the entry map's
                    // lock, and the mark is cleared while this builder's lock is still held, so
                    // the same entries are written again only if something marks them again.
                    if (((AtomicMarkableReference) toStringBuilder.entriesRef).isMarked()) {
                        EntryMap entryMap = (EntryMap) ((AtomicMarkableReference) toStringBuilder.entriesRef).getReference();
                        synchronized (entryMap) {
                            map = Collections.unmodifiableMap(new HashMap(entryMap.entries));
                        }
                        ((AtomicMarkableReference) toStringBuilder.entriesRef).set((EntryMap) ((AtomicMarkableReference) toStringBuilder.entriesRef).getReference(), false);
                    }
                }
                if (map != null) {
                    ActionSet actionSet = (ActionSet) toStringBuilder.actions;
                    ((MetadataWriter) actionSet.writer).write((String) actionSet.key, map, toStringBuilder.internal);
                }
                break;
            case 2:
                BroadcastTask task = (BroadcastTask) this.target;
                task.intent.getAction();
                task.result.trySetResult(null);
                break;
            default:
                DispatchingService service = (DispatchingService) this.target;
                QueuedRunnable runnable = new QueuedRunnable(service, 28);
                ((TaskQueue) service.queue).post(runnable);
                break;
        }
    }
}
