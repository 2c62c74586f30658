// Firebase Crashlytics' BackgroundPriorityRunnable (Crashlytics is not served), which does its work
// in a(). run() lowers the thread to background priority and calls a().
package unnamed;

import android.os.Process;

public abstract class BackgroundPriorityRunnable implements Runnable {
  public abstract void a();

  @Override
  public final void run() {
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    a();
  }
}
