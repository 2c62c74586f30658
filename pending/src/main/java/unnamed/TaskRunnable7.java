/*
 * A `Runnable` that, depending on `type`, does one of three jobs on the thread that runs it. It
 * can wait for a task result and pass it to a header sender, bind a camera preview and image
 * analysis to a lifecycle, or apply an update policy to the single periodic WorkManager job with a
 * given name. The five untyped fields are cast differently in each branch, so the constructor
 * arguments must match the branch chosen. The work-update branch reports every outcome through
 * `SwitchingDelegate.dispatchEvent`, or falls back to `ChannelLauncher.invoke` to start fresh
 * work.
 */
package unnamed;

import androidx.work.WorkInfo;
import androidx.lifecycle.LifecycleOwner;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.impl.OptionsBundle;
import androidx.work.impl.WorkManagerImpl;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.util.Log;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public final class TaskRunnable7 implements Runnable {
    /**
     * Selects the branch in `run`, and with it how each of the other fields is cast.
     */
    public final int type;
    public final Object owner;
    public final Object source;
    public final Object environment;
    public final Object target;
    public final Object payload;

    public TaskRunnable7(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.type = i;
        this.owner = obj;
        this.source = obj2;
        this.environment = obj3;
        this.target = obj4;
        this.payload = obj5;
    }

    /**
     * This constructor fixes type 1 and puts its third argument into `target` and its fourth into
     * `environment`. That is the reverse of the generic constructor, which puts its third argument
     * into `environment` and its fourth into `target`.
     */
    public TaskRunnable7(ChainedFuture chainedFuture, LifecycleOwner lifecycleProvider, SurfaceHost surfaceHost, Context context, BarcodeImageAnalyzer barcodeImageAnalyzer) {
        this.type = 1;
        this.owner = chainedFuture;
        this.source = lifecycleProvider;
        this.target = surfaceHost;
        this.environment = context;
        this.payload = barcodeImageAnalyzer;
    }

    // 0: hands the awaited task result on; 1: binds the camera preview and analysis; else: updates a named periodic work.
    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.source;
                Context context = (Context) this.environment;
                rG0 remoteSettings = (rG0) this.target;
                FirebaseClientHeaders firebaseClientHeaders = (FirebaseClientHeaders) this.payload;
                HeaderSender headerSender = (HeaderSender) this.owner;
                // A null check: it throws `NullPointerException` at this point if the sender is
                // missing.
                headerSender.getClass();
                try {
                    // `Tasks.await` blocks this thread until the task finishes, and the Play
                    // services library rejects calling it on the main thread.
                    headerSender.send(context, (xB1) Tasks.await(taskCompletionSource.getTask()), remoteSettings, firebaseClientHeaders);
                    return;
                } catch (InterruptedException | ExecutionException e) {
                    // Interruption and task failure are rethrown unchecked, so they escape `run`
                    // instead of being swallowed.
                    throw new RuntimeException(e);
                }
            case 1:
                ChainedFuture chainedFuture = (ChainedFuture) this.owner;
                LifecycleOwner lifecycleProvider = (LifecycleOwner) this.source;
                SurfaceHost surfaceHost = (SurfaceHost) this.target;
                Context context2 = (Context) this.environment;
                BarcodeImageAnalyzer barcodeImageAnalyzer = (BarcodeImageAnalyzer) this.payload;
                CameraInstance cameraInstance = (CameraInstance) chainedFuture.get();
                TaggedHolder taggedHolder = new TaggedHolder(22);
                PreviewUseCase buildPreview = taggedHolder.buildPreview();
                buildPreview.setSurfaceProvider(surfaceHost.getSurfaceProvider());
                UseCaseBuilder useCaseBuilder = new UseCaseBuilder(1);
                useCaseBuilder.config.insertOption(ConfigWrapper.OPTION, 0);
                ConfigWrapper configWrapper = new ConfigWrapper(OptionsBundle.from(useCaseBuilder.config));
                CameraRegistry.initialize(configWrapper);
                ImageAnalysisUseCase imageAnalysisUseCase = new ImageAnalysisUseCase(configWrapper);
                // Analyzer callbacks are delivered on the main thread's executor.
                imageAnalysisUseCase.setAnalyzer(ContextCompat.getMainExecutor(context2), barcodeImageAnalyzer);
                try {
                    cameraInstance.open();
                    // Binds the preview and the analysis use case together to the back camera,
                    // tied to the given lifecycle.
                    cameraInstance.bind(lifecycleProvider, CameraSelector.DEFAULT_BACK_CAMERA, buildPreview, imageAnalysisUseCase);
                    return;
                } catch (Exception e) {
                    // A binding failure is only logged, so the caller gets no signal that the
                    // camera did not start.
                    Log.e("TaskRunnable7", "Camera binding failed", e);
                    return;
                }
            default:
                WorkManagerImpl workManagerProvider = (WorkManagerImpl) this.owner;
                WorkDatabase workDatabase = workManagerProvider.getWorkDatabase();
                WorkSpecDao workSpecDao = workDatabase.workSpecDao();
                String str = (String) this.source;
                List workSpecsForName = workSpecDao.getWorkSpecIdAndStatesForName(str);
                // More than one spec under the name means a chain of work, which the update path
                // refuses.
                if (workSpecsForName.size() > 1) {
                    ((SwitchingDelegate) this.environment).dispatchEvent(new FailureResult2(new UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")));
                    return;
                }
                SwitchingDelegate switchingDelegate = (SwitchingDelegate) this.environment;
                WorkSpecIdAndState workSpecIdAndState = (WorkSpecIdAndState) ListUtils.firstOrNull(workSpecsForName);
                ChannelLauncher channelLauncher = (ChannelLauncher) this.target;
                // No existing work under the name, so new work is started instead of updating.
                if (workSpecIdAndState == null) {
                    channelLauncher.invoke();
                    return;
                }
                String str2 = workSpecIdAndState.id;
                WorkSpec workSpec = workSpecDao.getWorkSpec(str2);
                // The id came from the name lookup, but its spec is gone, so the branch reports a
                // state error.
                if (workSpec == null) {
                    switchingDelegate.dispatchEvent(new FailureResult2(new IllegalStateException(ViewPathUtils.concatStrings("WorkSpec with ", str2, ", that matches a name \"", str, "\", wasn't found"))));
                    return;
                }
                // Updates must keep the worker type, so only a periodic spec can be replaced here.
                if (!workSpec.isPeriodic()) {
                    switchingDelegate.dispatchEvent(new FailureResult2(new UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")));
                    return;
                }
                // A cancelled job is removed and then launched anew, rather than updated in place.
                if (workSpecIdAndState.state == WorkInfo.State.CANCELLED) {
                    workSpecDao.delete(str2);
                    channelLauncher.invoke();
                    return;
                }
                Item item = (Item) this.payload;
                // The matched work's id is passed in with the new spec, so the update is tied to
                // the existing job.
                EK1 copyWith = EK1.b(item.spec, workSpecIdAndState.id, null, null, null, 0, 0L, 0, 0, 0L, 0, 8388606);
                try {
                    Tt2.a(workManagerProvider.getProcessor(), workDatabase, workManagerProvider.getConfiguration(), workManagerProvider.getSchedulers(), copyWith, item.tags);
                    // Success is reported with the shared empty signal.
                    switchingDelegate.dispatchEvent(SwitchingDelegate.EMPTY_SIGNAL_FACTORY);
                    return;
                } catch (Throwable th4) {
                    // Any `Throwable` from the update is caught and reported as a failure result.
                    switchingDelegate.dispatchEvent(new FailureResult2(th4));
                    return;
                }
        }
    }
}
