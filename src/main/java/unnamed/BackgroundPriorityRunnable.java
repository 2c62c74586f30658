// Firebase Crashlytics' BackgroundPriorityRunnable (Crashlytics is not served), which does its work
// in onRun(). run() lowers the thread to background priority and calls onRun().
package unnamed;

import android.os.Process;

public abstract class BackgroundPriorityRunnable implements Runnable {
  public abstract void onRun();

  @Override
  public final void run() {
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    onRun();
  }
}
