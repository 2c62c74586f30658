// TaskRunnable's kinds 0, 1, 3-11 and its default kind, with sendResult (kind 3's body) and the
// imports only they use: no built file constructs them (ListenableWorkerImplClient, which stays
// pending, builds kind 4; ModuleUsageLogger, pending, the default kind), and their lines name library
// internals no file declares (gRPC stream listeners and its SharedResourceHolder, appcompat's
// cascading menu popup, work-multiprocess's RemoteCallback, worker stub and RemoteWorkManagerClient,
// core's insets animation dispatcher, WorkManager's progress DAO, ML Kit's usage-logging event; kind
// 8's owner is unidentified), so they can't compile.
package unnamed;

import androidx.work.WorkInfo;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.work.Logger;
import androidx.work.impl.utils.futures.SettableFuture;
import com.google.common.util.concurrent.ListenableFuture;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.os.IBinder;
import android.os.IInterface;
import android.os.LocaleList;
import android.os.RemoteException;
import android.view.View;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.WorkSpec;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.work.multiprocess.RemoteWorkManagerClient;

import java.util.Arrays;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/**
 * Holds the run bodies that switch on kind and read the owner, first, second and third slots the
 * same way TaskRunnable does.
 */
final class TaskRunnableLibraryParts {
    /** Delivers the worker's result to the remote callback and always drops the pending request. */
    private final void sendResult() {
        try {
            // get() blocks until the future is set. A failed future surfaces as
            // ExecutionException, an interrupt as InterruptedException and a cancelled future as
            // CancellationException, and each of these goes to sendError below.
            BenchmarkResultFactory result = (BenchmarkResultFactory) ((SettableFuture) this.first).get();
            // The callback takes bytes, so the result is wrapped in ParcelableResult and
            // marshalled first.
            byte[] bytes = ParcelConverter.marshall(new ParcelableResult(result));
            RemoteCallback callback = (RemoteCallback) this.second;
            int tag = ListenableCallbackTask.DEFAULT_FLAGS;
            // A RemoteException thrown by the callback is swallowed here, so control still reaches
            // the finally block.
            try {
                callback.onSuccess(bytes);
            } catch (RemoteException e) {
                Logger.get().getClass();
            }
        } catch (ExecutionException | InterruptedException e) {
            ListenableCallbackTask.sendError((RemoteCallback) this.second, e);
        } catch (CancellationException e) {
            Logger logger = Logger.get();
            byte[] emptyBytes = RemoteWorkerStub.EMPTY_BYTES;
            logger.getClass();
            ListenableCallbackTask.sendError((RemoteCallback) this.second, e);
        } finally {
            // The string in third is removed from pendingRequests under RemoteWorkerStub.LOCK on
            // success and failure alike.
            synchronized (RemoteWorkerStub.LOCK) {
                ((RemoteWorkerStub) this.owner).pendingRequests.remove((String) this.third);
            }
        }
    }

    public final void run() {
        // Only kind 11 and the default kind use i, as their locale loop index.
        int i = 0;
        switch (this.kind) {
            // Kind 0 passes the three slots to RequestProcessor.process unchanged.
            case 0:
                ((RequestProcessor) this.owner).process((Request2) this.first, (Token) this.second, (Callback2) this.third);
                return;
            case 1:
                // Kind 1 first closes the submenu popup's menu if first holds one. It then opens
                // the item's submenu through performItemAction with flags 4, but only when the
                // item is enabled and has a submenu.
                SubmenuPopup submenuPopup = (SubmenuPopup) this.first;
                if (submenuPopup != null) {
                    AuthClient authClient = (AuthClient) this.owner;
                    ((CascadingPopup) authClient.popup).closeImmediately = true;
                    submenuPopup.menu.close(false);
                    ((CascadingPopup) authClient.popup).closeImmediately = false;
                }
                MenuItemImpl menuItemImpl = (MenuItemImpl) this.second;
                if (menuItemImpl.isEnabled() && menuItemImpl.hasSubMenu()) {
                    ((MenuBuilder) this.third).performItemAction(menuItemImpl, null, 4);
                    return;
                }
                return;
            case 3:
                sendResult();
                return;
            case 4:
                // Kind 4 waits for the worker service future, records the service's binder on the
                // connection and links the connection's death recipient to that binder.
                WorkerConnection workerConnection = (WorkerConnection) this.second;
                try {
                    IInterface workerService = (WorkerBinderService) ((ListenableFuture) this.first).get();
                    IBinder binder = workerService.asBinder();
                    BinderDeathRecipient deathRecipient = workerConnection.deathRecipient;
                    workerConnection.binder = binder;
                    try {
                        // If linking fails, the connection's future fails with that
                        // RemoteException and the recipient is unlinked. Control still goes on to
                        // post the CallbackRunnable with the service.
                        binder.linkToDeath(deathRecipient, 0);
                    } catch (RemoteException e) {
                        workerConnection.future.setException(e);
                        IBinder linkedBinder = workerConnection.binder;
                        if (linkedBinder != null) {
                            try {
                                linkedBinder.unlinkToDeath(deathRecipient, 0);
                            } catch (NoSuchElementException ignored) {
                                // the recipient was never linked
                            }
                        }
                    }
                    ((ListenableWorkerImplClient) this.owner).executor.execute(new CallbackRunnable(15, this, false, workerService));
                    return;
                } catch (ExecutionException | InterruptedException e) {
                    Logger logger = Logger.get();
                    int tag = ListenableWorkerImplClient.NOT_BOUND;
                    logger.getClass();
                    // A failed or interrupted get is sent to the connection as an error, and
                    // nothing is posted to the executor.
                    ListenableCallbackTask.sendError(workerConnection, e);
                    return;
                }
            case 5:
                // Kind 5 works like kind 4 for a manager session, with two differences. A link
                // failure also calls onBindFailed. A failed get sends a generic "Unable to bind to
                // service" error and then calls a() on the client.
                RemoteWorkManagerClient remoteWorkManagerClient = (RemoteWorkManagerClient) this.owner;
                ManagerSession managerSession = (ManagerSession) this.second;
                try {
                    IInterface managerService = (ManagerBinderService) ((ListenableFuture) this.first).get();
                    IBinder binder = managerService.asBinder();
                    BinderDeathRecipient deathRecipient = managerSession.deathRecipient;
                    managerSession.binder = binder;
                    try {
                        binder.linkToDeath(deathRecipient, 0);
                    } catch (RemoteException e) {
                        managerSession.future.setException(e);
                        IBinder linkedBinder = managerSession.binder;
                        if (linkedBinder != null) {
                            try {
                                linkedBinder.unlinkToDeath(deathRecipient, 0);
                            } catch (NoSuchElementException ignored) {
                                // the recipient was never linked
                            }
                        }
                        managerSession.onBindFailed();
                    }
                    // The runnable carrying this task and the service goes to the client's
                    // executor c whether or not linking succeeded.
                    remoteWorkManagerClient.c.execute(new CallbackRunnable(18, this, false, managerService));
                } catch (ExecutionException | InterruptedException e) {
                    Logger logger = Logger.get();
                    int tag = RemoteWorkManagerClient.i;
                    logger.getClass();
                    ListenableCallbackTask.sendError(managerSession, new RuntimeException("Unable to bind to service"));
                    remoteWorkManagerClient.a();
                }
                return;
            case 6:
                // started is set before handle runs, so it already reads true while the request is
                // being handled.
                PendingRequestHandler pendingHandler = (PendingRequestHandler) this.owner;
                pendingHandler.started = true;
                pendingHandler.handler.handle((Request2) this.first, (Token) this.second, (Callback2) this.third);
                return;
            case 7:
                // Kind 7 holds the holder's monitor for the whole check and cleanup, and closes
                // the resource only when the scheduled task's count is 0.
                synchronized ((SharedResourceHolder) this.owner) {
                    ScheduledTask scheduledTask = (ScheduledTask) this.first;
                    if (scheduledTask.count == 0) {
                        // The finally block removes the instance even if close throws. When that
                        // leaves no instances, the executor is shut down and set to null.
                        try {
                            ((SharedResource) this.second).close(this.third);
                        } finally {
                            ((SharedResourceHolder) this.owner).instances.remove((SharedResource) this.second);
                            if (((SharedResourceHolder) this.owner).instances.isEmpty()) {
                                ((SharedResourceHolder) this.owner).executor.shutdown();
                                ((SharedResourceHolder) this.owner).executor = null;
                            }
                        }
                    }
                }
                return;
            case 8:
                // Kind 8 stores the Callable's value in the ResultHolder, or any thrown Exception
                // in the ValueHolder4. It then counts down the latch either way, so a thread
                // waiting on it is released even after a failure.
                try {
                    ((ResultHolder) this.first).value = ((Callable) this.second).call();
                } catch (Exception e) {
                    ((ValueHolder4) this.third).target = e;
                }
                ((CountDownLatch) this.owner).countDown();
                return;
            case 9:
                // Kind 9 dispatches the insets animation start to the view before the animator is
                // started.
                InsetsAnimationDispatcher.dispatchStart((View) this.first, (WindowInsetsAnimationCompat) this.second, (WindowInsetsAnimationCompat.BoundsCompat) this.third);
                ((ValueAnimator) this.owner).start();
                return;
            case 10:
                // Kind 10 stores a work item's progress inside a WorkDatabase transaction. It
                // completes the future with null on success, or with the thrown error otherwise.
                SettableFuture progressFuture = (SettableFuture) this.third;
                UUID uuid = (UUID) this.first;
                String workId = uuid.toString();
                Logger progressLogger = Logger.get();
                int progressTag = WorkProgressUpdater.DEFAULT_FLAGS;
                Objects.toString(uuid);
                Emojicon emojicon = (Emojicon) this.second;
                Objects.toString(emojicon);
                progressLogger.getClass();
                WorkDatabase workDatabase = ((WorkProgressUpdater) this.owner).database;
                workDatabase.beginTransaction();
                try {
                    // A missing WorkSpec leads to the IllegalStateException below, which the catch
                    // block turns into a failed future.
                    WorkSpec workSpec = workDatabase.workSpecDao().getWorkSpec(workId);
                    if (workSpec != null) {
                        // Progress is written only while the work is RUNNING. In any other state
                        // nothing is stored, yet the future still completes with null.
                        if (workSpec.state == WorkInfo.State.RUNNING) {
                            // The stored row pairs the id string with the progress value taken
                            // from second.
                            LabeledValue labeledValue = new LabeledValue(workId, emojicon);
                            FamilyKeys progressDao = workDatabase.workProgressDao();
                            WorkDatabase progressDatabase = (WorkDatabase_Impl) progressDao.database;
                            // The insert has its own beginTransaction() and endTransaction() calls,
                            // with endTransaction() in finally so it runs even if insert throws.
                            progressDatabase.assertNotSuspendingTransaction();
                            progressDatabase.beginTransaction();
                            try {
                                ((EntityInserter) progressDao.insertAdapter).insert(labeledValue);
                                progressDatabase.setTransactionSuccessful();
                            } finally {
                                progressDatabase.endTransaction();
                            }
                        } else {
                            Logger.get().getClass();
                        }
                        progressFuture.set(null);
                        // setTransactionSuccessful() is reached only when nothing above threw.
                        workDatabase.setTransactionSuccessful();
                    } else {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                } catch (Throwable error) {
                    // If setException itself throws, endTransaction() runs before the rethrow.
                    // Otherwise control falls through to the endTransaction() below, so it runs
                    // exactly once on every path.
                    try {
                        Logger failureLogger = Logger.get();
                        int failureTag = WorkProgressUpdater.DEFAULT_FLAGS;
                        failureLogger.getClass();
                        progressFuture.setException(error);
                    } catch (Throwable cleanupError) {
                        workDatabase.endTransaction();
                        throw cleanupError;
                    }
                }
                workDatabase.endTransaction();
                return;
            case 11:
                // Kind 11 fills the CounterBuffer's payload event and metadata, then sends the
                // buffer through the wrapper's transport.
                TaskSourceWrapper taskSourceWrapper = (TaskSourceWrapper) this.first;
                CounterBuffer counterBuffer = (CounterBuffer) this.second;
                PreloadEvent preloadEvent = (PreloadEvent) this.third;
                String source = (String) this.owner;
                taskSourceWrapper.getClass();
                EventPayload eventPayload = (EventPayload) counterBuffer.payload;
                eventPayload.event = preloadEvent;
                SdkInfo sdkInfo = (SdkInfo) eventPayload.info;
                String sdkVersion;
                // A missing info, a missing version or an empty version all give "NA".
                if (sdkInfo == null || (sdkVersion = sdkInfo.version) == null || sdkVersion.isEmpty()) {
                    sdkVersion = "NA";
                }
                EventMetadata metadata = new EventMetadata();
                metadata.appId = taskSourceWrapper.appId;
                metadata.appVersion = taskSourceWrapper.appVersion;
                ReadOnlyList languageTags;
                // The locale language tags are built once and cached in a static field. Checking
                // and filling the cache under the class lock means only one thread builds them
                // while the cache is null.
                synchronized (TaskSourceWrapper.class) {
                    languageTags = TaskSourceWrapper.cachedLanguageTags;
                    if (languageTags == null) {
                        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
                        LocaleListHolder localeList = new LocaleListHolder(new LocaleListWrapper(locales));
                        // The array starts with 4 slots and is grown with
                        // ListBuilder.grownCapacity once the next count would not fit. For
                        // example, a fifth locale gives next = 5 > length 4, which triggers a
                        // copy.
                        Object[] tags = new Object[4];
                        int count = 0;
                        while (i < localeList.impl.localeList.size()) {
                            Locale locale = localeList.impl.localeList.get(i);
                            LocaleFormat format = LocaleFormats.DEFAULT;
                            String tag = locale.toLanguageTag();
                            tag.getClass();
                            int next = count + 1;
                            int length = tags.length;
                            if (length < next) {
                                tags = Arrays.copyOf(tags, ListBuilder.grownCapacity(length, next));
                            }
                            tags[count] = tag;
                            i++;
                            count = next;
                        }
                        languageTags = ReadOnlyLists.fromArray(count, tags);
                        TaskSourceWrapper.cachedLanguageTags = languageTags;
                    }
                }
                metadata.languageTags = languageTags;
                metadata.enabled = Boolean.TRUE;
                metadata.sdkVersion = sdkVersion;
                metadata.source = source;
                // The instance id comes from idTask when that task has succeeded, and otherwise
                // from idProvider.getId().
                metadata.instanceId = taskSourceWrapper.idTask.isSuccessful() ? (String) taskSourceWrapper.idTask.getResult() : taskSourceWrapper.idProvider.getId();
                metadata.eventCode = 10;
                metadata.options = taskSourceWrapper.options;
                counterBuffer.metadata = metadata;
                taskSourceWrapper.transport.send(counterBuffer);
                return;
            default:
                // The default kind repeats kind 11 for a ModuleUsageLogger, with two differences.
                // A present version is passed through StringChecks.check. The tags are collected
                // with a ListBuilder constructed with 2 and cached on ModuleUsageLogger.
                ModuleUsageLogger moduleUsageLogger = (ModuleUsageLogger) this.first;
                CounterBuffer moduleBuffer = (CounterBuffer) this.second;
                ModuleEvent moduleEvent = (ModuleEvent) this.third;
                String moduleSource = (String) this.owner;
                moduleUsageLogger.getClass();
                ModuleEventPayload modulePayload = (ModuleEventPayload) moduleBuffer.payload;
                modulePayload.event = moduleEvent;
                ModuleInfo moduleInfo = (ModuleInfo) modulePayload.info;
                String moduleVersion;
                if (moduleInfo != null && (moduleVersion = moduleInfo.version) != null && !moduleVersion.isEmpty()) {
                    StringChecks.check(moduleVersion);
                } else {
                    moduleVersion = "NA";
                }
                EventMetadata moduleMetadata = new EventMetadata();
                moduleMetadata.appId = moduleUsageLogger.appId;
                moduleMetadata.appVersion = moduleUsageLogger.appVersion;
                FixedList moduleLanguageTags;
                synchronized (ModuleUsageLogger.class) {
                    moduleLanguageTags = ModuleUsageLogger.cachedLanguageTags;
                    if (moduleLanguageTags == null) {
                        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
                        LocaleListHolder localeList = new LocaleListHolder(new LocaleListWrapper(locales));
                        ListBuilder builder = new ListBuilder(2);
                        for (; i < localeList.impl.localeList.size(); i++) {
                            Locale locale = localeList.impl.localeList.get(i);
                            LocaleFormat format = LocaleFormats.DEFAULT;
                            builder.add(locale.toLanguageTag());
                        }
                        moduleLanguageTags = builder.build();
                        ModuleUsageLogger.cachedLanguageTags = moduleLanguageTags;
                    }
                }
                moduleMetadata.languageTags = moduleLanguageTags;
                moduleMetadata.enabled = Boolean.TRUE;
                moduleMetadata.sdkVersion = moduleVersion;
                moduleMetadata.source = moduleSource;
                moduleMetadata.instanceId = moduleUsageLogger.idTask.isSuccessful() ? (String) moduleUsageLogger.idTask.getResult() : moduleUsageLogger.idProvider.getId();
                moduleMetadata.eventCode = 10;
                moduleMetadata.options = moduleUsageLogger.options;
                moduleBuffer.metadata = moduleMetadata;
                moduleUsageLogger.transport.send(moduleBuffer);
                return;
        }
    }
}
