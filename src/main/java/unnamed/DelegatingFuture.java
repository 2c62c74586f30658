// CameraX's FutureChain as its copy ChainedFuture (ChainingListenableFuture) extends it: the
// delegate future and its completer, which camera-core keeps private.
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public abstract class DelegatingFuture implements ListenableFuture {
  public final ListenableFuture delegate;
  public CallbackToFutureAdapter.Completer completer;

  public DelegatingFuture() {
    this.delegate = CallbackToFutureAdapter.getFuture(completer -> {
      this.completer = completer;
      return "FutureChain[" + this + "]";
    });
  }

  @Override
  public void addListener(Runnable listener, Executor executor) {
    delegate.addListener(listener, executor);
  }

  @Override
  public boolean isCancelled() {
    return delegate.isCancelled();
  }

  @Override
  public boolean isDone() {
    return delegate.isDone();
  }
}
