/*
 * Wraps a FragmentHost as a Runnable whose action depends on mode: 0 runs the host's execute, and
 * any other value cancels its future with interruption.
 */
package unnamed;

public final class CancelTaskRunnable implements Runnable {
  public final /* synthetic */ int mode;
  public final FragmentHost task;

  public /* synthetic */ CancelTaskRunnable(FragmentHost fragmentHost, int i) {
    this.mode = i;
    this.task = fragmentHost;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        this.task.execute();
        return;
      default:
        this.task.future.cancel(true);
        return;
    }
  }
}
