/*
 * A Callable whose call runs one of several unrelated jobs, picked by the kind number given at
 * construction, with target cast to the type that job needs. Kind 0 runs background work at
 * lowered thread priority and posts a null result. Kind 1 starts the WebRTC peer connection
 * factory once. Kind 2 probes a billing service for supported API levels and delivers a setup
 * result. Kind 5 runs a pose-detection mini-benchmark, and kinds 3, 4, 6 and all others resolve a
 * task source through TaskUtils.shared. A target whose type does not match its kind fails with
 * ClassCastException when called.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.acceleration.internal.MiniBenchmarkWorker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

import livekit.org.webrtc.PeerConnectionFactory;
import kotlin.Unit;

public final class DispatchCallable implements Callable {
    /**
     * Chooses the job in call: 0 thread work, 1 WebRTC start, 2 billing setup, 5 benchmark; 3, 4,
     * 6 and any other value resolve a task source.
     */
    public final int kind;

    public final Object target;

    public DispatchCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * First records reference outputs from the default_config model on five data files. Then, for
     * each installed model, it logs a zero score, measures correctness and latency, and logs the
     * completed score. It returns a success result once every model is done, or at once when no
     * model names are found.
     */
    private final Object runBenchmarks() {
        MiniBenchmarkWorker worker = (MiniBenchmarkWorker) this.target;
        worker.W.initialize();
        MiniBenchmarkWorker.i();
        DetectorOptions baseOptions = worker.V;
        BenchmarkLogger logger = worker.W;
        // The list of model names decides whether any benchmarking happens. Each name is later
        // turned into its own options through forModel.
        ArrayList modelNamesInstalled = logger.findModelNames(baseOptions, worker.U);
        WorkResult result;
        // With no models, nothing is loaded and no detector is created.
        if (modelNamesInstalled.isEmpty()) {
            MiniBenchmarkWorker.i();
            result = BenchmarkResultFactory.success();
        } else {
            // The same five inputs are used for the reference run and every model's correctness
            // check. Their order fixes which file is first, and only that file is used for
            // latency.
            BenchmarkDataFile[] files = new BenchmarkDataFile[5];
            BenchmarkRunner runner = worker.T;
            AsyncTaskHolder task = (AsyncTaskHolder) runner;
            files[0] = task.loadInput("mlkit_pose/benchmark_breaking1.data");
            files[1] = task.loadInput("mlkit_pose/benchmark_breaking2.data");
            files[2] = task.loadInput("mlkit_pose/benchmark_halfbody.data");
            files[3] = task.loadInput("mlkit_pose/benchmark_jump.data");
            files[4] = task.loadInput("mlkit_pose/benchmark_plant.data");
            List breakingFiles = Arrays.asList(files);
            ArrayList breakingFileAndDetector = new ArrayList<>();
            DetectorOptionsBuilder baseModelOptions = baseOptions.forModel("default_config", true).toBuilder();
            // The reference and correctness detectors both use mode 2, while the latency detector
            // below uses the model's options unchanged.
            baseModelOptions.mode = 2;
            DetectorOptions detectorOptionsCopy = new DetectorOptions(baseModelOptions);
            DetectorInitializer detectorInitializer = new DetectorInitializer(DetectorExecutors.background(), detectorOptionsCopy);
            // The runner's detector field is replaced before each phase, so runDetector and
            // closeDetector act on the detector installed most recently.
            task.detector = detectorInitializer;
            DetectorInitializer.logPreload(PreloadEvent.ON_DEVICE_POSE_PRELOAD, detectorInitializer.preloadLogger);
            synchronized (detectorInitializer) {}
            // Reference results from the default configuration.
            for (BenchmarkDataFile breakingFile : (List<BenchmarkDataFile>) breakingFiles) {
                // awaitResult blocks for each file in turn. Each file is paired with its reference
                // output, so breakingFileAndDetector ends with five entries in file order.
                DetectorHandle detectorHandle = (DetectorHandle) AsyncTaskHolder.awaitResult(task.runDetector(breakingFile));
                breakingFileAndDetector.add(new Pair(breakingFile, detectorHandle));
            }
            // The reference detector is closed before any model detector is installed on the same
            // runner.
            AsyncTaskHolder.awaitResult(task.closeDetector());
            for (String modelName : (ArrayList<String>) modelNamesInstalled) {
                DetectorOptions modelOptions = baseOptions.forModel(modelName, true);
                try {
                    Preconditions.checkNotNull(modelName);
                    "Starts benchmarking ".concat(modelName);
                    MiniBenchmarkWorker.i();
                    // This first score has stability 0 and zero correctness and latency. It is
                    // logged before any measuring, and the status-1 score further down is logged
                    // only if every step for this model succeeds.
                    ScoreBuilder modelScoreBuilder = new ScoreBuilder();
                    modelScoreBuilder.logged = false;
                    byte b = (byte) (modelScoreBuilder.setFlags | 1);
                    modelScoreBuilder.stabilityStatus = 0;
                    modelScoreBuilder.correctnessScore = 0.0F;
                    modelScoreBuilder.runLatencyMs = 0;
                    // ORs bits 1, 2, 4 and 8 into setFlags, so a builder starting at 0 ends at 15
                    // with all four fields marked as set.
                    modelScoreBuilder.setFlags = (byte) ((byte) ((byte) (b | 2) | 4) | 8);
                    logger.logModelScore(modelName, modelOptions, modelScoreBuilder.build());
                    MiniBenchmarkWorker.i();
                    AsyncTaskHolder correctnessRunner = (AsyncTaskHolder) runner;
                    DetectorOptionsBuilder correctnessBuilder = modelOptions.toBuilder();
                    correctnessBuilder.mode = 2;
                    DetectorOptions correctnessOptions = new DetectorOptions(correctnessBuilder);
                    DetectorInitializer correctnessInitializer = new DetectorInitializer(DetectorExecutors.background(), correctnessOptions);
                    correctnessRunner.detector = correctnessInitializer;
                    DetectorInitializer.logPreload(PreloadEvent.ON_DEVICE_POSE_PRELOAD, correctnessInitializer.preloadLogger);
                    Task correctnessInit;
                    synchronized (correctnessInitializer) {
                        correctnessInit = correctnessInitializer.initTask;
                    }
                    // Waits on the detector's init task through worker.g under a label naming the
                    // step; the init result is not used.
                    worker.g(correctnessInit, "correctness initDetector");
                    Iterator iterator = breakingFileAndDetector.iterator();
                    // Starts at Float.MAX_VALUE and keeps the minimum, so the worst file decides
                    // the score. For example, scores 0.9, 0.7 and 0.95 give 0.7. With five pairs,
                    // the start value is always replaced.
                    float correctness = Float.MAX_VALUE;
                    while (iterator.hasNext()) {
                        Pair pair = (Pair) iterator.next();
                        Object file = pair.first;
                        Object expected = pair.second;
                        AsyncTaskHolder currentRunner = (AsyncTaskHolder) runner;
                        Object actual = worker.g(currentRunner.runDetector((BenchmarkDataFile) file), "correctness runDetector");
                        // Compares this model's output for the file against the reference output
                        // stored with the same file.
                        float score = ((AsyncTaskHolder) runner).compareResults(file, expected, actual);
                        MiniBenchmarkWorker.i();
                        correctness = Math.min(correctness, score);
                    }
                    worker.g(((AsyncTaskHolder) runner).closeDetector(), "correctness closeDetector");
                    MiniBenchmarkWorker.i();
                    // Only the first data file is timed.
                    Object firstFile = ((Pair) breakingFileAndDetector.get(0)).first;
                    AsyncTaskHolder latencyRunner = (AsyncTaskHolder) runner;
                    DetectorInitializer latencyInitializer = new DetectorInitializer(DetectorExecutors.background(), modelOptions);
                    latencyRunner.detector = latencyInitializer;
                    DetectorInitializer.logPreload(PreloadEvent.ON_DEVICE_POSE_PRELOAD, latencyInitializer.preloadLogger);
                    Task latencyInit;
                    synchronized (latencyInitializer) {
                        latencyInit = latencyInitializer.initTask;
                    }
                    // The init and the first run are awaited but not timed, so start-up cost stays
                    // out of the latency numbers.
                    MiniBenchmarkWorker.h(latencyInit, "latency initDetector", 5);
                    MiniBenchmarkWorker.h(((AsyncTaskHolder) runner).runDetector((BenchmarkDataFile) firstFile), "latency runDetector", 5);
                    ArrayList latencies = new ArrayList<>();
                    // Fifteen timed runs. Each is measured with elapsedRealtime around a blocking
                    // wait, so every value is a whole-millisecond duration.
                    for (int i = 0; i < 15; i++) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        MiniBenchmarkWorker.h(((AsyncTaskHolder) runner).runDetector((BenchmarkDataFile) firstFile), "latency runDetector", 5);
                        latencies.add(Long.valueOf(SystemClock.elapsedRealtime() - elapsedRealtime));
                    }
                    worker.g(((AsyncTaskHolder) runner).closeDetector(), "latency closeDetector");
                    // Trimmed mean: drop the fastest and slowest 20% of the runs.
                    Collections.sort(latencies);
                    // (int)(15 * 0.2) = 3, so the sorted indices 3 to 11 are summed. That is nine
                    // values, divided by 15 − 6 = 9 with integer division, which drops any
                    // fraction.
                    int trimmed = (int) (15 * 0.2);
                    long total = 0L;
                    for (int index = trimmed; index < 15 - trimmed; index++) {
                        total += (Long) latencies.get(index);
                    }
                    long averageLatency = total / (15 - (trimmed + trimmed));
                    "Mini-benchmark completed successfully for ".concat(modelName);
                    MiniBenchmarkWorker.i();
                    MiniBenchmarkWorker.i();
                    MiniBenchmarkWorker.i();
                    ScoreBuilder completedScoreBuilder = new ScoreBuilder();
                    completedScoreBuilder.logged = false;
                    byte completedFlags = (byte) (completedScoreBuilder.setFlags | 1);
                    completedScoreBuilder.stabilityStatus = 1;
                    completedScoreBuilder.correctnessScore = correctness;
                    // The trimmed mean is narrowed to int for the score builder.
                    completedScoreBuilder.runLatencyMs = (int) averageLatency;
                    completedScoreBuilder.setFlags = (byte) ((byte) ((byte) (completedFlags | 2) | 4) | 8);
                    logger.logModelScore(modelName, modelOptions, completedScoreBuilder.build());
                } catch (RuntimeException runtimeException) {
                    // The error report goes to the logger in worker.X, not to the W logger used
                    // for scores.
                    BenchmarkLogger errorLogger = (BenchmarkLogger) worker.X;
                    "logBenchmarkPipelineError for options: ".concat(String.valueOf(modelOptions));
                    Log.isLoggable("MlKitAccLogger", 3);
                    String s = modelOptions.name;
                    Preconditions.checkNotNull(s);
                    // Walk the cause chain for a known error code.
                    Throwable cause = runtimeException;
                    int error;
                    // Walks the cause chain from the caught exception downward. A
                    // PipelineException gives its own error code, a TimeoutException gives −2, and
                    // reaching the end gives −1. The first match wins, so a PipelineException
                    // wrapping a TimeoutException reports the pipeline code. A RuntimeException
                    // wrapping only a TimeoutException reports −2.
                    while (true) {
                        if (cause == null) {
                            error = -1;
                            break;
                        }
                        if (cause instanceof PipelineException) {
                            error = ((PipelineException) cause).errorCode;
                            break;
                        }
                        if (cause instanceof TimeoutException) {
                            error = -2;
                            break;
                        }
                        cause = cause.getCause();
                    }
                    Object[] reports = new Object[1];
                    ReportBuilder reportBuilder = errorLogger.newReportBuilder();
                    ErrorDetails errorDetails = new ErrorDetails();
                    errorDetails.name = s;
                    reportBuilder.errorDetails = new ErrorDetailsWrapper(errorDetails);
                    reportBuilder.eventType = ReportEventType.PIPELINE_ERROR;
                    Object[] errors = new Object[1];
                    ErrorBuilder build = new ErrorBuilder(24);
                    build.source = InferenceDelegate.MLKIT;
                    build.code = error;
                    errors[0] = new ErrorEntry(build);
                    // Each of the error list and the report list holds one element, the error
                    // entry and its report wrapper.
                    reportBuilder.errors = ImmutableListBase4.of(1, errors);
                    reports[0] = new ReportWrapper(reportBuilder);
                    errorLogger.logReports(modelOptions, ImmutableListBase4.of(1, reports));
                    // Rethrowing ends the model loop, so models after a failing one are not
                    // benchmarked and no success result is returned.
                    throw runtimeException;
                }
            }
            MiniBenchmarkWorker.i();
            // Reached only after every model has logged its completed score.
            result = BenchmarkResultFactory.success();
        }
        return result;
    }

    @Override
    public final Object call() {
        int currentKind = this.kind;
        if (currentKind != 0) {
            if (currentKind != 1) {
                if (currentKind != 2) {
                    if (currentKind != 3) {
                        if (currentKind == 4) {
                            // Kinds 3, 4, 6 and all unmatched values share this path, differing
                            // only in the target type whose source is resolved.
                            return TaskUtils.shared.resolve(((TaskSourceHolder) this.target).source);
                        }
                        if (currentKind == 5) {
                            return this.runBenchmarks();
                        }
                        if (currentKind != 6) {
                            return TaskUtils.shared.resolve(((ModuleUsageLogger) this.target).source);
                        }
                        return TaskUtils.shared.resolve(((TaskSourceWrapper) this.target).source);
                    }
                    return TaskUtils.shared.resolve(((TaskSource) this.target).source);
                }
                // Kind 2 runs the billing setup. Every path returns null, and the outcome goes out
                // through deliverResult or handleSetupResponse instead.
                BillingTaskHolder inAppBillingHelper = (BillingTaskHolder) this.target;
                BillingClientImpl2 billingClient = inAppBillingHelper.client;
                Object mCachingLock2 = billingClient.lock;
                boolean isCached = false;
                // Both states are read under the client's lock. State 3 returns before anything is
                // delivered. State 1 sets isCached, which later picks a connection event over a
                // setup event and is passed to logResult and elapsedMillis.
                synchronized (mCachingLock2) {
                    if (billingClient.connectionState == 3) {
                        return null;
                    }
                    if (billingClient.connectionState == 1) {
                        isCached = true;
                    }
                }
                Bundle arguments = null;
                if (!TextUtils.isEmpty(null)) {
                    arguments = new Bundle();
                    arguments.putString("accountName", null);
                    BillingLogger.putClientInfo(arguments, billingClient.clientVersion, billingClient.clientLabel, billingClient.clientExtras);
                }
                BillingService service3;
                // The service reference is read under the same lock that guards the connection
                // state.
                synchronized (billingClient.lock) {
                    service3 = billingClient.service;
                }
                // With no bound service, the client is reset to state 0, a failure with code 107
                // and the retry count is logged, and serviceDisconnected is delivered.
                if (service3 == null) {
                    BillingClientImpl2 failedClient = inAppBillingHelper.client;
                    failedClient.setConnectionState(0);
                    SetupResult disconnected = BillingResults.serviceDisconnected;
                    failedClient.logSetupFailure(107, inAppBillingHelper.retryCount, disconnected);
                    inAppBillingHelper.deliverResult(disconnected);
                    return null;
                }
                BillingClientImpl2 setupClient = inAppBillingHelper.client;
                String packageName = setupClient.context.getPackageName();
                // errorCode41 ends as the last response read from the service. i3 is the code
                // reported when billing turns out to be unavailable: 9 by default, 1 when
                // subscriptions are supported, and 36 when the in-app level is below 3.
                int errorCode41 = 3;
                int i3 = 9;
                try {
                    // Find the highest API level that supports subscriptions.
                    int apiVersion;
                    // Probes from level 27 down to 3 and stops at the first response of 0. If no
                    // level answers 0, the loop leaves apiVersion at 2, which the check below
                    // treats as no subscription support.
                    for (apiVersion = 27; apiVersion >= 3; apiVersion--) {
                        BillingLogger.verbose("BillingClient", "trying subs apiVersion: " + apiVersion);
                        // On this path the request is a raw parcel of level, package name and
                        // "subs", sent as transaction 1. The reply's first int is the response
                        // code.
                        if (arguments == null) {
                            BinderProxy2 proxy = (BillingServiceProxy) service3;
                            Parcel _data = proxy.obtainData();
                            _data.writeInt(apiVersion);
                            _data.writeString(packageName);
                            _data.writeString("subs");
                            Parcel _reply = proxy.transact(_data, 1);
                            errorCode41 = _reply.readInt();
                            _reply.recycle();
                        } else {
                            errorCode41 = ((BillingServiceProxy) service3).isBillingSupported(apiVersion, packageName, "subs", arguments);
                        }
                        if (errorCode41 == 0) {
                            BillingLogger.verbose("BillingClient", "highestLevelSupportedForSubs: " + apiVersion);
                            break;
                        }
                    }
                    if (apiVersion < 3) {
                        BillingLogger.verbose("BillingClient", "In-app billing API does not support subscription on this device.");
                    } else {
                        i3 = 1;
                    }
                    // The same downward probe for "inapp". It leaves errorCode41 as either 0 at
                    // the supported level or the response for level 3.
                    for (int i4 = 27; i4 >= 3; i4--) {
                        BillingLogger.verbose("BillingClient", "trying inapp apiVersion: " + i4);
                        if (arguments == null) {
                            BinderProxy2 proxy = (BillingServiceProxy) service3;
                            Parcel _data = proxy.obtainData();
                            _data.writeInt(i4);
                            _data.writeString(packageName);
                            _data.writeString("inapp");
                            Parcel _reply = proxy.transact(_data, 1);
                            errorCode41 = _reply.readInt();
                            _reply.recycle();
                        } else {
                            errorCode41 = ((BillingServiceProxy) service3).isBillingSupported(i4, packageName, "inapp", arguments);
                        }
                        if (errorCode41 == 0) {
                            // The level is stored only on success. Otherwise highestInAppApiLevel
                            // keeps whatever value the client already held.
                            setupClient.highestInAppApiLevel = i4;
                            BillingLogger.verbose("BillingClient", "mHighestLevelSupportedForInApp: " + i4);
                            break;
                        }
                    }
                    int level = setupClient.highestInAppApiLevel;
                    setupClient.highestInAppApiLevel = level;
                    // Each flag is a threshold on one level. For example, level 22 sets the 21,
                    // 20, 19, 17 and 9 flags and clears the 24 and 26 flags.
                    setupClient.supportsApi26 = level >= 26;
                    setupClient.supportsApi24 = level >= 24;
                    setupClient.supportsApi21 = level >= 21;
                    setupClient.supportsApi20 = level >= 20;
                    setupClient.supportsApi19 = level >= 19;
                    setupClient.supportsApi17 = level >= 17;
                    setupClient.supportsApi9 = level >= 9;
                    // A level below 3 overrides i3 with 36, whatever the subscription probe found.
                    if (level < 3) {
                        int logLevel = BillingLogger.logLevel;
                        Log.isLoggable("BillingClient", 5);
                        i3 = 36;
                    }
                    BillingClientImpl2.handleSetupResponse(setupClient, errorCode41);
                } catch (Exception e2) {
                    // DeadObjectException must be tested before RemoteException because it is a
                    // subclass, giving 91 rather than 90. SecurityException gives 92 and anything
                    // else gives 42. Only code 42 carries the exception text as details.
                    BillingLogger.warn("BillingClient");
                    boolean deadObject = e2 instanceof DeadObjectException;
                    int errorCode;
                    if (deadObject) {
                        errorCode = 91;
                    } else if (e2 instanceof RemoteException) {
                        errorCode = 90;
                    } else if (e2 instanceof SecurityException) {
                        errorCode = 92;
                    } else {
                        errorCode = 42;
                    }
                    String details = ErrorCodes.matches(errorCode, 42) ? ExceptionFormatter.describe(e2) : null;
                    inAppBillingHelper.client.setConnectionState(0);
                    // A dead object is reported as a disconnect and every other failure as a
                    // service error. Both reset the connection state to 0 first.
                    inAppBillingHelper.logResult(deadObject ? BillingResults.serviceDisconnected : BillingResults.serviceError, errorCode, details, isCached);
                    inAppBillingHelper.deliverResult(deadObject ? BillingResults.serviceDisconnected : BillingResults.serviceError);
                    return null;
                }
                // A non-zero final response means the in-app probe never got 0, so
                // billingUnavailable is logged with i3 and delivered.
                if (errorCode41 != 0) {
                    SetupResult unavailable = BillingResults.billingUnavailable;
                    inAppBillingHelper.logResult(unavailable, i3, null, isCached);
                    inAppBillingHelper.deliverResult(unavailable);
                } else {
                    // Failures while building or logging the event are caught and only warned, so
                    // ok is still delivered below.
                    try {
                        Long elapsed = inAppBillingHelper.elapsedMillis(isCached);
                        // When the client was in state 1, a connection event of type 6 with retry
                        // details is logged. Otherwise a setup event with status code 0 is logged.
                        if (isCached) {
                            MessageBuilder eventBuilder = ConnectionEvent.newBuilder();
                            eventBuilder.ensureMutable();
                            ConnectionEvent.setType((ConnectionEvent) eventBuilder.instance, 6);
                            ConnectionDetailsBuilder detailsBuilder = ConnectionDetails.newBuilder();
                            int retryCount = inAppBillingHelper.retryCount;
                            // A retry count of 0 marks a first attempt; any positive count marks a
                            // retry and is recorded as is.
                            detailsBuilder.setIsRetry(retryCount > 0);
                            detailsBuilder.setRetryCount(retryCount);
                            detailsBuilder.ensureMutable();
                            ConnectionDetails.markConnected((ConnectionDetails) detailsBuilder.instance);
                            // elapsedMillis may return null, and then the elapsed field is left
                            // unset.
                            if (elapsed != null) {
                                long longValue = elapsed;
                                detailsBuilder.ensureMutable();
                                ConnectionDetails.setElapsedMillis((ConnectionDetails) detailsBuilder.instance, longValue);
                            }
                            BillingClientImpl2 eventClient = inAppBillingHelper.client;
                            eventBuilder.ensureMutable();
                            ConnectionEvent.setDetails((ConnectionEvent) eventBuilder.instance, (ConnectionDetails) detailsBuilder.build());
                            eventClient.logEvent((ConnectionEvent) eventBuilder.build());
                        } else {
                            MessageBuilder eventBuilder = SetupEvent.newBuilder();
                            MessageBuilder statusBuilder = SetupStatus.newBuilder();
                            statusBuilder.ensureMutable();
                            SetupStatus.setCode((SetupStatus) statusBuilder.instance, 0);
                            statusBuilder.ensureMutable();
                            SetupStatus.markDefault((SetupStatus) statusBuilder.instance);
                            eventBuilder.ensureMutable();
                            SetupEvent.setStatus((SetupEvent) eventBuilder.instance, (SetupStatus) statusBuilder.build());
                            if (elapsed != null) {
                                long longValue = elapsed;
                                eventBuilder.ensureMutable();
                                SetupEvent.setElapsedMillis((SetupEvent) eventBuilder.instance, longValue);
                            }
                            inAppBillingHelper.client.eventLogger.logSetup((SetupEvent) eventBuilder.build());
                        }
                    } catch (Throwable e2) {
                        BillingLogger.warn("BillingClient");
                    }
                    inAppBillingHelper.deliverResult(BillingResults.ok);
                }
                return null;
            }
            // Kind 1 creates the peer connection factory while the static flag is false, then sets
            // the flag so later calls only return Unit.
            Context applicationContext = (Context) this.target;
            if (!WebRtcInitState.initialized) {
                ListUtils2 options = new ListUtils2(14);
                PeerConnectionFactory.k(new ValueHolder4(applicationContext, options));
                WebRtcInitState.initialized = true;
            }
            return Unit.INSTANCE;
        }
        // Kind 0 marks the task as invoked before any work. It then runs the work at thread
        // priority 10, the Android background level, and flushes pending Binder commands.
        ThreadPriorityRunner thread = (ThreadPriorityRunner) this.target;
        thread.taskInvoked.set(true);
        try {
            android.os.Process.setThreadPriority(10);
            thread.runInBackground();
            Binder.flushPendingCommands();
        } catch (Throwable e) {
            // On failure, cancelled is set and the throwable is rethrown. The finally still posts
            // null, so postResult runs exactly once on both the success and failure paths.
            try {
                thread.cancelled.set(true);
                throw e;
            } finally {
                thread.postResult(null);
            }
        }
        thread.postResult(null);
        return null;
    }
}
