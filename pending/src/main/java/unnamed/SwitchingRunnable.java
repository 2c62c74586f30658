/*
 * Runs one of four tasks chosen by kind, with target and argument as that task's inputs. The tasks
 * are: completing a TaskCompletionSource from a Callable, attaching a service binder to an Xn2
 * connection, timing out a pending Xn2 request, and running a task on Nq0 with the current thread
 * recorded.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.SparseArray;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchingRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final Object argument;

  public SwitchingRunnable(int kind, Object target, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        Callable callable = (Callable) this.target;
        TaskCompletionSource completion = (TaskCompletionSource) this.argument;
        Object result;
        try {
          result = callable.call();
        } catch (fJ0 taskException) {
          completion.setException(taskException);
          return;
        } catch (Exception e) {
          completion.setException(new fJ0("Internal error has occurred when executing ML Kit tasks", e));
          return;
        }
        completion.setResult(result);
        return;
      }
      case 1: {
        IBinder binder = (IBinder) this.argument;
        Xn2 connection = (Xn2) this.target;
        // Everything here runs under the connection's lock. A null binder, or a RemoteException
        // from ke1, goes to connection.b(0, ...) and returns before a is set. Otherwise a becomes
        // 2 and a Kc2 task is queued on connection.f.d.
        synchronized (connection) {
          if (binder == null) {
            connection.b(0, "Null service connection");
          } else {
            try {
              connection.c = new ke1(binder);
            } catch (RemoteException e) {
              connection.b(0, e.getMessage());
              return;
            }
            connection.a = 2;
            Kc2 task = new Kc2(connection, 1);
            ((ScheduledExecutorService) connection.f.d).execute(task);
          }
        }
        return;
      }
      case 2: {
        xq2 request = (xq2) this.argument;
        Xn2 connection = (Xn2) this.target;
        int requestId = request.a;
        synchronized (connection) {
          SparseArray pendingRequests = connection.e;
          xq2 pending = (xq2) pendingRequests.get(requestId);
          // A request id still present in connection.e is removed and failed with an FD carrying
          // code 13, then connection.d() runs. An absent id does nothing.
          if (pending != null) {
            int length = String.valueOf(requestId).length();
            new StringBuilder(length + 20);
            pendingRequests.remove(requestId);
            pending.c(new FD(13, "Timed out waiting for response", null));
            connection.d();
          }
        }
        return;
      }
      default: {
        Nq0 queue = (Nq0) this.target;
        // Kp2.j receives whether the thread slot in queue.e was empty before this thread claimed
        // it.
        Kp2.j((Thread) ((AtomicReference) queue.e).getAndSet(Thread.currentThread()) == null);
        Runnable task = (Runnable) this.argument;
        try {
          task.run();
        } catch (Throwable e) {
          try {
            ((AtomicReference) queue.e).set(null);
            queue.l();
          } catch (Throwable suppressed) {
            e.addSuppressed(suppressed);
          }
          throw e;
        }
        ((AtomicReference) queue.e).set(null);
        queue.l();
        return;
      }
    }
  }
}
