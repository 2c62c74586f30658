/*
 * Implements a camera preview use case. createPipeline turns the attached stream spec into a
 * SurfaceEdge, derives a SurfaceRequest from it, hands that request to the registered surface
 * provider through the executor, and publishes a one-entry session config whose output is the
 * request's deferrable surface. createPipeline calls releaseResources first, so the processor,
 * surface and error listener of any earlier pipeline are closed before new ones are built. It runs
 * from mergeResolution, and from setSurfaceProvider once a resolution is known, while
 * setViewPortRect pushes fresh rotation values to a live processor.
 */
package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.processing.SurfaceEdge;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class PreviewUseCase extends CameraUseCase {
    /**
     * Main executor, fetched once in the static block; setSurfaceProvider copies it into executor,
     * so surface requests reach the provider on that executor.
     */
    public static final SurfaceConfig defaultResult;
    /**
     * Deferrable surface of the current request. It is closed and cleared in releaseResources, and
     * it becomes a session output only while a provider is set.
     */
    public DeferrableSurface cancellable;
    public SurfaceRequest requestHolder;
    /**
     * Error listener of the current session config; it is closed before a replacement is installed
     * and on release.
     */
    public SessionConfig.CloseableErrorListener releaser;
    public SurfaceConfig executor;
    public PreviewSurfaceProvider surfaceProvider;
    /**
     * Processing edge of the current pipeline. It is null whenever no pipeline exists, and
     * createPipeline requires that state right after releasing.
     */
    public SurfaceEdge processor;
    /**
     * Builder of the last published session config. updateSuggestedResolution adds options to it
     * and rebuilds, so that method needs createPipeline to have run first.
     */
    public CameraConfigBuilder sessionBuilder;
    public static final PreviewDefaults companion = new PreviewDefaults();

    static {
        defaultResult = SingletonProvider.getMainExecutor();
    }

    public PreviewUseCase(UseCaseSettings config) {
        super(config);
    }

    public final void createPipeline(PreviewSettings cameraInput, StreamSpec vo) {
        Rect viewPortRect;
        int rotation;
        // Must be called on the main thread.
        Threads.checkMainThread();
        BoundCamera cam = getCamera();
        cam.getClass();
        Rect rect = null;
        // Releasing first makes the following state check hold, because it sets processor to null.
        releaseResources();
        Preconditions6.checkState(null, this.processor == null);
        Matrix matrix = this.sensorToBufferTransform;
        boolean m = cam.hasTransform();
        Size size = vo.getResolution();
        Rect viewPort = this.viewPortCropRect;
        // The crop is the view port rect when one is set, otherwise the full resolution; a
        // 1920x1080 stream gives Rect(0, 0, 1920, 1080). With neither, viewPortRect is null and
        // the getClass call throws NullPointerException.
        if (viewPort != null) {
            viewPortRect = viewPort;
        } else if (size == null) {
            viewPortRect = rect;
        } else {
            viewPortRect = new Rect(0, 0, size.getWidth(), size.getHeight());
        }
        viewPortRect.getClass();
        rotation = getRelativeRotation(cam, isMirroringRequired(cam));
        // The target rotation comes from the config and is -1 when unset; mirroring is passed only
        // when the camera has a transform and mirroring is required.
        SurfaceEdge msgBits = new SurfaceEdge(1, 34, vo, matrix, m, viewPortRect, rotation, ((Integer) ((ImageOutputSettings) this.currentConfig).retrieveOption(ImageOutputSettings.APP_TARGET_ROTATION, -1)).intValue(), cam.hasTransform() && isMirroringRequired(cam));
        this.processor = msgBits;
        // Registered on the new edge's invalidated-listener list, after checking that the edge is
        // still open.
        TaskRunnable5 invalidatedListener = new TaskRunnable5(this, 15);
        Threads.checkMainThread();
        msgBits.checkNotClosed();
        msgBits.invalidatedListeners.add(invalidatedListener);
        // The request is derived from the new edge; its deferrable surface is kept so it can be
        // added as an output and closed later.
        this.requestHolder = this.processor.createSurfaceRequest(cam, true);
        this.cancellable = this.requestHolder.getDeferrableSurface();
        // Without a provider nothing is delivered, and the session config below gets no preview
        // output.
        if (this.surfaceProvider != null) {
            BoundCamera currentCamera = getCamera();
            SurfaceEdge currentProcessor = this.processor;
            if (currentCamera != null && currentProcessor != null) {
                int currentRotation = getRelativeRotation(currentCamera, isMirroringRequired(currentCamera));
                int targetRotation = ((Integer) ((ImageOutputSettings) this.currentConfig).retrieveOption(ImageOutputSettings.APP_TARGET_ROTATION, -1)).intValue();
                // The current rotation values are pushed to the processor on the main thread
                // before the request is handed over.
                Threads.runOnMain(new ChannelEvent(currentProcessor, currentRotation, targetRotation, 0));
            }
            PreviewSurfaceProvider provider = this.surfaceProvider;
            provider.getClass();
            SurfaceRequest fragmentHost = this.requestHolder;
            fragmentHost.getClass();
            // The request is handed to the provider through executor, which setSurfaceProvider
            // sets to the main executor.
            this.executor.execute(new SurfaceTask(12, provider, fragmentHost));
        }
        // A new session builder is made from the config and the stream resolution, and the
        // stream's expected frame-rate range is copied into its capture options.
        CameraConfigBuilder fromConfig = CameraConfigBuilder.fromConfig(cameraInput, vo.getResolution());
        CaptureConfig.Builder captureBuilder = fromConfig.surfaceQueue;
        captureBuilder.getClass();
        ((MutableOptionsBundle) captureBuilder.getImplementationOptions()).insertOption(CaptureOptions.EXPECTED_FRAME_RATE_RANGE, vo.getExpectedFrameRateRange());
        // The stabilization option is inserted only for a non-zero mode, so 0 leaves it unset.
        int x = cameraInput.getStabilizationMode();
        if (x != 0) {
            captureBuilder.getClass();
            if (x != 0) {
                ((MutableOptionsBundle) captureBuilder.getImplementationOptions()).insertOption(UseCaseSettings.STABILIZATION_MODE, Integer.valueOf(x));
            }
        }
        // Implementation options from the stream spec are merged only when present.
        Config defaultX = vo.getImplementationOptions();
        if (defaultX != null) {
            captureBuilder.addImplementationOptions(defaultX);
        }
        if (this.surfaceProvider != null) {
            DeferrableSurface surface = this.cancellable;
            int mirrorMode = ((Integer) ((ImageOutputSettings) this.currentConfig).retrieveOption(ImageOutputSettings.MIRROR_MODE, -1)).intValue();
            fromConfig.addOutput(surface, vo.getDynamicRange(), mirrorMode);
        }
        SessionConfig.CloseableErrorListener previousListener = this.releaser;
        if (previousListener != null) {
            previousListener.close();
        }
        // A new error listener wraps a CallbackTask on this use case and becomes the builder's
        // error listener.
        SessionConfig.CloseableErrorListener listener = new SessionConfig.CloseableErrorListener(new CallbackTask(this, 3));
        this.releaser = listener;
        fromConfig.errorListener = listener;
        this.sessionBuilder = fromConfig;
        // Publishes a one-element unmodifiable list; requireNonNull throws if buildConfig returns
        // null.
        updateSessionConfig(Collections.unmodifiableList(Collections.singletonList(Objects.requireNonNull(fromConfig.buildConfig()))));
    }

    @Override
    public final UseCaseSettings getDefaultConfig(boolean applyDefaults, ConfigFactory factory) {
        UseCaseSettings e;
        companion.getClass();
        e = PreviewDefaults.DEFAULT_CONFIG;
        ConfigOptions m = factory.getConfig(e.getCaptureType(), 1);
        if (applyDefaults) {
            m = ConfigOptions.merge(m, e);
        }
        if (m == null) {
            return null;
        }
        PreviewSettingsBuilder builder = (PreviewSettingsBuilder) newConfigBuilder(m);
        return new PreviewSettings(OptionsBundle.from((MutableOptions) builder.mutableOptions));
    }

    @Override
    public final Set getSupportedFormats() {
        HashSet hashSet = new HashSet();
        hashSet.add(1);
        return hashSet;
    }

    @Override
    public final ConfigBuilder newConfigBuilder(ConfigOptions config) {
        return new PreviewSettingsBuilder(MutableOptions.from(config));
    }

    @Override
    public final UseCaseSettings applyDefaultFormat(CameraDetails cameraInfo, ConfigBuilder usecaseConfigBuilder) {
        ((MutableOptions) usecaseConfigBuilder.getMutableOptions()).insertOption(InputFormatOptions.INPUT_FORMAT, 34);
        return usecaseConfigBuilder.buildSettings();
    }

    @Override
    public final String toString() {
        return "Preview:".concat(getName());
    }

    @Override
    public final StreamSpec updateSuggestedResolution(Config implementationOptions) {
        this.sessionBuilder.addImplementationOptions(implementationOptions);
        updateSessionConfig(Collections.unmodifiableList(Collections.singletonList(Objects.requireNonNull(this.sessionBuilder.buildConfig()))));
        StreamSpec.Builder builder = this.attachedStreamSpec.toBuilder();
        builder.setImplementationOptions(implementationOptions);
        return builder.build();
    }

    @Override
    public final StreamSpec mergeResolution(StreamSpec primarySessionConfig, StreamSpec secondarySessionConfig) {
        createPipeline((PreviewSettings) currentConfig, primarySessionConfig);
        return primarySessionConfig;
    }

    @Override
    public final void onDetach() {
        releaseResources();
    }

    /**
     * Closes the listener, then the surface, then the processor, nulling each one, so a second
     * call does nothing. The request reference is just cleared.
     */
    public final void releaseResources() {
        SessionConfig.CloseableErrorListener listener = this.releaser;
        if (listener != null) {
            listener.close();
            this.releaser = null;
        }
        DeferrableSurface surface = this.cancellable;
        if (surface != null) {
            surface.close();
            this.cancellable = null;
        }
        SurfaceEdge cp = this.processor;
        if (cp != null) {
            cp.close();
            this.processor = null;
        }
        this.requestHolder = null;
    }

    /**
     * A null provider clears the provider, sets state to 2 and notifies, leaving any pipeline in
     * place. A non-null provider switches executor to the main executor and rebuilds only when an
     * attached spec with a resolution exists, then always notifies active.
     */
    public final void setSurfaceProvider(PreviewSurfaceProvider surfaceProvider) {
        Threads.checkMainThread();
        if (surfaceProvider == null) {
            this.surfaceProvider = null;
            this.state = 2;
            notifyState();
            return;
        }
        this.surfaceProvider = surfaceProvider;
        this.executor = defaultResult;
        StreamSpec vo = this.attachedStreamSpec;
        if ((vo != null ? vo.getResolution() : null) != null) {
            createPipeline((PreviewSettings) currentConfig, vo);
            notifyReset();
        }
        notifyActive();
    }

    @Override
    public final void setViewPortRect(Rect viewPortRect) {
        // The new rect is used for cropping from the next createPipeline call. If a camera and a
        // processor exist, the rotation values are recomputed and posted to the processor on the
        // main thread.
        this.viewPortCropRect = viewPortRect;
        BoundCamera cam = getCamera();
        SurfaceEdge cp = this.processor;
        int rotation;
        if (cam != null && cp != null) {
            rotation = getRelativeRotation(cam, isMirroringRequired(cam));
            int intValue = ((Integer) ((ImageOutputSettings) this.currentConfig).retrieveOption(ImageOutputSettings.APP_TARGET_ROTATION, -1)).intValue();
            Threads.runOnMain(new ChannelEvent(cp, rotation, intValue, 0));
        }
    }
}
