/*
 * Stops an executor in two stages when run: an orderly shutdown first, then a forced one if it has
 * not finished.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorShutdown extends BackgroundPriorityRunnable {
  public final ExecutorService executor;
  public final TimeUnit timeUnit;

  public ExecutorShutdown(ExecutorService executor, TimeUnit timeUnit) {
    this.executor = executor;
    this.timeUnit = timeUnit;
  }

  @Override
  public final void onRun() {
    ExecutorService executor = this.executor;
    try {
      Log.isLoggable("FirebaseCrashlytics", 3);
      executor.shutdown();
      // Queued work gets up to 2 units of timeUnit, e.g. 2 seconds for SECONDS. If tasks are still
      // running after that, or the wait is interrupted, shutdownNow interrupts them.
      if (!executor.awaitTermination(2L, timeUnit)) {
        Log.isLoggable("FirebaseCrashlytics", 3);
        executor.shutdownNow();
      }
    } catch (InterruptedException e) {
      Locale locale = Locale.US;
      Log.isLoggable("FirebaseCrashlytics", 3);
      executor.shutdownNow();
    }
  }
}
