/*
 * Keeps an executor in serialExecutor, a callback in refCount and a future in state;
 * registerListener hands a ListenableCallbackTask built on this object to the future, to run on
 * the executor once the future completes.
 */
package unnamed;

import java.util.concurrent.Executor;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.work.multiprocess.IWorkManagerImplCallback;

public abstract class StatementPool {
  public final Object refCount;
  public final Object state;
  public final Object serialExecutor;

  public StatementPool(Executor executor, IWorkManagerImplCallback callback, ListenableFuture future) {
    this.serialExecutor = executor;
    this.refCount = callback;
    this.state = future;
  }

  public abstract byte[] encodeResult(Object result);

  public void registerListener() {
    ListenableCallbackTask ylistener = new ListenableCallbackTask(this);
    Executor c = (Executor) serialExecutor;
    ((ListenableFuture) state).addListener(ylistener, c);
  }
}
