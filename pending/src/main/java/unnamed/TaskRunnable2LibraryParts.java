// TaskRunnable2's kinds 1 to 15 and its default branch (kind 16), with the imports they use: copies of library internals (a Play services task helper's callTask, CameraX's capture session pieces and camera-view's SurfaceViewImplementation request callback, emoji2's font-request loader, the messaging intent service, Firestore's local write and target allocation, Health Connect's permission token, WorkManager's Processor and work-multiprocess' remote worker), constructed by nobody or only by pending callers (WorkProcessor kind 12, MultiTaskRunnable kind 13, SurfaceViewImpl kind 16), naming classes no file declares (TaskSupplier, CacheStore, pC, CaptureRegistry, SessionCallbackAdapter, SurfaceSession, PreviewSession, FontLoadTask, IntentProcessor, MutationClient, PermissionTokenStore, ValueBinding, TargetEntry, WorkRunner, WorkerState, CallbackList, BackupRequest2, SurfaceCallback, ...), so they can't compile.
package unnamed;

import com.google.firebase.Timestamp;

import androidx.camera.core.SurfaceRequest;
import androidx.work.Logger;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpecKt;
import androidx.work.impl.utils.futures.SettableFuture;
import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.ArrayMap;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceView;

import androidx.work.multiprocess.RemoteListenableWorker;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import com.google.common.util.concurrent.ListenableFuture;

final class TaskRunnable2LibraryParts {
    /**
     * Each case reads first, second and third as the types its kind expects, so a mismatched
     * triple fails with ClassCastException at the first cast.
     */
    public final void run() {
        switch (this.kind) {
            case 1:
                TaskSupplier taskSupplier = (TaskSupplier) this.first;
                Executor executor = (Executor) this.second;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
                // Case 1 calls the supplier and attaches a CacheStore continuation, built from the
                // completion source and 1, on the given executor; only failures complete the
                // source directly here.
                try {
                    ((Task) taskSupplier.call()).continueWith(executor, new CacheStore(taskCompletionSource, 1));
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                } catch (Throwable th) {
                    taskCompletionSource.setException(new IllegalStateException("Unhandled throwable in callTask.", th));
                    return;
                }
            case 2:
                pC captureSession = (pC) this.first;
                // Case 2 adds the listener to the registry's callback set and maps it to its
                // executor; adding the same listener again keeps one set entry and replaces its
                // executor.
                CaptureRegistry captureRegistry = captureSession.x;
                Executor executor1 = (Executor) this.second;
                NoOpEventListener noOpEventListener = (NoOpEventListener) this.third;
                HashSet hashSet = (HashSet) captureRegistry.callbacks;
                hashSet.add(noOpEventListener);
                ArrayMap arrayMap = (ArrayMap) captureRegistry.callbackExecutors;
                arrayMap.put(noOpEventListener, executor1);
                return;
            case 3:
                SessionCallbackAdapter adapter = (SessionCallbackAdapter) this.first;
                // Case 3 only forwards the prepared surface and its session to the adapter's
                // callback.
                adapter.callback.onSurfacePrepared((CameraCaptureSession) this.second, (Surface) this.third);
                return;
            case 4:
                SurfaceSession surfaceSession = (SurfaceSession) this.first;
                // Cases 4 and 5 run exactly one runnable: second when the session's enabled flag
                // is set, third otherwise, with the flag read at run time.
                if (surfaceSession.enabled) {
                    ((Runnable) this.second).run();
                    return;
                } else {
                    ((Runnable) this.third).run();
                    return;
                }
            case 5:
                PreviewSession previewSession = (PreviewSession) this.first;
                if (previewSession.enabled) {
                    ((Runnable) this.second).run();
                    return;
                } else {
                    ((Runnable) this.third).run();
                    return;
                }
            case 6:
                FontLoadTask task = (FontLoadTask) this.first;
                LoadCallback callback = (LoadCallback) this.second;
                ThreadPoolExecutor signallingThreadPool = (ThreadPoolExecutor) this.third;
                // This getClass call, like the ones in later cases, only forces a
                // NullPointerException for a null object.
                task.getClass();
                try {
                    H10 provider = FontProviders.find(task.context);
                    // A missing provider becomes a RuntimeException, so it reaches the same catch
                    // as load failures.
                    if (provider == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontRequestHolder holder = (FontRequestHolder) provider.b;
                    // The pool is set under the holder's lock before the load starts, so threads
                    // reading it under that lock see it.
                    synchronized (holder.lock) {
                        holder.executor = signallingThreadPool;
                    }
                    ((MetadataLoader) provider.b).load(new LoadCompletionCallback(callback, signallingThreadPool));
                    return;
                } catch (Throwable th) {
                    callback.onError(th);
                    signallingThreadPool.shutdown();
                    return;
                }
            case 7:
                IntentProcessor processor = (IntentProcessor) this.first;
                Intent intent = (Intent) this.second;
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) this.third;
                processor.getClass();
                try {
                    // The finally completes the source with null whether process returns or
                    // throws; a thrown exception still leaves run afterwards.
                    processor.process(intent);
                    return;
                } finally {
                    taskCompletionSource2.setResult(null);
                }
            case 8:
                MutationClient client = (MutationClient) this.first;
                final List list = (List) this.second;
                client.engine.checkCallback("writeMutations");
                WriteCoordinator coordinator = client.engine;
                ExecutorProvider executorProvider = coordinator.store;
                Date date = new Date();
                // One timestamp taken from the current time is passed once to the write task for
                // the whole list.
                Timestamp randomizer = new Timestamp(date);
                HashSet hashSet2 = new HashSet();
                // The set drops repeats, so it can hold fewer entries than the list has mutations.
                for (YK0 mutation : (List<YK0>) list) {
                    hashSet2.add(mutation.a);
                }
                WriteMutationsTask writeTask = new WriteMutationsTask(executorProvider, hashSet2, list, randomizer);
                // The local write runs inside one persistence transaction, whose result supplies
                // the batch id and the changes used below.
                WriteBatchResult batchResult = (WriteBatchResult) executorProvider.persistence.runTransaction("Locally write mutations", writeTask);
                HashMap hashMap = coordinator.userCallbacks;
                Map map = (Map) hashMap.get(coordinator.currentUser);
                // The first write for a user creates that user's map from batch id to completion
                // source.
                if (map == null) {
                    map = new HashMap();
                    hashMap.put(coordinator.currentUser, map);
                }
                // The source is stored before changes are emitted and the pipeline is filled, so
                // it is in place before any remote work for this batch starts.
                map.put(batchResult.batchId, (TaskCompletionSource) this.third);
                coordinator.emitChanges(batchResult.changes, null);
                coordinator.remote.fillPipeline();
                return;
            case 9:
                final PermissionTokenStore tokenStore = (PermissionTokenStore) this.first;
                final String str = (String) this.second;
                final BinderHolder2 binderHolder2 = (BinderHolder2) this.third;
                // Case 9: commit() writes synchronously, so the token is saved before the binder
                // is told.
                tokenStore.context.getSharedPreferences("PermissionTokenManager.healthdata", 0)
                        .edit()
                        .putString("token", str)
                        .commit();
                try {
                    binderHolder2.getClass();
                    Parcel obtain = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.ISetPermissionTokenCallback");
                        // Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait for a reply and
                        // null is passed for the reply parcel; the request parcel is recycled in
                        // finally.
                        binderHolder2.binder.transact(1, obtain, null, 1);
                        return;
                    } finally {
                        obtain.recycle();
                    }
                } catch (RemoteException e2) {
                    // A RemoteException ends the case without retry, while the token stays saved.
                    e2.getMessage();
                    return;
                }
            case 10:
                final ObservableValue defaultValueHolder = (DefaultValueHolder) ((ValueBinding) this.first).value;
                final ExecutorListener executorListener = (ExecutorListener) this.second;
                final ExecutorListener executorListener2 = (ExecutorListener) this.third;
                // Case 10 removes the old listener only when one is given, then adds the new one;
                // a null second just adds.
                if (executorListener != null) {
                    defaultValueHolder.removeListener(executorListener);
                }
                defaultValueHolder.addListener(executorListener2);
                return;
            case 11:
                final ExecutorProvider executorProvider2 = (ExecutorProvider) this.first;
                TargetEntry entry = (TargetEntry) this.second;
                GlCipherProgram glCipherProgram = executorProvider2.idGenerator;
                // Case 11: ids advance by 2, so starting from 4 the entries get 4, 6 and 8,
                // keeping the starting parity.
                int i = glCipherProgram.nextId;
                glCipherProgram.nextId = i + 2;
                entry.targetId = i;
                // The record pairs the new id with the target cache's current sequence number and
                // LISTEN purpose, and is both set on the entry and appended to targets.
                long j = executorProvider2.persistence.targetCache().currentSequence();
                TargetPurpose purpose = TargetPurpose.LISTEN;
                QueryPart queryPart = (QueryPart) this.third;
                TargetRecord targetRecord = new TargetRecord(queryPart, i, j, purpose);
                entry.target = targetRecord;
                executorProvider2.targets.add(targetRecord);
                return;
            case 12:
                final WorkProcessor workProcessor = (WorkProcessor) this.first;
                i0 future = (SettableFuture) this.second;
                final WorkRunner workRunner = (WorkRunner) this.third;
                workProcessor.getClass();
                // Case 12 keeps true when the wait is interrupted or the future failed; a
                // CancellationException is not caught and leaves run before the lock is taken.
                boolean needsReschedule = true;
                try {
                    needsReschedule = (Boolean) future.get();
                } catch (InterruptedException | ExecutionException unused) {
                }
                synchronized (workProcessor.lock) {
                    WorkGenerationalId workId = WorkSpecKt.generationalId(workRunner.spec);
                    String id = workId.getWorkSpecId();
                    WorkRunner runningWork = workProcessor.getRunningWork(id);
                    // Work is removed only if the registered runner is this one, so a different
                    // runner now registered for the same id stays.
                    if (runningWork == workRunner) {
                        workProcessor.removeWork(id);
                    }
                    Logger.get().getClass();
                    // Listeners are notified while the lock is still held, each with the
                    // generational id and the reschedule flag.
                    Iterator it = ((ArrayList) workProcessor.executionListeners).iterator();
                    while (it.hasNext()) {
                        ((StateListener) it.next()).onStateChanged(workId, needsReschedule);
                    }
                }
                return;
            case 13:
                final i0 future2 = (SettableFuture) this.first;
                final BaseWorker baseWorker = (BaseWorker) this.second;
                final WorkerState workerState = (WorkerState) this.third;
                // Case 13: only cancellation reaches the worker, which must be a
                // RemoteListenableWorker, along with the state's stop reason; success and other
                // failures are ignored.
                try {
                    future2.get();
                } catch (CancellationException unused2) {
                    RemoteListenableWorker remoteListenableWorker = (RemoteListenableWorker) baseWorker;
                    remoteListenableWorker.e(workerState.stopReason.get());
                } catch (Throwable unused3) {
                }
                return;
            case 14:
                CallbackList callbackList = (CallbackList) this.first;
                callbackList.getClass();
                // Case 14 discards the toString result; only the removal below has an effect.
                Objects.toString((CaptureFilter) this.second);
                ((List) callbackList.callbacks).remove((ListenableFuture) this.third);
                return;
            case 15:
                BackupRequest2 backupRequest2 = (BackupRequest2) this.first;
                // Case 15 forwards the channel record and the map entry to the request's dispatch.
                backupRequest2.dispatch((ChannelRecord) this.second, (Map.Entry) this.third);
                return;
            default:
                SurfaceViewImpl surfaceViewImpl = (SurfaceViewImpl) this.first;
                SurfaceCallback surfaceCallback = surfaceViewImpl.surfaceCallback;
                // Default: the callback is reset before each new request, including one that is
                // then skipped.
                surfaceCallback.reset();
                SurfaceRequest fragmentHost = (SurfaceRequest) this.second;
                // A set skip flag consumes exactly one request: the flag is cleared and that
                // request is invalidated instead of kept.
                if (surfaceCallback.skipNextRequest) {
                    surfaceCallback.skipNextRequest = false;
                    fragmentHost.invalidate();
                    return;
                }
                surfaceCallback.request = fragmentHost;
                surfaceCallback.requestHandler = (SurfaceRequestHandler) this.third;
                Size size = fragmentHost.getResolution();
                surfaceCallback.targetSize = size;
                surfaceCallback.surfaceSet = false;
                // When tryToComplete reports success nothing more is needed; otherwise the view's
                // holder is sized to the request, so 1920x1080 gives setFixedSize(1920, 1080).
                if (surfaceCallback.tryToComplete()) {
                    return;
                }
                LogUtils2.log("SurfaceViewImpl");
                SurfaceView surfaceView = surfaceCallback.owner.surfaceView;
                surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                return;
        }
    }
}
