/*
 * Runnable that works out a result code for a broadcast Intent received by
 * FirebaseInstanceIdReceiver, then finishes the receiver's PendingResult. An Intent nested under
 * "wrapped_intent" is handled by the receiver's static a, and an Intent without extras yields 500.
 * Any other Intent has an ack task queued on a shared single-thread executor while it is processed
 * through EventSource and awaited. After that, up to one second is spent waiting on the ack latch.
 * The code is set only when requested, and finish runs on every path where a PendingResult exists.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceIdReceiver;

import java.lang.ref.SoftReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class MessageAckTask implements Runnable {
    public final FirebaseInstanceIdReceiver receiver;
    public final Context context;
    public final BroadcastReceiver.PendingResult pendingResult;
    public final Intent intent;
    /**
     * When false, the computed code is discarded, but the PendingResult is still finished.
     */
    public final boolean shouldSetResult;

    public MessageAckTask(FirebaseInstanceIdReceiver receiver, Intent intent, Context context, boolean shouldSetResult, BroadcastReceiver.PendingResult pendingResult) {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
        this.shouldSetResult = shouldSetResult;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void run() {
        Intent intent = this.intent;
        Context context = this.context;
        boolean shouldSetResult = this.shouldSetResult;
        BroadcastReceiver.PendingResult pendingResult = this.pendingResult;
        try {
            // Any parcelable under this key that is not an Intent is treated as absent.
            Parcelable parcelableExtra = intent.getParcelableExtra("wrapped_intent");
            Intent intent2 = parcelableExtra instanceof Intent ? (Intent) parcelableExtra : null;
            int i;
            if (intent2 != null) {
                i = FirebaseInstanceIdReceiver.a(intent2);
            } else if (intent.getExtras() == null) {
                // No extras means there is nothing to process, so the code is 500.
                i = 500;
            } else {
                AckPayload payload = new AckPayload(intent);
                // Handed to AckTaskRunner; the wait on it below is bounded to one second.
                CountDownLatch countDownLatch = new CountDownLatch(1);
                Executor executor = null;
                // shared ack executor, held softly and recreated when collected
                synchronized (FirebaseInstanceIdReceiver.class) {
                    SoftReference reference = FirebaseInstanceIdReceiver.b;
                    if (reference != null) {
                        executor = (Executor) reference.get();
                    }
                    if (executor == null) {
                        LabeledThreadFactory threadFactory = new LabeledThreadFactory("pscm-ack-executor");
                        // One core thread is allowed to time out, so the thread ends after 60 idle
                        // seconds, and tasks wait in an unbounded queue.
                        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
                                new LinkedBlockingQueue(), threadFactory);
                        pool.allowCoreThreadTimeOut(true);
                        // Wrapped so the pool cannot be reconfigured through the cached reference.
                        executor = Executors.unconfigurableExecutorService(pool);
                        FirebaseInstanceIdReceiver.b = new SoftReference<>(executor);
                    }
                }
                executor.execute(new AckTaskRunner(context, payload, countDownLatch));
                // Kept as the default when await throws, since the assignment below never
                // completes in that case.
                i = 500;
                try {
                    i = (Integer) Tasks.await(new EventSource(context, 1).toTask(intent));
                } catch (ExecutionException | InterruptedException e) {
                }
                try {
                    // Bounded wait: after one second the method goes on even if the ack has not
                    // finished.
                    countDownLatch.await(TimeUnit.SECONDS.toMillis(1L), TimeUnit.MILLISECONDS);
                } catch (InterruptedException e2) {
                    "Message ack failed: ".concat(e2.toString());
                }
            }
            if (shouldSetResult && pendingResult != null) {
                pendingResult.setResultCode(i);
            }
        } finally {
            // Runs even when processing throws, so the broadcast is released whenever a
            // PendingResult exists.
            if (pendingResult != null) {
                pendingResult.finish();
            }
        }
    }
}
