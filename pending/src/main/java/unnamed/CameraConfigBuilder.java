/*
 * Assembles a camera session configuration from a use case's options and from outputs added later.
 * fromConfig first checks for an option unpacker. It then seeds the template type, callbacks and
 * implementation options from an optional base capture configuration, layers per-option overrides
 * and a preview quirk option on top, and adds an options snapshot last. addOutput and addOption
 * extend the builder afterwards. buildConfig copies the collected lists into a new gk1, together
 * with what surfaceQueue.build() returns.
 */
package unnamed;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.internal.Camera2CaptureCallbacks;
import androidx.camera.camera2.internal.CameraCaptureSessionStateCallbacks;
import androidx.camera.camera2.internal.CameraDeviceStateCallbacks;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Rational;
import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.PreviewPixelHDRnetQuirk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class CameraConfigBuilder extends CameraSessionState {

    public final void addOption(StateMap option) {
        this.surfaceQueue.add(option);
    }

    public final gk1 buildConfig() {
        // The four lists are copied into new ArrayLists, so later changes to this builder do not
        // alter a configuration that was already built.
        return new gk1(new ArrayList(this.openSurfaces), new ArrayList(this.captureRequests), new ArrayList(this.outputTargets), new ArrayList(this.pendingActions), this.surfaceQueue.build(), this.errorListener, this.inputConfiguration, this.sessionHolder);
    }

    public CameraConfigBuilder() {
    }

    public static CameraConfigBuilder fromConfig(ConfigOptions configOptions, Size size) {
        // A missing unpacker is fatal. The message names the config by its TARGET_NAME option and
        // falls back to its toString.
        if (((SessionOptionUnpacker) configOptions.retrieve(ConfigOptions.OPTION_UNPACKER, null)) == null) {
            String canonicalName = configOptions.toString();
            throw new IllegalStateException("Implementation is missing option unpacker for " + ((String) configOptions.retrieve(TargetOptions.TARGET_NAME, canonicalName)));
        }
        CameraConfigBuilder cameraConfigBuilder = new CameraConfigBuilder();
        gk1 fromConfig = (gk1) configOptions.retrieve(ConfigOptions.CAPTURE_CONFIG, null);
        OptionsBundle captureBundles = OptionsBundle.emptyBundle();
        // The template type starts from an empty gk1's settings. The base capture config's type
        // replaces it, and TEMPLATE_TYPE_OPTION replaces that in turn when it is set.
        int templateType = gk1.createEmpty().settings.templateType;
        if (fromConfig != null) {
            templateType = fromConfig.settings.templateType;
            // outputs supplies CameraDevice state callbacks into captureRequests, and inputs
            // supplies session state callbacks into outputTargets. The contains check, judged by
            // equals, keeps each callback from being added twice.
            for (CameraDevice.StateCallback stateCallback : (List<CameraDevice.StateCallback>) fromConfig.outputs) {
                ArrayList arrayList = cameraConfigBuilder.captureRequests;
                if (!arrayList.contains(stateCallback)) {
                    arrayList.add(stateCallback);
                }
            }
            for (CameraCaptureSession.StateCallback stateCallback2 : (List<CameraCaptureSession.StateCallback>) fromConfig.inputs) {
                ArrayList arrayList2 = cameraConfigBuilder.outputTargets;
                if (!arrayList2.contains(stateCallback2)) {
                    arrayList2.add(stateCallback2);
                }
            }
            List captureCallbacks = fromConfig.settings.captureCallbacks;
            cameraConfigBuilder.surfaceQueue.addAllCameraCaptureCallbacks(captureCallbacks);
            captureBundles = fromConfig.settings.implementationOptions;
        }
        // MutableOptionsBundle.from copies the base options into a mutable bundle, or the empty
        // bundle when there is no base config. The MutableOptionsBundle casts further down depend
        // on this mutable bundle being in place.
        cameraConfigBuilder.surfaceQueue.setImplementationOptions(MutableOptionsBundle.from(captureBundles));
        if (configOptions instanceof PreviewUseCaseConfig) {
            Rational aspectRatio = AspectRatios.ASPECT_16_9;
            PreviewPixelHDRnetQuirk previewPixelHDRnetQuirk = (PreviewPixelHDRnetQuirk) QuirkRegistry.quirks.getQuirk(PreviewPixelHDRnetQuirk.class);
            if (previewPixelHDRnetQuirk != null) {
                Rational aspectRatio2 = AspectRatios.ASPECT_16_9;
                int width = size.getWidth();
                int height = size.getHeight();
                // Outputs that do not match this ratio get tonemap mode 2 as an extra capture option.
                if (!aspectRatio2.equals(new Rational(width, height))) {
                    MutableOptionsBundle create = MutableOptionsBundle.create();
                    create.insertOption(Camera2ImplConfig.createCaptureRequestOption(CaptureRequest.TONEMAP_MODE), 2);
                    OptionsBundle bundles = OptionsBundle.from(create);
                    cameraConfigBuilder.surfaceQueue.addImplementationOptions(new Camera2ImplConfig(bundles));
                }
            }
        }
        int typeValue = ((Integer) configOptions.retrieve(Camera2ImplConfig.TEMPLATE_TYPE_OPTION, Integer.valueOf(templateType))).intValue();
        cameraConfigBuilder.surfaceQueue.setTemplateType(typeValue);
        // Callbacks missing from the options fall back to no-op callbacks, so each list gains an
        // entry unless an equal one is already there.
        CameraDevice.StateCallback captureCallback = (CameraDevice.StateCallback) configOptions.retrieve(Camera2ImplConfig.DEVICE_STATE_CALLBACK_OPTION, CameraDeviceStateCallbacks.createNoOpCallback());
        if (!cameraConfigBuilder.captureRequests.contains(captureCallback)) {
            cameraConfigBuilder.captureRequests.add(captureCallback);
        }
        CameraCaptureSession.StateCallback stateCallback3 = (CameraCaptureSession.StateCallback) configOptions.retrieve(Camera2ImplConfig.SESSION_STATE_CALLBACK_OPTION, CameraCaptureSessionStateCallbacks.createNoOpCallback());
        if (!cameraConfigBuilder.outputTargets.contains(stateCallback3)) {
            cameraConfigBuilder.outputTargets.add(stateCallback3);
        }
        CameraCaptureSession.CaptureCallback captureCallback2 = (CameraCaptureSession.CaptureCallback) configOptions.retrieve(Camera2ImplConfig.SESSION_CAPTURE_CALLBACK_OPTION, Camera2CaptureCallbacks.createNoOpCallback());
        // The session capture callback is wrapped once. The same holder goes into surfaceQueue
        // and, if not already present, into pendingActions.
        CaptureCallbackHolder captureCallback3 = new CaptureCallbackHolder(captureCallback2);
        cameraConfigBuilder.surfaceQueue.addCaptureCallback(captureCallback3);
        ArrayList arrayList3 = cameraConfigBuilder.pendingActions;
        if (!arrayList3.contains(captureCallback3)) {
            arrayList3.add(captureCallback3);
        }
        Integer templateFlag = (Integer) configOptions.retrieve(ConfigOptions.TEMPLATE_FLAG, 0);
        int intValue = templateFlag.intValue();
        // The template flag and the priority are written only when non-zero, so a zero value
        // leaves the option unset.
        if (intValue != 0) {
            ((MutableOptionsBundle) cameraConfigBuilder.surfaceQueue.getImplementationOptions()).insertOption(ConfigOptions.TEMPLATE_FLAG, templateFlag);
        }
        int priority = configOptions.getPriority();
        if (priority != 0) {
            ((MutableOptionsBundle) cameraConfigBuilder.surfaceQueue.getImplementationOptions()).insertOption(ConfigOptions.PRIORITY, Integer.valueOf(priority));
        }
        MutableOptionsBundle empty = MutableOptionsBundle.create();
        // The physical camera id and the stream use case are always inserted, defaulting to null
        // and -1L when the options lack them.
        empty.insertOption(Camera2ImplConfig.SESSION_PHYSICAL_CAMERA_ID_OPTION, (String) configOptions.retrieve(Camera2ImplConfig.SESSION_PHYSICAL_CAMERA_ID_OPTION, null));
        empty.insertOption(Camera2ImplConfig.STREAM_USE_CASE_OPTION, (Long) configOptions.retrieve(Camera2ImplConfig.STREAM_USE_CASE_OPTION, -1L));
        cameraConfigBuilder.surfaceQueue.addImplementationOptions(empty);
        OptionsSnapshot create2 = ConfigBuilderFactory.forConfig(configOptions).build();
        cameraConfigBuilder.surfaceQueue.add(create2);
        return cameraConfigBuilder;
    }

    public final void addOutput(DeferrableSurface surface, DynamicRange dynamicRange, int i) {
        SessionConfig.OutputConfig.Builder builder = SessionConfig.OutputConfig.builder(surface);
        // The null check comes before anything is stored, so a null range leaves openSurfaces and
        // the surface set unchanged.
        if (dynamicRange == null) {
            throw new NullPointerException("Null dynamicRange");
        }
        builder.setDynamicRange(dynamicRange);
        builder.setSurfaceGroupId(i);
        // openSurfaces gets one entry per call, while the surface set ignores a surface that is
        // already in it.
        this.openSurfaces.add(builder.build());
        ((HashSet) this.surfaceQueue.getSurfaces()).add(surface);
    }
}
