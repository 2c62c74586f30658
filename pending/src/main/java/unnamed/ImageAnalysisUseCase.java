/*
 * Connects a camera image reader to a frame-analysis pipeline and builds the session config that
 * streams into that reader. The constructor picks the pipeline type once: `PIPELINE_MODE` 1 gives
 * a `DeferredTask`, and any other value gives a `SessionHolder` bound to the configured executor.
 * When a resolution is suggested, `createPipeline` builds the reader, and sometimes a second
 * processing reader, then registers the pipeline as the reader's image listener and returns the
 * session builder that `onSuggestedResolution` publishes. The pipeline's analyzer, matrix, crop
 * and reader fields are written under its `analyzerLock`, and `setAnalyzer` also holds this
 * object's `lock`. `createPipeline` and `clearPipeline` check that they run on the main thread,
 * and `clearPipeline` closes what `createPipeline` opened.
 */
package unnamed;

import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ImmediateSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.impl.utils.Threads;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.internal.compat.quirk.OnePixelShiftQuirk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class ImageAnalysisUseCase extends BaseUseCase {
    /**
     * Shared defaults holder; `getDefaultConfig` takes the static `AnalysisDefaults.CONFIG` as the
     * base config it merges in.
     */
    public static final AnalysisDefaults defaultConfig = new AnalysisDefaults();
    /**
     * The analyzer from the most recent `setAnalyzer` call; while it is null, the next
     * `setAnalyzer` call triggers `notifyActive`.
     */
    public Handler2 analyzer;
    /**
     * Guards `setAnalyzer`, so the analyzer hand-off and the `notifyActive` check happen as one
     * step.
     */
    public final Object lock = new Object();
    /**
     * Error listener attached to the current session config; it is closed before a replacement is
     * made and again in `clearPipeline`.
     */
    public SessionConfig.CloseableErrorListener deferrableSurface;
    /**
     * Surface wrapping the current reader; closing it fires the termination listener set up in
     * `createPipeline`.
     */
    public DeferrableSurface imageReaderProxy;
    /**
     * Receives every image the reader delivers; fixed for the life of this use case.
     */
    public final AbstractTask pipeline;
    /**
     * Kept from `onSuggestedResolution` so that `suggestResolution` can merge new options and
     * rebuild without creating a new reader.
     */
    public CameraConfigBuilder sessionBuilder;

    public ImageAnalysisUseCase(AnalysisConfig analysisConfig) {
        super(analysisConfig);
        // The mode is read from the config with a default of 0, so only an explicit 1 selects the
        // deferred pipeline.
        if (((Integer) ((AnalysisConfig) this.currentConfig).getOption(AnalysisConfig.PIPELINE_MODE, 0)).intValue() == 1) {
            this.pipeline = new DeferredTask();
        } else {
            this.pipeline = new SessionHolder((Executor) analysisConfig.getOption(ExecutorOptions.EXECUTOR, SingletonProvider.defaultExecutor()));
        }
        // Backpressure and rotation settings are copied into the pipeline once, here; later config
        // changes do not reach these two fields.
        this.pipeline.backpressureStrategy = getBackpressureStrategy();
        this.pipeline.rotationEnabled = ((Boolean) ((AnalysisConfig) this.currentConfig).getOption(AnalysisConfig.ROTATION_ENABLED, Boolean.FALSE)).booleanValue();
    }

    /**
     * Builds a fresh reader for the given stream spec, links it to the pipeline, and returns a
     * session builder whose one output is that reader's surface. The reader queue depth is
     * `QUEUE_DEPTH` (default 6) only in pipeline mode 1; in every other mode it is 4.
     */
    public final CameraConfigBuilder createPipeline(AnalysisConfig config, StreamSpec resolution) {
        Threads.checkMainThread();
        Size size = resolution.getResolution();
        Executor executor = (Executor) config.getOption(ExecutorOptions.EXECUTOR, SingletonProvider.defaultExecutor());
        // Calling `getClass` on the executor throws `NullPointerException` here, before any reader
        // is created, if no executor was resolved.
        executor.getClass();
        int i = ((Integer) ((AnalysisConfig) this.currentConfig).getOption(AnalysisConfig.PIPELINE_MODE, 0)).intValue() == 1 ? ((Integer) ((AnalysisConfig) this.currentConfig).getOption(AnalysisConfig.QUEUE_DEPTH, 6)).intValue() : 4;
        if (config.getOption(AnalysisConfig.READER_PROVIDER, null) != null) {
            throw new ClassCastException();
        }
        SafeCloseImageReaderProxy newReader = new SafeCloseImageReaderProxy(ImageReaderFactory.createImageReader(size.getWidth(), size.getHeight(), this.currentConfig.getInputFormat(), i));
        // Width and height are swapped for the processing reader only when rotation is enabled and
        // the camera's relative rotation is 90 or 270. For example, 640x480 at rotation 90 gives a
        // 480x640 processing reader.
        boolean z = getCamera() != null && ((Boolean) ((AnalysisConfig) this.currentConfig).getOption(AnalysisConfig.ROTATION_ENABLED, Boolean.FALSE)).booleanValue() && getRelativeRotation(getCamera(), false) % 180 != 0;
        int width = z ? size.getHeight() : size.getWidth();
        int height = z ? size.getWidth() : size.getHeight();
        SafeCloseImageReaderProxy owner = null;
        // Output format of the processing reader: 1 under backpressure strategy 2, and 35
        // otherwise.
        int i2 = getBackpressureStrategy() == 2 ? 1 : 35;
        boolean z2 = this.currentConfig.getInputFormat() == 35 && getBackpressureStrategy() == 2;
        // A second reader is needed only for input format 35, and then only under strategy 2, or
        // when the camera is rotated, or when the `ONE_PIXEL_SHIFT` option is explicitly true. The
        // pipeline's quirk-derived flag is not consulted here.
        boolean z3 = this.currentConfig.getInputFormat() == 35 && ((getCamera() != null && getRelativeRotation(getCamera(), false) != 0) || Boolean.TRUE.equals((Boolean) ((AnalysisConfig) this.currentConfig).getOption(AnalysisConfig.ONE_PIXEL_SHIFT, null)));
        if (z2 || z3) {
            // The processing reader holds as many images as the primary reader, so it can take
            // every frame the primary can buffer.
            owner = new SafeCloseImageReaderProxy(ImageReaderFactory.createImageReader(width, height, i2, newReader.getMaxImages()));
        }
        if (owner != null) {
            AbstractTask abstractTask = this.pipeline;
            // Set under the pipeline's lock because the image callback reads this reader on the
            // executor thread.
            synchronized (abstractTask.analyzerLock) {
                abstractTask.processingReader = owner;
            }
        }
        if (getCamera() != null) {
            this.pipeline.relativeRotation = getRelativeRotation(getCamera(), false);
        }
        // Image-available callbacks run on the configured executor and go straight into the
        // pipeline.
        newReader.setOnImageAvailableListener(this.pipeline, executor);
        CameraConfigBuilder fromConfig = CameraConfigBuilder.fromConfig(config, resolution.getResolution());
        Config cameraCaptureAction = resolution.getImplementationOptions();
        if (cameraCaptureAction != null) {
            fromConfig.surfaceQueue.addImplementationOptions(cameraCaptureAction);
        }
        // The old surface is closed first, so its termination listener can release the readers
        // from the previous call.
        DeferrableSurface surface = this.imageReaderProxy;
        if (surface != null) {
            surface.close();
        }
        ImmediateSurface actionTask = new ImmediateSurface(newReader.getSurface(), size, this.currentConfig.getInputFormat());
        this.imageReaderProxy = actionTask;
        // Once the new surface terminates, its readers are passed to a `DispatchTask` on the main
        // executor. `nonCancellationPropagating` keeps a cancel of the derived future from
        // cancelling the surface's own termination future.
        Futures.nonCancellationPropagating(actionTask.getTerminationFuture()).addListener(new DispatchTask(4, newReader, owner), SingletonProvider.getMainExecutor());
        ((MutableOptionsBundle) fromConfig.surfaceQueue.getImplementationOptions()).insertOption(CaptureOptions.FRAME_RATE_RANGE, resolution.getExpectedFrameRateRange());
        fromConfig.addOutput(this.imageReaderProxy, resolution.getDynamicRange(), -1);
        // Only one error listener stays live, so the previous one is closed before a new listener
        // is attached to the builder.
        SessionConfig.CloseableErrorListener listener = this.deferrableSurface;
        if (listener != null) {
            listener.close();
        }
        SessionConfig.CloseableErrorListener newListener = new SessionConfig.CloseableErrorListener(new CallbackTask(this, 0));
        this.deferrableSurface = newListener;
        fromConfig.errorListener = newListener;
        return fromConfig;
    }

    /**
     * Reads the backpressure strategy from the config, using 1 when it is unset.
     */
    public final int getBackpressureStrategy() {
        return ((Integer) ((AnalysisConfig) this.currentConfig).getOption(AnalysisConfig.BACKPRESSURE_STRATEGY, 1)).intValue();
    }

    /**
     * Installs the analyzer in the pipeline, wrapped in a `CacheStore`, together with the executor
     * it should run on. The lock order is `this.lock`, then the pipeline's `analyzerLock`.
     * `notifyActive` runs whenever the stored analyzer was null, so passing null and then a real
     * analyzer notifies again.
     */
    public final void setAnalyzer(Executor userExecutor, Handler2 analyzer) {
        synchronized (this.lock) {
            AbstractTask abstractTask = this.pipeline;
            CacheStore wrap = new CacheStore(analyzer, 27);
            synchronized (abstractTask.analyzerLock) {
                abstractTask.subscribedAnalyzer = wrap;
                abstractTask.userExecutor = userExecutor;
            }
            if (this.analyzer == null) {
                notifyActive();
            }
            this.analyzer = analyzer;
        }
    }

    @Override
    public final String toString() {
        return "ImageAnalysis:".concat(getName());
    }

    /**
     * Rebuilds the whole pipeline for the suggested spec, publishes the single resulting session
     * config, and accepts the suggestion unchanged.
     */
    @Override
    public final StreamSpec onSuggestedResolution(StreamSpec suggestedResolution, StreamSpec attachedResolution) {
        AnalysisConfig analysisConfig = (AnalysisConfig) this.currentConfig;
        checkCamera();
        this.sessionBuilder = createPipeline(analysisConfig, suggestedResolution);
        updateSessionConfig(Collections.unmodifiableList(new ArrayList((List) Arrays.asList(Objects.requireNonNull(this.sessionBuilder.buildConfig())))));
        return suggestedResolution;
    }

    /**
     * Takes the factory's config for this capture type and, when asked, merges the defaults into
     * it. The builder round trip freezes the result into an immutable `OptionsBundle`; null is
     * returned only when the map is still null.
     */
    @Override
    public final UseCaseConfig getDefaultConfig(boolean applyDefaultConfig, ConfigFactory factory) {
        defaultConfig.getClass();
        UseCaseConfig useCaseConfig = AnalysisDefaults.CONFIG;
        StateMap stateMap = factory.getConfig(useCaseConfig.getCaptureType(), 1);
        if (applyDefaultConfig) {
            stateMap = StateMap.merge(stateMap, useCaseConfig);
        }
        if (stateMap == null) {
            return null;
        }
        return new AnalysisConfig(OptionsBundle.from(((AnalysisConfigBuilder) newConfig(stateMap)).bundle));
    }

    @Override
    public final UseCaseConfigBuilder newConfig(StateMap baseConfig) {
        // Copies the base config into a mutable bundle, so edits made through the builder do not
        // alter `baseConfig` itself.
        return new AnalysisConfigBuilder(MutableOptionsBundle.from(baseConfig), 1);
    }

    @Override
    public final void onAttach() {
        // Marks the pipeline live; `clearPipeline` clears this flag again.
        this.pipeline.attached = true;
    }

    /**
     * An explicit `ONE_PIXEL_SHIFT` option overrides the camera quirk. For example, an option of
     * false with the quirk present leaves the shift disabled. With no option set, the quirk's
     * presence decides.
     */
    @Override
    public final UseCaseConfig updateConfig(CameraInfoHandle cameraInfo, UseCaseConfigBuilder builder) {
        Boolean bool = (Boolean) ((AnalysisConfig) this.currentConfig).getOption(AnalysisConfig.ONE_PIXEL_SHIFT, null);
        boolean hasQuirk = cameraInfo.getQuirks().contains(OnePixelShiftQuirk.class);
        AbstractTask abstractTask = this.pipeline;
        if (bool != null) {
            hasQuirk = bool.booleanValue();
        }
        abstractTask.onePixelShiftEnabled = hasQuirk;
        synchronized (this.lock) {
        }
        return builder.getUseCaseConfig();
    }

    /**
     * Depends on `sessionBuilder` having been set by an earlier `onSuggestedResolution` call. It
     * merges the new implementation options, republishes the config, and returns the attached spec
     * carrying those options.
     */
    @Override
    public final StreamSpec suggestResolution(Config cameraCaptureAction) {
        this.sessionBuilder.updateOptions(cameraCaptureAction);
        updateSessionConfig(Collections.unmodifiableList(new ArrayList((List) Arrays.asList(Objects.requireNonNull(this.sessionBuilder.buildConfig())))));
        StreamSpec.Builder builder = this.attachedStreamSpec.toBuilder();
        builder.setImplementationOptions(cameraCaptureAction);
        return builder.build();
    }

    @Override
    public final void clearPipeline() {
        // Must run on the main thread, the same thread as `createPipeline`, so teardown and
        // rebuild cannot interleave.
        Threads.checkMainThread();
        SessionConfig.CloseableErrorListener listener = this.deferrableSurface;
        if (listener != null) {
            listener.close();
            // Set to null after closing, so a later `createPipeline` does not close this listener
            // a second time.
            this.deferrableSurface = null;
        }
        DeferrableSurface surface = this.imageReaderProxy;
        if (surface != null) {
            surface.close();
            // Closing the surface starts the release of both readers through the listener added in
            // `createPipeline`.
            this.imageReaderProxy = null;
        }
        AbstractTask abstractTask = this.pipeline;
        abstractTask.attached = false;
        abstractTask.clearCache();
    }

    /**
     * The pipeline keeps both the given matrix and its own copy, swapped in under the lock so that
     * a frame being processed sees either the old values or the new ones.
     */
    @Override
    public final void setSensorToViewMatrix(Matrix sensorToBuffer) {
        super.setSensorToViewMatrix(sensorToBuffer);
        AbstractTask abstractTask = this.pipeline;
        synchronized (abstractTask.analyzerLock) {
            abstractTask.sensorMatrix = sensorToBuffer;
            abstractTask.updatedSensorMatrix = new Matrix(abstractTask.sensorMatrix);
        }
    }

    @Override
    public final void setViewPortCropRect(Rect viewPortCropRect) {
        // The rect is stored on the use case and copied into the pipeline, so later changes to the
        // caller's `Rect` object do not affect the pipeline's copy.
        this.viewPortCropRect = viewPortCropRect;
        AbstractTask abstractTask = this.pipeline;
        synchronized (abstractTask.analyzerLock) {
            abstractTask.cropRect = viewPortCropRect;
            abstractTask.updatedCropRect = new Rect(abstractTask.cropRect);
        }
    }
}
