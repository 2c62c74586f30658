/*
 * Serves a remote worker binder interface. handleStartWork unmarshals a start request, builds
 * WorkerParameters from it and from the shared configuration, and calls startWork. startWork
 * schedules a MultiTaskRunnable and files its ChannelCallback under the request id. handleStopWork
 * takes that entry out under the same lock and runs a StopWorkRunnable with the stop reason; when
 * no entry is found, it answers success with empty bytes. Configuration, executors and serializer
 * come from a process-wide PeriodAggregator that the constructor builds lazily, and failures in
 * either handler are sent back through the remote callback.
 */
package unnamed;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.impl.utils.futures.SettableFuture;
import android.content.Context;
import android.os.RemoteException;

import androidx.work.WorkerParameters;

import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;
import java.util.concurrent.Executor;

public final class RemoteWorkerStub extends RemoteWorkerInterfaceStub {

    public static final byte[] EMPTY_BYTES;
    /**
     * Static, so one lock guards pendingRequests across every instance in the process.
     */
    public static final Object LOCK;
    public final Context appContext;
    public final Configuration executors;
    public final ThreadDispatchers taskExecutor;
    public final ScriptureDuelCardRenderer serializer;
    /**
     * Maps a request id to its ChannelCallback; entries are written in startWork and removed in
     * handleStopWork, both under LOCK.
     */
    public final HashMap pendingRequests;

    static {
        Logger.tagWithPrefix("WM-RemoteWorker ListenableWorkerImpl");
        EMPTY_BYTES = new byte[0];
        LOCK = new Object();
    }

    public RemoteWorkerStub(WorkerHostService service) {
        // Registers this object as the local implementation for the interface descriptor.
        attachInterface(this, RemoteWorkerInterface.DESCRIPTOR);
        this.appContext = service.getApplicationContext();
        // Lazily creates the shared instance under its lock.
        if (PeriodAggregator.instance == null) {
            synchronized (PeriodAggregator.lock) {
                if (PeriodAggregator.instance == null) {
                    PeriodAggregator.instance = new PeriodAggregator(service);
                }
            }
        }
        // The three fields are cast from the singleton's range, period and buckets, so those must
        // hold exactly these types.
        PeriodAggregator periodAggregator = PeriodAggregator.instance;
        this.executors = (Configuration) periodAggregator.range;
        this.taskExecutor = (ThreadDispatchers) periodAggregator.period;
        this.serializer = (ScriptureDuelCardRenderer) periodAggregator.buckets;
        this.pendingRequests = new HashMap<>();
    }

    /**
     * The first argument is the map key and the second is the worker name; the future is returned
     * without waiting for the scheduled work.
     */
    public final SettableFuture startWork(String str, String str2, WorkerParameters workerParameters) {
        Context context = this.appContext;
        Configuration workConfiguration = this.executors;
        ThreadDispatchers threadDispatchers = this.taskExecutor;
        SettableFuture channel = SettableFuture.create();
        ChannelCallback channelCallback = new ChannelCallback(channel);
        // The work is handed to the callback executor of the thread dispatchers rather than run on
        // the calling binder thread.
        threadDispatchers.callback.execute(new MultiTaskRunnable(channel, workConfiguration, context, str2, workerParameters, threadDispatchers, channelCallback));
        synchronized (LOCK) {
            this.pendingRequests.put(str, channelCallback);
            return channel;
        }
    }

    @Override
    public final void handleStartWork(byte[] bArr, RemoteCallback remoteCallback) {
        try {
            StartWorkRequest startWorkRequest = (StartWorkRequest) ParcelUtils.unmarshall(bArr, StartWorkRequest.CREATOR);
            WorkRequestParcel workRequestParcel = startWorkRequest.workRequest;
            Configuration workConfiguration = this.executors;
            ThreadDispatchers threadDispatchers = this.taskExecutor;
            ScriptureDuelCardRenderer scriptureDuelCardRenderer = this.serializer;
            HashSet tags = workRequestParcel.tags;
            Executor backgroundExecutor = workConfiguration.getExecutor();
            UUID id = workRequestParcel.id;
            Data inputData = workRequestParcel.inputData;
            WorkerParameters.RuntimeExtras extras = workRequestParcel.extras;
            int i10 = workRequestParcel.runAttemptCount;
            int i11 = workRequestParcel.generation;
            WorkerEnv workerEnv = workConfiguration.getWorkerFactory();
            WorkerParameters workerParameters = new WorkerParameters(id, inputData, tags, extras, i10, i11, backgroundExecutor, threadDispatchers, workerEnv, scriptureDuelCardRenderer);
            // The work id's string form is the key under which the callback is filed, and it is
            // also passed to the listener.
            String uuid = id.toString();
            String workerName = startWorkRequest.workerName;
            Logger.get();
            i0 future = startWork(uuid, workerName, workerParameters);
            // The listener runs on the task executor once the future completes, and it receives
            // the uuid and the remote callback.
            future.addListener(new FutureCallbackRunnable(this, future, remoteCallback, uuid, 3), this.taskExecutor.executor);
        } catch (Throwable th) {
            ListenableCallbackTask.sendError(remoteCallback, th);
        }
    }

    @Override
    public final void handleStopWork(byte[] bArr, RemoteCallback remoteCallback) {
        try {
            StopWorkRequest stopWorkRequest = (StopWorkRequest) ParcelUtils.unmarshall(bArr, StopWorkRequest.CREATOR);
            String str = stopWorkRequest.requestId;
            int i10 = stopWorkRequest.stopReason;
            Logger.get();
            ChannelCallback channelCallback;
            synchronized (LOCK) {
                // Removing under the lock means a repeated stop for the same id finds nothing and
                // gets the empty success reply.
                channelCallback = (ChannelCallback) this.pendingRequests.remove(str);
            }
            if (channelCallback != null) {
                this.taskExecutor.executor.execute(new StopWorkRunnable(channelCallback, i10, remoteCallback, 8));
            } else {
                byte[] emptyBytes = EMPTY_BYTES;
                try {
                    // A failure to deliver this reply is only logged.
                    remoteCallback.onSuccess(emptyBytes);
                } catch (RemoteException e) {
                    Logger.get();
                }
            }
        } catch (Throwable th) {
            ListenableCallbackTask.sendError(remoteCallback, th);
        }
    }
}
