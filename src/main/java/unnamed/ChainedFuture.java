/*
 * run() waits for the input future, applies mapper to its value and watches the mapped future
 * through a ChainedOutputListener. A failure at either stage goes to the inherited completer.
 * cancel() and the get() methods coordinate with run() through nextFuture, the one-slot
 * cancelQueue and doneLatch. Cancellation spreads to the input and the mapped future. A blocking
 * get waits on the input, then the latch, then the mapped future, before it reads delegate.
 */
package unnamed;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Chains an input future through an asynchronous mapping function.
 */
public final class ChainedFuture extends DelegatingFuture implements Runnable {
  /**
   * Written by run() after mapping and read by cancel() and get() on other threads, hence
   * volatile. run() resets it to null when it cancels the mapped future itself.
   */
  public volatile ListenableFuture nextFuture;
  // Receives the mayInterruptIfRunning flag of a successful cancel
  public final LinkedBlockingQueue cancelQueue = new LinkedBlockingQueue(1);
  // Released once run() is done with the input and the mapper
  public final CountDownLatch doneLatch = new CountDownLatch(1);
  /**
   * Both this field and inputFuture are nulled in run()'s finally, so cancel() and get() copy them
   * to locals and check for null first.
   */
  public AsyncFunction mapper;
  public ListenableFuture inputFuture;

  public ChainedFuture(AsyncFunction asyncFunction, ListenableFuture future) {
    this.mapper = asyncFunction;
    this.inputFuture = Objects.requireNonNull(future);
  }

  /**
   * Blocks until an element arrives, retrying after each interrupt, then sets the thread's
   * interrupt flag again so the interrupt is not lost.
   */
  public static Object takeUninterruptibly(LinkedBlockingQueue queue) {
    boolean interrupted = false;
    Object result;

    try {
      while(true) {
        try {
          result = queue.take();
          break;
        } catch (InterruptedException e) {
          interrupted = true;
        }
      }
    } finally {
      if (interrupted) {
        Thread.currentThread().interrupt();
      }

    }

    return result;
  }

  @Override
  public final boolean cancel(boolean mayInterruptIfRunning) {
    // Only the call that actually cancels delegate puts the flag, so the one-slot queue receives
    // it at most once. run() takes it if it finds delegate cancelled after mapping.
    if (delegate.cancel(mayInterruptIfRunning)) {
      boolean interrupted = false;
      try {
        while(true) {
          try {
            cancelQueue.put(mayInterruptIfRunning);
            break;
          } catch (InterruptedException e) {
            interrupted = true;
          }
        }
      } finally {
        if (interrupted) {
          Thread.currentThread().interrupt();
        }

      }
      ListenableFuture input = inputFuture;
      if (input != null)
        input.cancel(mayInterruptIfRunning);
      ListenableFuture next = nextFuture;
      if (next != null)
        next.cancel(mayInterruptIfRunning);
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final Object get() throws InterruptedException, ExecutionException {
    // A failure of the input is thrown here by input.get, before the latch or delegate are
    // consulted.
    if (!delegate.isDone()) {
      ListenableFuture input = inputFuture;
      if (input != null)
        input.get();
      this.doneLatch.await();
      ListenableFuture next = nextFuture;
      if (next != null)
        next.get();
    }

    return delegate.get();
  }

  @Override
  public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
    if (!delegate.isDone()) {
      TimeUnit canonUnit = TimeUnit.NANOSECONDS;
      if (unit != canonUnit) {
        // Works in nanoseconds so that waits can be subtracted. For example, 2 SECONDS becomes
        // 2,000,000,000, and an input wait of 0.5 s leaves 1,500,000,000 for the later steps.
        timeout = canonUnit.convert(timeout, unit);
        unit = canonUnit;
      }
      ListenableFuture input = inputFuture;
      if (input != null) {
        long lastTime = System.nanoTime();
        input.get(timeout, unit);
        long now = System.nanoTime();
        timeout -= Math.max(0L, now - lastTime);
      }

      long lastTime = System.nanoTime();
      // If the remaining budget is already at or below zero, the await returns at once, and a
      // latch still held then ends the call with a timeout.
      if (!doneLatch.await(timeout, unit)) {
        throw new TimeoutException();
      }
      timeout -= Math.max(0L, System.nanoTime() - lastTime);
      ListenableFuture next = nextFuture;
      if (next != null)
        next.get(timeout, unit);
    }

    return delegate.get(timeout, unit);
  }

  @Override
  public final void run() {
    try {
      Object input;
      try {
        input = Futures.getUninterruptibly(this.inputFuture);
      } catch (CancellationException cleanable) {
        // Cancellation of the input cancels this future without interrupting.
        this.cancel(false);
        return;
      } catch (ExecutionException e) {
        Throwable cause = e.getCause();
        CallbackToFutureAdapter.Completer throwable = this.completer;
        if (throwable != null)
          throwable.setException(cause);
        return;
      }

      ListenableFuture next = this.mapper.apply(input);
      this.nextFuture = next;
      // When cancel() has already won, the mapped future is cancelled with the queued flag. The
      // take may briefly wait, because cancel() cancels delegate before it puts the flag.
      if (!delegate.isCancelled()) {
        next.addListener(new ChainedOutputListener(this, next), SingletonProvider.getExecutor());
      } else {
        Boolean mayInterruptIfRunning = (Boolean)takeUninterruptibly(this.cancelQueue);
        next.cancel(mayInterruptIfRunning);
        this.nextFuture = null;
      }
    } catch (UndeclaredThrowableException cleanable) {
      Throwable cause = cleanable.getCause();
      CallbackToFutureAdapter.Completer throwable = this.completer;
      if (throwable != null)
        throwable.setException(cause);
    } catch (Exception e) {
      CallbackToFutureAdapter.Completer throwable2 = this.completer;
      if (throwable2 != null)
        throwable2.setException(e);
    } catch (Error e) {
      CallbackToFutureAdapter.Completer throwable2 = this.completer;
      if (throwable2 != null)
        throwable2.setException(e);
    } finally {
      // Runs on every exit path, so a get() waiting on doneLatch is released even after a failure,
      // and the input and mapper references are dropped.
      this.mapper = null;
      this.inputFuture = null;
      this.doneLatch.countDown();
    }

  }
}
