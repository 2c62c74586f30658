// StatementPool's other two kinds, with the imports only they use and the class comment: ML Kit's model resource
// (ModelResource/MLTask: the no-argument constructor, open, executeWork, close, submitCancellable, submitTask) and Room's shared
// statement (SharedSQLiteStatement: the WorkDatabase constructor, getSessionKey, acquire, release). No file constructs either kind,
// and they can't compile: the first names classes no file declares (the task queue, error and input under names no library has, the
// library's private cancellable call and load runnable); the second's lazy statement is TaskLambda's kind 14 (now in
// TaskLambdaLibraryParts), which casts to DatabaseTaskRunner, a name no file declares, and it keeps compileStatement()'s result as a
// SqliteStatementWrapper.
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The three fields take different roles depending on the constructor used: a task queue with a
 * reference count, a cached statement of a {@link WorkDatabase}, or an executor with a callback
 * and a future.
 */
final class StatementPoolLibraryParts {
  public StatementPool() {
    refCount = new AtomicInteger(0);
    state = new AtomicBoolean(false);
    serialExecutor = new ToStringBuilder();
  }

  public StatementPool(WorkDatabase database) {
    this.serialExecutor = database;
    refCount = new AtomicBoolean(false);
    TaskLambda initializer = new TaskLambda(this, 14);
    // the cached statement is only created on first use
    state = new SynchronizedLazy(initializer);
  }

  public abstract String getSessionKey();

  public abstract void open() throws PipelineException;

  public abstract Object executeWork(BenchmarkDataFile data) throws PipelineException;

  public abstract void close();

  /**
   * Hands out the cached statement if nobody holds it, otherwise compiles a new one. Call {@link
   * #release(SqliteStatementWrapper)} to give the cached statement back.
   */
  public SqliteStatementWrapper acquire() {
    WorkDatabase atomicBooleanExpression = ((WorkDatabase) serialExecutor);
    atomicBooleanExpression.assertNotMainThread();
    SqliteStatementWrapper sQLiteStatement;
    if (((AtomicBoolean) refCount).compareAndSet(false, true)) {
      sQLiteStatement = (SqliteStatementWrapper) ((SynchronizedLazy) state).getValue();
    } else {
      String s = getSessionKey();
      atomicBooleanExpression.assertNotMainThread();
      atomicBooleanExpression.assertNotSuspendingTransaction();
      sQLiteStatement = atomicBooleanExpression.getOpenHelper().getWritableDatabase().compileStatement(s);
    }

    return sQLiteStatement;
  }

  public Task submitCancellable(
      Executor executor, Callable callable, CancellationToken cancelToken) {
    Preconditions.checkState(((AtomicInteger) refCount).get() > 0);
    if (cancelToken.isCancellationRequested()) {
      return Tasks.forCanceled();
    }

    CancellationTokenSource cancellable = new CancellationTokenSource();
    TaskCompletionSource result = new TaskCompletionSource<>(cancellable.getToken());

    SerialExecutor4 completionExecutor =
        new SerialExecutor4(executor, cancelToken, cancellable, result);

    CancellableCallRunnable work =
        new CancellableCallRunnable(this, cancelToken, cancellable, callable, result);

    ((ToStringBuilder) serialExecutor).enqueue(work, completionExecutor);
    return result.getTask();
  }

  public void release(SqliteStatementWrapper stream) {
    if (stream == ((SynchronizedLazy) state).getValue()) {
      ((AtomicBoolean) refCount).set(false);
    }
  }

  public Task submitTask(Executor executor) {
    Preconditions.checkState(((AtomicInteger) refCount).get() > 0);
    TaskCompletionSource result = new TaskCompletionSource<>();
    IndexedRunnable inputs = new IndexedRunnable(3, this, result);
    ((ToStringBuilder) serialExecutor).enqueue(inputs, executor);
    return result.getTask();
  }
}
