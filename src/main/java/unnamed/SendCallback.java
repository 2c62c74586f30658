// The library's ReportQueue send callback (the lambda of sendReport, with flushScheduledReportsIfAble, which the copy CrashReportLimiter lacks), which Crashlytics keeps package-private, as the library's bytecode does it.
package unnamed;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.ForcedSender;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class SendCallback implements TransportScheduleCallback {
    public final CrashReportLimiter limiter;
    public final TaskCompletionSource tcs;
    public final boolean flush;
    public final ReportWithSession reportWithSession;

    public SendCallback(CrashReportLimiter limiter, TaskCompletionSource tcs, boolean flush, ReportWithSession reportWithSession) {
        this.limiter = limiter;
        this.tcs = tcs;
        this.flush = flush;
        this.reportWithSession = reportWithSession;
    }

    @Override
    public final void onSchedule(Exception error) {
        if (error != null) {
            tcs.trySetException(error);
            return;
        }
        if (flush) {
            // Sends what is scheduled on another thread and waits up to 2 seconds for it.
            final CountDownLatch latch = new CountDownLatch(1);
            new Thread(() -> {
                try {
                    ForcedSender.sendBlocking(limiter.transport, Priority.HIGHEST);
                } catch (Exception ignored) {
                }
                latch.countDown();
            }).start();
            Utils.awaitUninterruptibly(latch, 2L, TimeUnit.SECONDS);
        }
        tcs.trySetResult(reportWithSession);
    }
}
