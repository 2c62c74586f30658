/*
 * Runnable that picks its work by kind. Kind 0 casts the payload to a WriteTask and calls
 * performWrite, reporting failures to the task's callback. Kind 1 runs computeResult and completes
 * a SwitchingDelegate with either an empty signal or a FailureResult2. Any other kind attaches the
 * payload as a gRPC Context around runWithLock. run calls only the hook that matches kind. The
 * static cancelWorkRecursively cancels a work id and every work that depends on it in storage,
 * then cancels the root id in the processor and the schedulers.
 */
package unnamed;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.WorkDatabase;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * Runnable whose work depends on its kind: 0 writes to a sink, 1 completes a result holder,
 * anything else runs while holding a lock.
 */
public abstract class TaskRunnable4 implements Runnable {

  /**
   * Hook for kind 1. Returning normally completes the delegate with the empty signal, and throwing
   * completes it with the failure.
   */
  public abstract void computeResult();

  /**
   * Defaults to kind 1 with a fresh SwitchingDelegate(1) as the payload, so run goes to
   * computeResult.
   */
  public TaskRunnable4() {
    this.kind = 1;
    this.payload = new SwitchingDelegate(1);
  }

  /**
   * The payload type must match kind: a WriteTask for 0, a SwitchingDelegate for 1, and an
   * io.grpc.Context for any other value. Otherwise run fails with a ClassCastException.
   */
  public TaskRunnable4(Object t, int kind) {
    this.kind = kind;
    this.payload = t;
  }

  @Override
  public void run() {
    switch (this.kind) {
      case 0 -> {
        final var writeTask = (WriteTask) this.payload;
        try {
          // A null sink skips performWrite and sends an IOException to the callback instead.
          // Exceptions thrown by performWrite go the same way, but Errors are not caught.
          if (writeTask.sink == null) throw new IOException("Unable to perform write due to unavailable sink.");
          performWrite();
        } catch (Exception exception) {
          writeTask.callback.onError(exception);
        }
      }
      case 1 -> {
        var signalEmitter = (SwitchingDelegate) this.payload;
        try {
          computeResult();
          signalEmitter.complete(SwitchingDelegate.EMPTY_SIGNAL_FACTORY);
        } catch (Throwable t) {
          // Any Throwable, Errors included, completes the delegate as a failure instead of
          // escaping run.
          signalEmitter.complete(new FailureResult2(t));
        }
      }
      default -> {
        Object text = this.payload;
        var guard = ((io.grpc.Context) text);
        // The context returned by attach goes back to detach, even when runWithLock throws.
        var guardState = guard.attach();
        try {
          runWithLock();
        } finally {
          guard.detach(guardState);
        }
      }
    }

  }

  /**
   * Walks the dependency graph breadth-first, starting from evt. No visited set is kept, so an id
   * that can be reached by two paths is handled once for each path.
   */
  public static void cancelWorkRecursively(WorkManagerImpl workManagerProvider, String evt) {
    final WorkDatabase workDatabase = workManagerProvider.getWorkDatabase();
    WorkSpecStore workSpecDao = workDatabase.workSpecDao();
    DependencyDao dependencyDao = workDatabase.dependencyDao();
    LinkedList<String> queue = new LinkedList<>();

    queue.add(evt);
    while (!queue.isEmpty()) {
      String currentId = queue.remove();
      WorkInfo.State state = workSpecDao.getState(currentId);
      // A null state also takes this branch, because it equals neither SUCCEEDED nor FAILED.
      if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
        // Update the stored state of work that has not finished yet.
        WorkDatabase database = workSpecDao.database;
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement cancelStatement = workSpecDao.cancelStatement;
        SupportSQLiteStatement statement = cancelStatement.acquire();
        if (currentId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, currentId);
        }
        // setTransactionSuccessful() runs only if executeUpdateDelete returns normally.
        // endTransaction() and the statement release always run.
        database.beginTransaction();
        try {
          statement.executeUpdateDelete();
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
          cancelStatement.release(statement);
        }
      }
      // Dependents are queued whatever the current state is, so the cancel reaches past a parent
      // that is already SUCCEEDED or FAILED.
      queue.addAll(dependencyDao.getDependentWorkIds(currentId));
    }
    final WorkProcessor processor = workManagerProvider.getProcessor();
    final WorkRunner workRunner;
    // Only the root id evt is recorded and removed here; its dependents were changed only in
    // storage. Adding evt to cancelledIds and removing its runner happen under one lock.
    synchronized (processor.lock) {
      Logger.get();
      processor.cancelledIds.add(evt);
      workRunner = processor.removeWork(evt);
    }
    // The runner is interrupted with the value 1 after the lock has been released.
    WorkProcessor.interruptWork(workRunner, 1);
    // Each scheduler is then handed evt.
    for (final VoiceSink scheduler : (List<VoiceSink>) workManagerProvider.getSchedulers()) {
      scheduler.setVoice(evt);
    }
  }

  public abstract void runWithLock();

  public abstract void performWrite();

  /**
   * kind selects the branch taken in run, and payload is the object that branch casts.
   */
  public final int kind;
  public final Object payload;
}
