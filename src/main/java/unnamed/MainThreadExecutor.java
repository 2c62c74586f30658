/*
 * Posts runnables to the main thread's Looper through one shared instance. Both the instance and
 * its Handler are created lazily, with a check before and after taking a lock.
 */
package unnamed;

import android.os.Looper;

/**
 * This executor runs code on the main thread.
 */
public final class MainThreadExecutor extends ExecutorBase {

  public static final ThreadPool sharedExecutor =
      new ThreadPool(0);

  // Handle is lazily created on first call to post().
  public final HandlerHolder handlerHolder = new HandlerHolder();

  /**
   * volatile lets the unlocked read in getInstance see an instance that is fully constructed.
   */
  public static volatile MainThreadExecutor instance;

  public static MainThreadExecutor getInstance() {
    if (instance != null) {
      return instance;
    }
    synchronized (MainThreadExecutor.class) {
      if (instance == null) {
        instance = new MainThreadExecutor();
      }
    }
    return instance;
  }

  public final void post(Runnable command) {
    HandlerHolder holder = this.handlerHolder;
    // The unlocked check skips locking once the handler exists. The second check under holder.lock
    // keeps two racing callers from each creating a handler.
    if (holder.handler == null) {
      Object lock = holder.lock;
      synchronized (lock) {
        if (holder.handler == null) {
          holder.handler = HandlerHolder.createHandler(Looper.getMainLooper());
        }
      }
    }
    holder.handler.post(command);
  }
}
