// ChainedFuture's listener on the mapped future (CameraX ChainingListenableFuture's anonymous
// listener, kind 3 of the many-role CallbackRunnable): it passes the mapped future's value or
// failure on to the chain's completer and then drops the mapped future.
package unnamed;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class ChainedOutputListener implements Runnable {
  public final ChainedFuture owner;
  public final ListenableFuture next;

  public ChainedOutputListener(ChainedFuture owner, ListenableFuture next) {
    this.owner = owner;
    this.next = next;
  }

  @Override
  public final void run() {
    try {
      Object value = Futures.getUninterruptibly(next);
      CallbackToFutureAdapter.Completer completer = owner.completer;
      if (completer != null)
        completer.set(value);
    } catch (CancellationException e) {
      owner.cancel(false);
    } catch (ExecutionException e) {
      CallbackToFutureAdapter.Completer completer = owner.completer;
      if (completer != null)
        completer.setException(e.getCause());
    } finally {
      owner.nextFuture = null;
    }
  }
}
