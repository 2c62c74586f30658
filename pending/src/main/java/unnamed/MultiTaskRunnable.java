/*
 * Runs one of five jobs chosen by the mode field, recasting the seven Object fields to whatever
 * that job needs. Mode 0 binds the back camera for pulse reading and turns on its torch. Mode 1
 * binds a preview plus pose analysis to the first usable camera. Mode 2 pushes a pose update into
 * Compose state and may speak a coaching line. Mode 3 hands a camera frame on for processing. Any
 * other mode, including the 4 set by one constructor, creates a remote worker and chains its
 * future. Camera problems are mostly reported as text in a MutableState rather than thrown.
 */
package unnamed;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Configuration;
import androidx.work.Logger;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.SystemClock;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.work.WorkerParameters;
import androidx.work.multiprocess.RemoteListenableWorker;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import kotlin.Result.Failure;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch in run. The typed constructors fix it to 1, 2 or 4, so modes 0 and 3 come
     * only from the general constructor.
     */
    public final int mode;
    public final Object source;
    public final Object target;
    public final Object provider;
    public final Object executor;
    public final Object context;
    public final Object state;
    public final Object output;

    /**
     * What each field means depends on mode, and the casts in run throw ClassCastException when
     * the arguments don't fit that branch.
     */
    public MultiTaskRunnable(Object source, Object provider, Object executor, Object target, Object state, Object context, Object output, int mode) {
        this.mode = mode;
        this.source = source;
        this.target = target;
        this.provider = provider;
        this.executor = executor;
        this.context = context;
        this.state = state;
        this.output = output;
    }

    /**
     * Fixes mode 1. source is the binder future and provider the view whose surface provider feeds
     * the preview. executor and context are the analysis executor and analyzer, state holds the
     * front-camera preference, and output receives error text.
     */
    public MultiTaskRunnable(ChainedFuture source, LifecycleOwner target, PreviewView provider, ExecutorService executor, PoseAnalyzer context, MutableState state, DisposableEffectScope scope, MutableState output) {
        this.mode = 1;
        this.source = source;
        this.target = target;
        this.provider = provider;
        this.executor = executor;
        this.context = context;
        this.state = state;
        this.output = output;
    }

    @Override
    public final void run() {
        int i = mode;
        // Set only in mode 2; when it is non-null there, the line is spoken at the end of that
        // branch.
        CoachMessage coachMessage = null;

        switch (i) {
            case 0:
                // Bind the back camera for pulse reading and switch on its torch.
                ChainedFuture providerFuture = (ChainedFuture) source;
                JobRef binderRef = (JobRef) provider;
                JobRef cameraRef = (JobRef) executor;
                LifecycleOwner owner = (LifecycleOwner) target;
                MutableState errorState = (MutableState) state;
                Context ctx = (Context) context;
                TorchAnalyzer torchAnalyzer = (TorchAnalyzer) output;
                try {
                    // Blocks until the binder future completes. Any exception here or later in the
                    // try becomes the busy-camera message.
                    CameraBinder lcb = (CameraBinder) providerFuture.get();
                    binderRef.value = lcb;
                    // Without a back camera, the message is set and nothing is bound, though the
                    // binder is already kept in binderRef.
                    if (!lcb.hasCamera(LensFacing.BACK)) {
                        errorState.setValue("This phone has no back camera to read your pulse.");
                        return;
                    }
                    // Builds the analysis config with the strategy option set to 0, the same
                    // recipe mode 1 uses.
                    ConfigHolder configHolder = new ConfigHolder(1);
                    MutableOptionsBundle configBundle = configHolder.bundle;
                    configBundle.insertOption(AnalysisConfig.STRATEGY_KEY, 0);
                    AnalysisConfig analysisConfig = new AnalysisConfig(OptionsBundle.from(configBundle));
                    ConfigChecks.check(analysisConfig);
                    ImageAnalysisUseCase analysis = new ImageAnalysisUseCase(analysisConfig);
                    analysis.setAnalyzer(ContextCompat.getMainExecutor(ctx), torchAnalyzer);
                    // Clearing earlier bindings on this binder first means the bind call below
                    // starts from an empty set of use cases.
                    lcb.unbindAll();
                    CameraFacade2 camera = lcb.bind(owner, LensFacing.BACK, analysis);
                    cameraRef.value = camera;
                    // The torch is requested only when the camera reports flash support. Otherwise
                    // the user gets the bright-light hint, but the analysis binding stays in
                    // place.
                    FlashCapability flash = camera.cameraInfo.flash;
                    if (flash != null && flash.support.isAvailable()) {
                        // Reads the camera back from cameraRef. If that camera or its control
                        // object is null, the torch is left off without any message.
                        WC boundCamera = (WC) cameraRef.value;
                        if (boundCamera != null) {
                            SettingsStore ctrl = boundCamera.a();
                            if (ctrl != null) {
                                ctrl.enableTorch(true);
                            }
                        }
                    } else {
                        errorState.setValue("This phone has no flash. Try in bright " +
                                "light with your finger over the camera.");
                    }
                    return;
                } catch (Exception e) {
                    errorState.setValue("The camera is busy or unavailable. " +
                            "Close other camera apps and try again.");
                    return;
                }
            case 1:
                // Bind preview and pose analysis to the preferred camera, else to the other one.
                owner = (LifecycleOwner) target;
                ChainedFuture binderFuture = (ChainedFuture) source;
                // Unlike in mode 0, this get sits outside any try, so a failed binder future
                // leaves run as an exception instead of setting the message.
                CameraBinder lcb1 = (CameraBinder) binderFuture.get();
                PreviewUseCase preview = new TaggedHolder(22).buildPreview();
                preview.setSurfaceProvider(((PreviewView) provider).getSurfaceProvider());
                ConfigHolder holder = new ConfigHolder(1);
                holder.bundle.insertOption(AnalysisConfig.STRATEGY_KEY, 0);
                AnalysisConfig poseConfig = new AnalysisConfig(OptionsBundle.from(holder.bundle));
                ConfigChecks.check(poseConfig);
                ImageAnalysisUseCase poseAnalysis = new ImageAnalysisUseCase(poseConfig);
                poseAnalysis.setAnalyzer((ExecutorService) executor, (PoseAnalyzer) context);
                MutableState preferFront = (MutableState) state;
                LensFacing availableFacing = null;
                // Tries the preferred facing first and the other one second. For example, with
                // preferFront false the order is BACK, then FRONT.
                for(LensFacing facing : ListUtils.listOf(
                    new LensFacing[]{(Boolean)preferFront.getValue() ? LensFacing.FRONT : LensFacing.BACK, (Boolean)preferFront.getValue() ? LensFacing.BACK : LensFacing.FRONT}))
                {
                    Object result;
                    try {
                        // A throwing availability check is wrapped as a Failure and then counted
                        // as false, so one faulty lens doesn't stop the loop from trying the
                        // other.
                        result = lcb1.hasCamera(facing);
                    } catch (Throwable th) {
                        result = new Failure(th);
                    }
                    if (result instanceof Failure) {
                        result = Boolean.FALSE;
                    }
                    if ((Boolean) result) {
                        availableFacing = facing;
                        break;
                    }
                }
                // When neither facing is available, the message is set and no use cases are bound.
                if (availableFacing == null) {
                    ((MutableState) output).setValue("This device has no camera the coach can use.");
                    return;
                }
                try {
                    lcb1.unbindAll();
                    // Preview and pose analysis are bound together in one call after earlier
                    // bindings are cleared; any failure sets the busy-camera message.
                    lcb1.bind(owner, availableFacing, preview, poseAnalysis);
                    return;
                } catch (Exception e) {
                    ((MutableState) output).setValue("The camera is busy or unavailable. " +
                            "Close other camera apps and try again.");
                    return;
                }
            case 2:
                // Publish the pose update and decide what the coach should say.
                PoseUpdate update = (PoseUpdate) source;
                ((MutableState) state).setValue(update.reps);
                // Reps, depth, cue and visibility reach their states before any coaching decision,
                // so the UI updates even when nothing is spoken.
                int depth = update.depth;
                ((MutableState) executor).setValue(depth);
                String cue = update.cue;
                ((MutableState) target).setValue(cue);
                boolean visible = update.visible;
                ((MutableState) context).setValue(visible);

                // Milliseconds since boot, so the intervals measured below don't shift with
                // wall-clock changes.
                long now = SystemClock.elapsedRealtime();
                CoachState coachState = (CoachState) provider;
                int previousReps = coachState.lastReps;
                int reps = update.reps;
                // A drop in reps, such as a new set at 0 after 10, resets the baseline. The rep
                // branch is then skipped for this update, and the visibility branches run instead.
                if (reps < previousReps) {
                    coachState.lastReps = reps;
                    coachState.lastDepth = depth;
                }
                if (reps > coachState.lastReps) {
                    // Compared with the depth stored at the previous rep, so for example depth 80
                    // after 70 counts as new deepest.
                    boolean isNewDeepest = ((depth > coachState.lastDepth));
                    coachState.lastReps = reps;
                    coachState.lastDepth = depth;
                    coachState.greeted = true;
                    // Counting a rep also marks the user as greeted and clears the lost timer.
                    coachState.lostSince = Long.MIN_VALUE;
                    // Spell the rep count out in words where possible.
                    List ones = NumberWords.ONES;
                    String spoken;
                    // Negative counts and counts of 100 or more stay as digits. Counts below the
                    // size of ONES use its entry directly, and the rest below 100 combine a TENS
                    // entry with a unit word.
                    if (reps < 0) {
                        spoken = String.valueOf(reps);
                    } else if (reps < ones.size()) {
                        spoken = (String) ones.get(reps);
                    } else if (reps < 100) {
                        // Example for a count at or past the size of ONES: 47 gives tens 40 and
                        // unit 7, so the TENS entry for 40, a space, and ONES entry 7. A count
                        // like 40 uses the TENS entry alone.
                        int tens = reps / 10 * 10;
                        int unit = reps % 10;
                        Object tensWords = NumberWords.TENS;
                        if (unit == 0) {
                            spoken = (String) MapLookups.getValue((Map) tensWords, tens);
                        } else {
                            Object tensWord = MapLookups.getValue((Map) tensWords, tens);
                            Object unitWord = ones.get(unit);
                            spoken = tensWord + " " + unitWord;
                        }
                    } else {
                        spoken = String.valueOf(reps);
                    }
                    String text = StringConcat.concat(spoken, ".");
                    // Every fifth rep gets a closing phrase that depends on depth. For example,
                    // rep 10 at depth 80 after 70 ends with " Nice work.".
                    if (reps % 5 == 0) {
                        text = StringConcat.concat(text, (isNewDeepest) ? " Nice work." : " Keep going.");
                    } else if (!isNewDeepest) {
                        // Other reps that are not deeper earn a form tip, at most once per 12000
                        // ms. Long.MIN_VALUE means no tip has been given yet, and it is tested
                        // first because subtracting it from now would overflow.
                        long lastTip = coachState.lastTipAt;
                        if (lastTip == Long.MIN_VALUE ||
                                now - lastTip >= 12000) {
                            coachState.lastTipAt = now;
                            String tip = "";
                            // The tip follows the exercise's ordinal: ordinals 0 and 2 share one
                            // tip, and any ordinal outside 0 to 4 throws.
                            switch (coachState.exercise.ordinal()) {
                                case 0:
                                case 2:
                                    tip = "Go a little deeper.";
                                    break;
                                case 1:
                                    tip = "Lower your chest a bit more.";
                                    break;
                                case 3:
                                    tip = "Curl a bit higher.";
                                    break;
                                case 4:
                                    tip = "Come up a bit higher.";
                                    break;
                                default:
                                    throw new BranchMismatchException(false);
                            }
                            text = ShapeModifiers.concat(text, " ", tip);
                        }
                    }
                    // Rep announcements are sent with the urgent flag true, while the greeting and
                    // the lost warning use false.
                    coachMessage = new CoachMessage(text, true);
                } else if (visible) {
                    // Being visible clears the lost timer. The greeting is spoken once, and never
                    // after a rep has already been counted.
                    coachState.lostSince = Long.MIN_VALUE;
                    if (!coachState.greeted) {
                        coachState.greeted = true;
                        coachMessage = new CoachMessage("I can see you. Start when you're ready.", false);
                    }
                } else {
                    // The lost timer starts at the first unseen update and keeps that value
                    // through later unseen updates.
                    if (coachState.lostSince == Long.MIN_VALUE) {
                        coachState.lostSince = now;
                    }
                    // A warning needs 4000 ms continuously out of view and then repeats at most
                    // once per 20000 ms. For example, if the user is lost at t=0, the first
                    // warning comes at the first update from t=4000, and the next no earlier than
                    // t=24000.
                    if (now - coachState.lostSince >= 4000) {
                        long lastWarning = coachState.lastLostWarningAt;
                        if (lastWarning == Long.MIN_VALUE || now - lastWarning >= 20000) {
                            coachState.lastLostWarningAt = now;
                            coachMessage = new CoachMessage(
                                    "I can't see you. Step back so your whole body is in the picture.", false);
                        }
                    }
                }

                // Whichever branch produced a message, it goes to the speech player together with
                // its urgent flag.
                if (coachMessage != null) {
                    AudioFeedbackPlayer speechEngine = (AudioFeedbackPlayer) output;
                    boolean z = coachMessage.urgent;
                    speechEngine.speak(coachMessage.text, z);
                }
                return;
            case 3:
                // Hand the frame to the analyzer, or fail when the use case is detached.
                AbstractTask abstractTask = (AbstractTask) source;
                do0 image = (do0) provider;
                Matrix matrix = (Matrix) executor;
                do0 input = (do0) target;
                Rect rect = (Rect) state;
                CacheStore cacheStore = (CacheStore) context;
                CallbackToFutureAdapter.Completer actionHandler3 = (CallbackToFutureAdapter.Completer) output;
                // Only an attached task processes the frame. Otherwise the completer fails with
                // AnalysisDetachedException and nothing is stored.
                if (abstractTask.attached) {
                    ImageInfoDetails details = image.v().a();
                    long timestamp = image.v().b();
                    int rotation = 0;
                    // Rotation is 0 when the task ignores rotation, else its rotationDegrees.
                    if (!abstractTask.ignoreRotation) {
                        rotation = abstractTask.rotationDegrees;
                    }
                    ProcessingInput processingInput = new ProcessingInput(details, timestamp, rotation, matrix);
                    ProcessingRequest processingRequest = new ProcessingRequest(input, null, processingInput);
                    if (!rect.isEmpty()) {
                        Rect cropRect = new Rect(rect);
                        if (!cropRect.intersect(0, 0, processingRequest.width, processingRequest.height)) {
                            cropRect.setEmpty();
                        }
                        synchronized (processingRequest.lock) {
                        }
                    }
                    // Completion is signalled only after the request has gone into the cache
                    // store.
                    cacheStore.put(processingRequest);
                    actionHandler3.set(null);
                } else {
                    actionHandler3.setException(new AnalysisDetachedException("ImageAnalysis is detached"));
                }
                return;
            default:
                // Create the named remote worker and forward its result.
                SettableFuture workerChannel = (SettableFuture) source;
                Configuration workConfiguration = (Configuration) provider;
                Context remoteCtx = (Context) context;
                String workerClassName = (String) executor;
                WorkerParameters remoteWrkParams = (WorkerParameters) target;
                ThreadDispatchers workTaskExecutor = (ThreadDispatchers) state;
                WorkerSink callback = (WorkerSink) output;
                try {
                    // A future that already holds a CancelState result is left alone, and no
                    // worker is created.
                    if (!(workerChannel.result instanceof CancelState)) {
                        workConfiguration.getWorkerFactory().getClass();
                        // Instantiates the worker class named by executor, using the given context
                        // and parameters.
                        BaseWorker listenableWorker = WorkerInstantiator.create(remoteCtx, workerClassName, remoteWrkParams);
                        // Both failure cases, no instance at all and a class that isn't a
                        // RemoteListenableWorker, fail the future with IllegalStateException and
                        // return without throwing.
                        if (listenableWorker == null) {
                            String errorMsg = "Unable to create an instance of ".concat(workerClassName);
                            Logger.get();
                            byte[] emptyBytes = RemoteWorkerStub.EMPTY_BYTES;
                            workerChannel.setException(new IllegalStateException(errorMsg));
                            return;
                        }
                        if (!(listenableWorker instanceof RemoteListenableWorker)) {
                            String errorMsg = workerClassName.concat(" does not extend " + RemoteListenableWorker.class.getName());
                            Logger.get();
                            byte[] emptyBytes = RemoteWorkerStub.EMPTY_BYTES;
                            workerChannel.setException(new IllegalStateException(errorMsg));
                            return;
                        }
                        // The listener runs on the dispatcher's executor and gets the future, the
                        // worker and the sink. setFuture then makes this future follow the
                        // worker's own future from f().
                        TaskRunnable2 taskRunnable =
                                new TaskRunnable2(workerChannel, listenableWorker, callback, 13);
                        workerChannel.addListener(taskRunnable, workTaskExecutor.executor);
                        workerChannel.setFuture(((RemoteListenableWorker) listenableWorker).f());
                        return;
                    }
                    return;
                } catch (Throwable t) {
                    // Any throwable during creation or wiring fails the future instead of escaping
                    // run.
                    workerChannel.setException(t);
                    return;
                }
        }
    }

    /**
     * Fixes mode 2. source is the pose update and provider the mutable coaching state. state,
     * executor, target and context receive reps, depth, cue and visibility, and output speaks the
     * messages.
     */
    public MultiTaskRunnable(PoseUpdate source, CoachState provider, MutableState state, MutableState executor, MutableState target, MutableState context, AudioFeedbackPlayer output) {
        this.mode = 2;
        this.source = source;
        this.provider = provider;
        this.state = state;
        this.executor = executor;
        this.target = target;
        this.context = context;
        this.output = output;
    }

    /**
     * Fixes mode 4, which the default branch handles. source is the future to complete, executor
     * the worker class name and target its parameters. state is the dispatcher whose executor runs
     * the listener, and output is the sink.
     */
    public MultiTaskRunnable(SettableFuture source, Configuration provider, Context context, String executor, WorkerParameters target, ThreadDispatchers state, WorkerSink output) {
        this.mode = 4;
        this.source = source;
        this.provider = provider;
        this.context = context;
        this.executor = executor;
        this.target = target;
        this.state = state;
        this.output = output;
    }
}
