/*
 * Runs one of many unrelated deferred actions, chosen by an integer kind fixed at construction.
 * run() switches on kind and casts payload and extra to the types that branch expects, so the
 * pairing of kind and operand types is checked only when the task runs, and a mismatch throws
 * ClassCastException there. The general constructor accepts any kind. Two other constructors fix
 * kind 16 and kind 25. Any kind outside 0 to 26 falls to the default branch, which treats payload
 * as a WorkRunner.
 */
package unnamed;

import androidx.work.impl.model.WorkGenerationalId;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.work.impl.utils.futures.SettableFuture;
import com.google.common.base.Preconditions;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.SparseArray;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

import livekit.org.webrtc.o;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(). It must agree with the runtime types of payload and extra,
     * because nothing checks them at construction.
     */
    public final int kind;
    public final Object payload;
    public final Object extra;

    /**
     * Stores the three values as given, with no validation. Callers must pass operands whose types
     * match the branch for kind i.
     */
    public DispatchTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.extra = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    RetryBackoff retryBackoff = (RetryBackoff) this.payload;
                    // A getClass() call whose result is ignored acts only as a null check: it
                    // throws NullPointerException when the value is null, before any side effect
                    // in the branch.
                    retryBackoff.getClass();
                    // The wall-clock time is stamped before the callback runs, so lastAttemptTime
                    // marks when the attempt started and is already updated even if the callback
                    // throws.
                    retryBackoff.lastAttemptTime = new Date().getTime();
                    ((Runnable) this.extra).run();
                    return;
                }
            case 1:
                ((IntentReceiver) this.payload).onReceive((Intent) this.extra);
                return;
            case 2:
                {
                    FirestoreClient client = (FirestoreClient) this.payload;
                    // A credential change before the sync engine exists fails with
                    // IllegalStateException rather than being queued.
                    Preconditions.checkState(client.syncEngine != null, "SyncEngine not yet initialized");
                    Object[] args = new Object[1];
                    AuthUser user = (AuthUser) this.extra;
                    args[0] = user.uid;
                    Logger.log(1, "FirestoreClient", "Credential changed. Current user: %s", args);
                    SyncEngine syncEngine = client.syncEngine;
                    // Equality is taken before currentUser is overwritten. A repeated credential
                    // for the same user skips the local rebuild below but can still restart the
                    // network streams.
                    boolean equals = syncEngine.currentUser.equals(user);
                    syncEngine.currentUser = user;
                    if (!equals) {
                        // Every pending waitForPendingWrites callback for any batch is failed with
                        // CANCELLED, and the map is then cleared so no source is completed a
                        // second time.
                        HashMap callbacks = syncEngine.pendingWritesCallbacks;
                        Iterator iterator = callbacks.entrySet().iterator();
                        while (iterator.hasNext()) {
                            for (TaskCompletionSource source : (List<TaskCompletionSource>) ((Map.Entry) iterator.next())
                                    .getValue()) {
                                StoreErrorCode code = StoreErrorCode.CANCELLED;
                                source.setException(new StoreException("'waitForPendingWrites' task is cancelled due to User change.",
                                        code));
                            }
                        }
                        callbacks.clear();
                        LocalStore localStore = syncEngine.localStore;
                        // The previous user's batches are captured before switchUser. The keys
                        // touched by their writes are then recomputed too, not only the new user's
                        // keys.
                        List oldBatches = localStore.mutationQueue.getAllBatches();
                        localStore.switchUser(user);
                        LocalStoreTask startIndexManager = new LocalStoreTask(localStore, 0);
                        Persistence persistence = localStore.persistence;
                        // The IndexManager is started before the MutationQueue, and each start
                        // runs through persistence.runTask under its own label.
                        persistence.runTask("Start IndexManager", startIndexManager);
                        persistence.runTask("Start MutationQueue", new LocalStoreTask(localStore, 1));
                        List newBatches = localStore.mutationQueue.getAllBatches();
                        // Collects the keys of every write in the old and new batch lists. insert
                        // returns a set that is stored back, so changedKeys must be reassigned on
                        // each step. For example, old writes to A and new writes to B and C give a
                        // set holding A, B and C.
                        OrderedSet changedKeys = DocKey.EMPTY_SET;
                        for (Iterator batchLists = Arrays.asList(new List[]{oldBatches, newBatches}).iterator(); batchLists.hasNext();) {
                            List batches = (List) batchLists.next();
                            Iterator batchIterator = batches.iterator();
                            while (batchIterator.hasNext()) {
                                for (WriteOp write : (List<WriteOp>) ((WriteBatch) batchIterator.next()).writes) {
                                    changedKeys = changedKeys.insert(write.key);
                                }
                            }
                        }
                        // The documents for the changed keys are read from the new user's local
                        // view and pushed to the sync engine with a null second argument.
                        syncEngine.applyChanges(localStore.localDocuments.getDocuments(changedKeys), null);
                    }
                    RemoteStore remoteStore = syncEngine.remoteStore;
                    // Streams are restarted only while the network is enabled. A disabled network
                    // keeps its state until it is re-enabled elsewhere.
                    if (remoteStore.networkEnabled) {
                        Logger.log(1, "RemoteStore", "Restarting streams for new credential.");
                        remoteStore.restartNetwork();
                    }
                    return;
                }
            case 3:
                {
                    TokenCallback callback = (TokenCallback) this.extra;
                    ContextHolder holder = (ContextHolder) this.payload;
                    // Kind 3 sends the stored permission token to a remote callback. A
                    // RemoteException from the binder call is caught, so the task ends without
                    // rethrowing when the remote side is gone.
                    try {
                        // Reads the token in private mode (0). A missing entry becomes the empty
                        // string, so the callback is always sent a non-null string.
                        String string = holder.context.getSharedPreferences("PermissionTokenManager.healthdata", 0)
                                .getString("token", null);
                        if (string == null) {
                            string = "";
                        }
                        callback.getClass();
                        // The parcel is written in a fixed order: first the interface token, then
                        // the string. It goes out as transaction code 1 with no reply parcel and
                        // flag 1, IBinder's one-way flag, so the call does not wait for the
                        // receiver. The finally block recycles the parcel even when transact
                        // throws.
                        Parcel parcel = Parcel.obtain();
                        try {
                            parcel.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.IGetPermissionTokenCallback");
                            parcel.writeString(string);
                            callback.remote.transact(1, parcel, null, 1);
                        } finally {
                            parcel.recycle();
                        }
                    } catch (RemoteException e) {
                        e.getMessage();
                    }
                    return;
                }
            case 4:
                {
                    ((SafeCloseImageReaderProxy) this.payload).safeClose();
                    // The second reader is optional. The first is closed unconditionally and
                    // must not be null.
                    SafeCloseImageReaderProxy other = (SafeCloseImageReaderProxy) this.extra;
                    if (other != null) {
                        other.safeClose();
                    }
                    return;
                }
            case 5:
                {
                    // Kind 5 runs the fetch synchronously on the thread executing this task. Any
                    // Exception completes the source exceptionally instead of propagating.
                    TaskCompletionSource source = (TaskCompletionSource) this.extra;
                    RemoteImageFetcher fetcher = (RemoteImageFetcher) this.payload;
                    try {
                        source.setResult(fetcher.fetch());
                    } catch (Exception e) {
                        source.setException(e);
                    }
                    return;
                }
            // Kind 6 reports the job as finished with wantsReschedule set to false, so the
            // scheduler will not retry this run.
            case 6:
                {
                    int ignored = JobInfoSchedulerService.a;
                    ((JobInfoSchedulerService) this.payload).jobFinished((JobParameters) this.extra, false);
                    return;
                }
            // Kind 7 unregisters the listener from the registry held as the delegate's target. The
            // delegate must currently be a ListenerRegistry, or the cast fails.
            case 7:
                ((ListenerRegistry) ((SwitchingDelegate) this.payload).delegate).removeListener((ExecutorListener) this.extra);
                return;
            case 8:
                {
                    ExecutorListener executorListener = (ExecutorListener) this.payload;
                    // The active flag is read when the task runs, not when it was posted. An event
                    // queued before deactivation is therefore dropped if the listener was turned
                    // off meanwhile.
                    if (executorListener.active.get()) {
                        ResultHolder resultHolder = (ResultHolder) this.extra;
                        resultHolder.getClass();
                        Notification notification = resultHolder.notification;
                        executorListener.listener.onEvent(notification);
                    }
                    return;
                }
            case 9:
                {
                    // Kind 9 applies each view change to the local view references. Added keys are
                    // recorded first. Removed keys are then reported to the reference delegate
                    // before being dropped from both indexes. A change not from the cache also
                    // advances that target's limbo-free snapshot version.
                    LocalStore localStore = (LocalStore) this.payload;
                    for (ViewChange change : (ArrayList<ViewChange>) this.extra) {
                        int targetId = change.targetId;
                        OrderedSet added = change.added;
                        ReferenceSet references = localStore.localViewReferences;
                        references.getClass();
                        Iterator iterator = added.iterator();
                        while (true) {
                            OrderedSetIterator keys = (OrderedSetIterator) iterator;
                            if (!((Iterator) keys.inner).hasNext()) {
                                break;
                            }
                            DocKey key = (DocKey) keys.next();
                            KeyReference reference = new KeyReference(key, targetId);
                            // byKey and byTarget must hold the same references. insert returns the
                            // updated set, so both fields are reassigned, and the same reference
                            // goes into each.
                            references.byKey = ((OrderedSet) references.byKey).insert(reference);
                            references.byTarget = ((OrderedSet) references.byTarget).insert(reference);
                        }
                        OrderedSet removed = change.removed;
                        Iterator iterator1 = removed.iterator();
                        while (true) {
                            OrderedSetIterator keys = (OrderedSetIterator) iterator1;
                            if (!((Iterator) keys.inner).hasNext()) {
                                break;
                            }
                            DocKey key = (DocKey) keys.next();
                            // The reference delegate is told about every removed key before the
                            // local entries are removed in the next loop.
                            localStore.persistence.referenceDelegate().removeReference(key);
                        }
                        Iterator iterator2 = removed.iterator();
                        while (true) {
                            OrderedSetIterator keys = (OrderedSetIterator) iterator2;
                            if (!((Iterator) keys.inner).hasNext()) {
                                break;
                            }
                            DocKey key = (DocKey) keys.next();
                            KeyReference reference = new KeyReference(key, targetId);
                            references.byKey = ((OrderedSet) references.byKey).remove(reference);
                            references.byTarget = ((OrderedSet) references.byTarget).remove(reference);
                        }
                        // Only server-confirmed changes move the limbo-free version. The new
                        // record copies every field and passes snapshotVersion twice, so the
                        // limbo-free version becomes the record's current snapshot version.
                        if (!change.fromCache) {
                            SparseArray targets = localStore.targets;
                            TargetRecord record = (TargetRecord) targets.get(targetId);
                            // A change for a targetId with no record fails here with
                            // IllegalStateException, and the targetId is included in the message.
                            Preconditions.checkState(record != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId);
                            Version snapshotVersion = record.snapshotVersion;
                            long sequenceNumber = record.sequenceNumber;
                            TargetPurpose purpose = record.purpose;
                            QueryTarget target = record.target;
                            int recordTargetId = record.targetId;
                            Bytes resumeToken = record.resumeToken;
                            Integer expectedCount = record.expectedCount;
                            TargetRecord updated = new TargetRecord(target, recordTargetId, sequenceNumber, purpose, snapshotVersion, snapshotVersion, resumeToken, expectedCount);
                            // The in-memory record is always replaced. The target cache is written
                            // only when shouldPersist reports that the old and new records differ
                            // enough.
                            targets.put(targetId, updated);
                            if (LocalStore.shouldPersist(record, updated, null)) {
                                localStore.targetCache.updateTarget(updated);
                            }
                        }
                    }
                    return;
                }
            // Kind 10 stores the given stream token on the local store's mutation queue.
            case 10:
                ((LocalStore) this.payload).mutationQueue.setStreamToken((Bytes) this.extra);
                return;
            case 11:
                {
                    ChannelState channelState = (ChannelState) this.payload;
                    // The channel state is null-checked before the handler receives it.
                    channelState.getClass();
                    ((ChannelHandler) this.extra).handle(channelState);
                    return;
                }
            // Kind 12 hands the fragment host to the worker dispatcher. Kind 13 posts it onto the
            // events of the client's session.
            case 12:
                ((WorkerDispatcher) this.payload).dispatch((FragmentHost) this.extra);
                return;
            case 13:
                ((Session) ((AuthClient) this.payload).session).events.post((FragmentHost) this.extra);
                return;
            case 14:
                {
                    WorkProcessor workProcessor = (WorkProcessor) this.payload;
                    WorkGenerationalId state = (WorkGenerationalId) this.extra;
                    // The listener list is walked while holding workProcessor.lock, so code that
                    // changes the list under the same lock cannot interleave with these
                    // notifications. Each listener receives the id with false.
                    synchronized (workProcessor.lock) {
                        Iterator it = ((ArrayList) workProcessor.executionListeners).iterator();
                        while (it.hasNext()) {
                            ((StateListener) it.next()).onStateChanged(state, false);
                        }
                    }
                    return;
                }
            case 15:
                {
                    ((ProfileInstallerInitializer) this.payload).getClass();
                    Handler handler;
                    // API 28 and up use an async Handler; older releases use a plain main-looper
                    // Handler.
                    if (Build.VERSION.SDK_INT >= 28) {
                        handler = Handler.createAsync(Looper.getMainLooper());
                    } else {
                        Looper mainLooper = Looper.getMainLooper();
                        handler = new Handler(mainLooper);
                    }
                    // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the posted delay
                    // is 5000 to 5999 ms. For example, a draw of 250 posts the task after 5250 ms.
                    int delay = new Random().nextInt(Math.max(1000, 1));
                    Context context = (Context) this.extra;
                    handler.postDelayed(new ProfileInstallTask(context, 0), delay + 5000);
                    return;
                }
            case 16:
                // Kind 16 runs the callback only when the flag holder reports disabled. When it is
                // enabled, nothing happens.
                if (!((FlagHolder2) this.payload).isEnabled()) {
                    ((kotlin.jvm.functions.Function0) (BaseLambda) this.extra).invoke();
                }
                return;
            case 17:
                {
                    RemoteStore remoteStore = (RemoteStore) this.payload;
                    remoteStore.getClass();
                    Reachability reachable = Reachability.REACHABLE;
                    Reachability reachability = (Reachability) this.extra;
                    boolean equals = reachability.equals(reachable);
                    OnlineStateTracker tracker = (OnlineStateTracker) remoteStore.onlineStateTracker;
                    // No restart happens when REACHABLE arrives while the tracker state matches 2,
                    // or UNREACHABLE arrives while it matches 3. Otherwise streams restart, but
                    // only if the network is enabled. For example, REACHABLE with the state
                    // matching 3 restarts.
                    if ((!equals || !EnumUtil.matches(tracker.state, 2)) && (!reachability.equals(Reachability.UNREACHABLE) || !EnumUtil.matches(tracker.state, 3)) && remoteStore.networkEnabled) {
                        Logger.log(1, "RemoteStore", "Restarting streams for network reachability change.");
                        remoteStore.restartNetwork();
                    }
                    return;
                }
            case 18:
                {
                    CrashReportLimiter crashReportLimiter = (CrashReportLimiter) this.payload;
                    crashReportLimiter.getClass();
                    try {
                        EventTransport eventTransport = crashReportLimiter.transport;
                        JobPriority jobPriority = JobPriority.HIGHEST;
                        // The transport's event is re-tagged with HIGHEST priority and uploaded
                        // with argument 1 through the reporter's shared instance.
                        EncodedEvent event = eventTransport.context.withPriority(jobPriority);
                        CrashReporter.getInstance().uploader.upload(event, 1);
                    } catch (Exception e) {
                    }
                    ((CountDownLatch) this.extra).countDown();
                    return;
                }
            case 19:
                ((FontCallback) this.payload).onFontRetrieved((Typeface) this.extra);
                return;
            case 20:
                {
                    SurfaceRequest surfaceRequest = (SurfaceRequest) this.payload;
                    surfaceRequest.getClass();
                    ((ResultListener) ((AtomicReference) this.extra).get()).accept(new SurfaceEvent(surfaceRequest));
                    return;
                }
            case 21:
                {
                    ((o) this.payload).getClass();
                    ((SuccessCallback) this.extra).onSuccess();
                    return;
                }
            case 22:
                {
                    ViewModelHolder viewModelHolder = (ViewModelHolder) this.payload;
                    FragmentHost fragmentHost = viewModelHolder.host;
                    // The host is detached only when the stored host is this exact instance. A
                    // task aimed at an earlier host leaves a newer one attached. The request
                    // handler is cancelled and cleared either way.
                    if (fragmentHost != null && fragmentHost == ((FragmentHost) this.extra)) {
                        viewModelHolder.host = null;
                        viewModelHolder.fragment = null;
                    }
                    SurfaceRequestHandler surfaceRequestHandler = viewModelHolder.requestHandler;
                    if (surfaceRequestHandler != null) {
                        surfaceRequestHandler.cancel();
                        viewModelHolder.requestHandler = null;
                    }
                    return;
                }
            case 23:
                {
                    SemaphoreHolder semaphoreHolder = (SemaphoreHolder) this.payload;
                    semaphoreHolder.getClass();
                    ((Runnable) this.extra).run();
                    ((Semaphore) semaphoreHolder.permits).release();
                    return;
                }
            case 24:
                ((TaskScheduler) ((StateObserver) this.payload).target).updateState((TaskRecord) this.extra, 3);
                return;
            case 25:
                {
                    Runnable runnable = (Runnable) this.extra;
                    SerialExecutor4 serialExecutor = (SerialExecutor4) this.payload;
                    try {
                        runnable.run();
                    } finally {
                        // scheduleNext sits in finally so the serial executor moves to its next
                        // queued task even when this runnable throws. Without it, the queue would
                        // stall.
                        serialExecutor.scheduleNext();
                    }
                    return;
                }
            case 26:
                {
                    CompletionHolder completionHolder = (CompletionHolder) this.payload;
                    SettableFuture workerChannel = (SettableFuture) this.extra;
                    // The result is forwarded only if the holder's future was not cancelled.
                    // Otherwise the worker channel is cancelled with interruption allowed.
                    if (!(completionHolder.future.value instanceof CancelState)) {
                        workerChannel.set(completionHolder.worker.getResult());
                    } else {
                        workerChannel.cancel(true);
                    }
                    return;
                }
            default:
                {
                    WorkRunner workRunner = (WorkRunner) this.payload;
                    SettableFuture workerChannel2 = (SettableFuture) this.extra;
                    // The default branch only propagates cancellation. If the runner's future is
                    // not cancelled, the channel is left untouched.
                    if (workRunner.resultFuture.value instanceof CancelState) {
                        workerChannel2.cancel(true);
                    }
                    return;
                }
        }
    }

    /**
     * Builds a kind 16 task: the callback runs later only if the flag holder reports disabled.
     */
    public DispatchTask(FlagHolder2 featureFlagsApi, kotlin.jvm.functions.Function0 regularCallback) {
        this.kind = 16;
        this.payload = featureFlagsApi;
        this.extra = (BaseLambda) regularCallback;
    }

    /**
     * Builds a kind 25 task. The argument order is the reverse of the fields: the runnable becomes
     * extra and the executor becomes payload.
     */
    public DispatchTask(Runnable runnable, SerialExecutor4 serialExecutor) {
        this.kind = 25;
        this.extra = runnable;
        this.payload = serialExecutor;
    }
}
