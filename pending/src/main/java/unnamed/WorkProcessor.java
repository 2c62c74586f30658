/*
 * Tracks WorkManager runs by work spec id, holding each WorkRunner in one of two maps guarded by
 * lock. startWork loads the spec from the database and rejects requests that are missing, already
 * running or of the wrong generation. Otherwise it builds a runner, registers it in
 * enqueuedWorkMap with its start token in trackedWorkIds, and hands it to the task executor.
 * startForeground moves a runner into foregroundWorkMap, taking a wake lock and starting the
 * foreground service. removeWork takes a runner out of whichever map holds it. When the last
 * foreground runner leaves, it stops that service and releases the wake lock. interruptWork stops
 * a single runner with a reason code.
 */
package unnamed;

import androidx.work.impl.utils.futures.SettableFuture;

import androidx.work.WorkerParameters;

import androidx.work.Configuration;
import androidx.work.Logger;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.foreground.SystemForegroundService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class WorkProcessor implements ExecutionCallback {
    public final Configuration configuration;
    public final Context context;
    public final HashSet cancelledIds;
    /**
     * Maps a work spec id to its runner while the work is not in the foreground; startForeground
     * moves entries out of this map.
     */
    public final HashMap enqueuedWorkMap;
    public final ArrayList executionListeners;
    /**
     * Maps a work spec id to its runner once the work is promoted to the foreground. When this map
     * becomes empty, removeWork stops the foreground service.
     */
    public final HashMap foregroundWorkMap;
    /**
     * Monitor for the maps and the listener list. removeWork takes it only around its foreground
     * cleanup step.
     */
    public final Object lock;
    public final ThreadDispatchers taskExecutor;
    /**
     * Maps a work spec id to the set of StartStopTokens that asked for it. startWork adds to an
     * existing set only when the generations match, so every token in a set shares one generation.
     */
    public final HashMap trackedWorkIds;
    /**
     * Non-null only while foreground work exists. startForeground acquires it when it is null, and
     * removeWork releases and clears it once foregroundWorkMap empties.
     */
    public PowerManager.WakeLock wakeLock;
    public final WorkDatabase workDatabase;

    static {
        Logger.tagWithPrefix("Processor");
    }

    public WorkProcessor(Context context, Configuration configuration, ThreadDispatchers taskExecutor, WorkDatabase workDatabase) {
        this.context = context;
        this.configuration = configuration;
        this.taskExecutor = taskExecutor;
        this.workDatabase = workDatabase;
        this.enqueuedWorkMap = new HashMap<>();
        this.foregroundWorkMap = new HashMap<>();
        this.cancelledIds = new HashSet();
        this.executionListeners = new ArrayList();
        this.wakeLock = null;
        this.lock = new Object();
        this.trackedWorkIds = new HashMap();
    }

    /**
     * Returns false for a null runner. Otherwise it records the stop reason, cancels the runner
     * and its future with interruption, and returns true. The worker's stop(i) is called only when
     * a worker exists and the future now holds a CancelState.
     */
    public static boolean interruptWork(WorkRunner workRunner, int i) {
        if (workRunner != null) {
            workRunner.stopReason = i;
            workRunner.cancelRunner();
            workRunner.workFuture.cancel(true);
            if (workRunner.worker == null || !(workRunner.workFuture.value instanceof CancelState)) {
                Objects.toString(workRunner.workSpec);
                Logger.get().getClass();
            } else {
                workRunner.worker.stop(i);
            }
            Logger.get().getClass();
            return true;
        }
        Logger.get().getClass();
        return false;
    }

    public final void addExecutionListener(StateListener stateListener) {
        synchronized (this.lock) {
            this.executionListeners.add(stateListener);
        }
    }

    /**
     * The foreground map is checked first, and the enqueued map only if the id is absent there, so
     * a runner comes from at most one map. Returns null if neither map holds it. The id's token
     * set is dropped in every case.
     */
    public final WorkRunner removeWork(String str) {
        boolean z;
        WorkRunner workRunner = (WorkRunner) this.foregroundWorkMap.remove(str);
        if (workRunner != null) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            workRunner = (WorkRunner) this.enqueuedWorkMap.remove(str);
        }
        this.trackedWorkIds.remove(str);
        if (z) {
            synchronized (this.lock) {
                // The foreground service is stopped only after the last foreground runner is gone.
                if (this.foregroundWorkMap.isEmpty()) {
                    Context context = this.context;
                    int i = ForegroundIntents.NOTIFICATION_ID;
                    Intent intent = new Intent(context, SystemForegroundService.class);
                    intent.setAction("ACTION_STOP_FOREGROUND");
                    // A failure while sending the stop intent is logged and swallowed, so the wake
                    // lock below is still released.
                    try {
                        this.context.startService(intent);
                    } catch (Throwable th) {
                        Logger.get().getClass();
                    }
                    PowerManager.WakeLock wakeLock2 = this.wakeLock;
                    if (wakeLock2 != null) {
                        wakeLock2.release();
                        this.wakeLock = null;
                    }
                }
            }
        }
        return workRunner;
    }

    /**
     * Does not take lock itself; a foreground entry wins over an enqueued one for the same id.
     */
    public final WorkRunner getRunningWork(String str) {
        WorkRunner workRunner = (WorkRunner) this.foregroundWorkMap.get(str);
        return workRunner == null ? (WorkRunner) this.enqueuedWorkMap.get(str) : workRunner;
    }

    /**
     * True when the id is in either map, including foreground work.
     */
    public final boolean isEnqueued(String str) {
        boolean z;
        synchronized (this.lock) {
            if (getRunningWork(str) != null) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    public final void removeExecutionListener(StateListener stateListener) {
        synchronized (this.lock) {
            this.executionListeners.remove(stateListener);
        }
    }

    /**
     * Only a runner still in enqueuedWorkMap is promoted; an unknown or already-foreground id does
     * nothing. A single wake lock is created on first use and shared by all foreground work.
     */
    public final void startForeground(String str, ForegroundInfo foregroundInfo) {
        synchronized (this.lock) {
            Logger.get().getClass();
            WorkRunner workRunner = (WorkRunner) this.enqueuedWorkMap.remove(str);
            if (workRunner != null) {
                if (this.wakeLock == null) {
                    PowerManager.WakeLock newWakeLock = androidx.work.impl.utils.WakeLocks.newWakeLock(this.context, "ProcessorForegroundLck");
                    this.wakeLock = newWakeLock;
                    newWakeLock.acquire();
                }
                this.foregroundWorkMap.put(str, workRunner);
                // The intent carries the spec's generational id and the given ForegroundInfo to
                // the system foreground service.
                Intent create = androidx.work.impl.foreground.SystemForegroundDispatcher.createStartForegroundIntent(this.context, androidx.work.impl.model.WorkSpecKt.generationalId(workRunner.workSpec), foregroundInfo);
                ContextCompat.startForegroundService(this.context, create);
            }
        }
    }

    /**
     * Returns true only when a new runner has been created and submitted; every rejection path
     * returns false.
     */
    public final boolean startWork(StartStopToken workRequest2, WorkerParameters.RuntimeExtras backupRequest2) {
        WorkGenerationalId workGenerationalId = workRequest2.getId();
        String workSpecId = workGenerationalId.getWorkSpecId();
        ArrayList arrayList = new ArrayList();
        // Loads the work spec and collects its tags into arrayList
        WorkSpec workSpec = (WorkSpec) this.workDatabase.p(new WorkSpecLoader(this, arrayList, workSpecId, 2));
        if (workSpec == null) {
            Logger logger = Logger.get();
            workGenerationalId.toString();
            logger.getClass();
            // When the spec is missing, a DispatchTask for the id is posted to the callback
            // executor and the request is refused.
            this.taskExecutor.callback.execute(new DispatchTask(14, this, workGenerationalId));
            return false;
        }
        WorkRunner workRunner;
        synchronized (this.lock) {
            // isEnqueued takes lock again, which works because Java monitors are reentrant for the
            // same thread.
            if (isEnqueued(workSpecId)) {
                Set set = (Set) this.trackedWorkIds.get(workSpecId);
                // If the running set has the same generation, the token joins it and no second
                // runner starts. For example, running generation 2 with a request for 2 is added,
                // while a request for 3 gets a DispatchTask instead.
                if (((StartStopToken) set.iterator().next()).getId().getGeneration() == workGenerationalId.getGeneration()) {
                    set.add(workRequest2);
                    Logger logger2 = Logger.get();
                    workGenerationalId.toString();
                    logger2.getClass();
                } else {
                    this.taskExecutor.callback.execute(new DispatchTask(14, this, workGenerationalId));
                }
                return false;
            }
            // A request whose generation differs from the stored spec's generation is refused the
            // same way as a missing spec.
            if (workSpec.getGeneration() != workGenerationalId.getGeneration()) {
                this.taskExecutor.callback.execute(new DispatchTask(14, this, workGenerationalId));
                return false;
            }
            Context context = this.context;
            Configuration configuration = this.configuration;
            ThreadDispatchers taskExecutor = this.taskExecutor;
            WorkDatabase workDatabase = this.workDatabase;
            WorkerBuilder builder = new WorkerBuilder(0);
            builder.runtimeExtras = new WorkerParameters.RuntimeExtras();
            builder.appContext = context.getApplicationContext();
            builder.taskExecutor = taskExecutor;
            builder.processor = this;
            builder.configuration = configuration;
            builder.workDatabase = workDatabase;
            builder.workSpec = workSpec;
            builder.tags = arrayList;
            // Runtime extras supplied by the caller replace the default empty ones.
            if (backupRequest2 != null) {
                builder.runtimeExtras = backupRequest2;
            }
            workRunner = new WorkRunner(builder);
            SettableFuture atomicState = workRunner.future;
            // The completion listener is attached before the runner is registered or executed, so
            // it cannot miss the runner finishing.
            atomicState.addListener(new TaskRunnable2(this, atomicState, workRunner, 12), this.taskExecutor.callback);
            this.enqueuedWorkMap.put(workSpecId, workRunner);
            HashSet hashSet = new HashSet();
            hashSet.add(workRequest2);
            this.trackedWorkIds.put(workSpecId, hashSet);
        }
        // Execution starts outside lock, after the runner and its token are registered, so lookups
        // made during the run find them.
        this.taskExecutor.executor.execute(workRunner);
        Logger logger3 = Logger.get();
        workGenerationalId.toString();
        logger3.getClass();
        return true;
    }
}
