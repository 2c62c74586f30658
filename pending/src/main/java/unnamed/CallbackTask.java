/*
 * Rebuilds a camera use case's capture pipeline when its session reports an error. The int kind
 * chosen at construction picks how target is cast and handled: 0 image analysis, 1 image capture,
 * 2 a session holder with a metering check, 3 preview, and any other value a group of listeners.
 * Kinds 0, 1 and 3 do nothing unless the use case is still bound to a camera. The rebuild replaces
 * the stored session builder and publishes a one-element, unmodifiable list of configs before
 * notifyReset, so the reset always sees the new config.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.UseCaseConfigFactory.CaptureType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

public final class CallbackTask implements SessionConfig.ErrorListener {
    public final int kind;
    public final Object target;

    public CallbackTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onError(SessionConfig config, SessionConfig.SessionError error) {
        // A kind outside 0 to 3 falls to the default branch, so target must then be an
        // ErrorListenerGroup or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                ImageAnalysisUseCase analysis = (ImageAnalysisUseCase) target;
                if (analysis.getCamera() != null) {
                    Threads.checkMainThread();
                    // Both old resources are closed and their fields nulled before createPipeline
                    // runs, so the rebuild starts with no stale surface or listener still
                    // attached.
                    SessionConfig.CloseableErrorListener errorListener = analysis.deferrableSurface;
                    if (errorListener != null) {
                        errorListener.close();
                        analysis.deferrableSurface = null;
                    }
                    DeferrableSurface surface = analysis.imageReaderProxy;
                    if (surface != null) {
                        surface.close();
                        analysis.imageReaderProxy = null;
                    }
                    analysis.analyzer.reset();
                    analysis.getCameraId();
                    AnalysisConfig analysisConfig = (AnalysisConfig) analysis.currentConfig;
                    StreamSpec streamSettings = analysis.attachedStreamSpec;
                    // getClass() throws NullPointerException here if no stream spec is attached,
                    // before any pipeline is built from it.
                    streamSettings.getClass();
                    analysis.sessionBuilder = analysis.createPipeline(analysisConfig, streamSettings);
                    // The single new config is wrapped as an unmodifiable list because
                    // updateSessionConfig takes a list of configs.
                    ArrayList configs = new ArrayList(1);
                    configs.add(analysis.sessionBuilder.buildConfig());
                    analysis.updateSessionConfig(Collections.unmodifiableList(configs));
                    analysis.notifyReset();
                }
                break;
            }
            case 1: {
                ImageCaptureUseCase capture = (ImageCaptureUseCase) target;
                if (capture.getCamera() != null) {
                    CameraController2 controller = capture.captureController;
                    controller.getClass();
                    Threads.checkMainThread();
                    // released stays true while the pipeline is cleared and rebuilt, and is set
                    // back to false only after notifyReset, just before processNextImage resumes
                    // work.
                    controller.released = true;
                    capture.clearPipeline(true);
                    String cameraId = capture.getCameraId();
                    ImageCaptureConfig captureConfig = (ImageCaptureConfig) capture.currentConfig;
                    StreamSpec streamSettings = capture.attachedStreamSpec;
                    streamSettings.getClass();
                    capture.sessionConfigBuilder = capture.createPipeline(cameraId, captureConfig, streamSettings);
                    ArrayList configs = new ArrayList(1);
                    configs.add(capture.sessionConfigBuilder.build());
                    capture.updateSessionConfig(Collections.unmodifiableList(configs));
                    capture.notifyReset();
                    // The controller is read again from the field instead of reusing the earlier
                    // local; both reads must be non-null or getClass() throws.
                    CameraController2 resumedController = capture.captureController;
                    resumedController.getClass();
                    Threads.checkMainThread();
                    resumedController.released = false;
                    resumedController.processNextImage();
                }
                break;
            }
            case 2: {
                ResultBuilder session = (ResultBuilder) target;
                // The session config is rebuilt whether or not a reset callback exists; the
                // metering check below runs only when one does.
                session.sessionConfig = session.createSessionConfig();
                CameraCallback callback = (CameraCallback) session.resetCallback;
                if (callback != null) {
                    CameraController camera = callback.camera;
                    camera.getClass();
                    boolean attached;
                    try {
                        // get() blocks the calling thread until the camera answers; an interrupt
                        // or a failed future is rethrown as an unchecked RuntimeException.
                        attached = (Boolean) ((ListenableFuture) ResultWrapper.execute(new CameraCallback(camera, 2)).future).get();
                    } catch (InterruptedException | ExecutionException e) {
                        throw new RuntimeException("Unable to check if MeteringRepeating is attached.", e);
                    }
                    if (attached) {
                        ResultBuilder meteringSession = camera.meteringRepeatingSession;
                        CaptureConfig meteringConfig = (CaptureConfig) meteringSession.sessionConfig;
                        String meteringId = CameraController.getMeteringRepeatingId(meteringSession);
                        List captureTypes = Collections.singletonList(CaptureType.METERING_REPEATING);
                        // The metering-repeating session's id, config and capture type are handed
                        // to an update task that runs later on the camera's executor, not on this
                        // thread.
                        CameraUpdateTask update = new CameraUpdateTask(camera, meteringId, meteringConfig,
                                (MeteringRepeatingConfig) meteringSession.config, null, captureTypes, 0);
                        camera.executor.execute(update);
                    }
                }
                break;
            }
            case 3: {
                PreviewUseCase preview = (PreviewUseCase) target;
                if (preview.getCamera() != null) {
                    // Unlike kinds 0 and 1, the value returned by createPipeline is not stored
                    // here.
                    preview.createPipeline((PreviewSettings) preview.currentConfig, preview.attachedStreamSpec);
                    preview.notifyReset();
                }
                break;
            }
            default: {
                // Each listener gets the same config and error, in list order; an exception from
                // one stops the rest.
                for (SessionConfig.ErrorListener listener : (ArrayList<SessionConfig.ErrorListener>) ((ErrorListenerGroup) target).listeners) {
                    listener.onError(config, error);
                }
                break;
            }
        }
    }
}
