/*
 * Decides which camera stream use case a capture config may carry and writes it into a config. On
 * SDK 33 and above, two static tables map each use-case value to the capture types allowed to use
 * it, one for single use cases and one for stream sharing. Below SDK 33 both tables stay empty and
 * the support check returns false before reading them. withStreamUseCase produces a new config
 * only when the stored value would change. isEligibleForStreamUseCase reads the ZSL and
 * capture-mode options on their own.
 */
package unnamed;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory.CaptureType;
import android.os.Build;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class CameraStreamUseCases {
    public static final Config.Option STREAM_USE_CASE;
    /**
     * Maps a use-case value to the capture types that may use it on their own.
     */
    public static final HashMap USE_CASE_TYPES;
    /**
     * Maps a use-case value to the exact set of capture types that a stream-sharing use case must
     * consist of.
     */
    public static final HashMap SHARING_USE_CASE_TYPES;

    static {
        Class cls = Long.TYPE;
        STREAM_USE_CASE = Config.Option.create("camera2.streamSpec.streamUseCase", cls, null);
        USE_CASE_TYPES = new HashMap();
        SHARING_USE_CASE_TYPES = new HashMap();
        if (Build.VERSION.SDK_INT >= 33) {
            HashSet hashSet = new HashSet();
            CaptureType preview = CaptureType.PREVIEW;
            hashSet.add(preview);
            CaptureType meteringRepeating = CaptureType.METERING_REPEATING;
            hashSet.add(meteringRepeating);
            USE_CASE_TYPES.put(4L, hashSet);
            HashSet hashSet2 = new HashSet();
            hashSet2.add(preview);
            hashSet2.add(meteringRepeating);
            hashSet2.add(CaptureType.IMAGE_ANALYSIS);
            USE_CASE_TYPES.put(1L, hashSet2);
            HashSet hashSet3 = new HashSet();
            CaptureType imageCapture = CaptureType.IMAGE_CAPTURE;
            hashSet3.add(imageCapture);
            USE_CASE_TYPES.put(2L, hashSet3);
            HashSet hashSet4 = new HashSet();
            CaptureType videoCapture = CaptureType.VIDEO_CAPTURE;
            hashSet4.add(videoCapture);
            USE_CASE_TYPES.put(3L, hashSet4);
            HashSet hashSet5 = new HashSet();
            hashSet5.add(preview);
            hashSet5.add(imageCapture);
            hashSet5.add(videoCapture);
            SHARING_USE_CASE_TYPES.put(4L, hashSet5);
            HashSet hashSet6 = new HashSet();
            hashSet6.add(preview);
            hashSet6.add(videoCapture);
            SHARING_USE_CASE_TYPES.put(3L, hashSet6);
        }
    }

    public static Camera2ImplConfig withStreamUseCase(Config cameraCaptureAction, long j) {
        Config.Option captureOption = STREAM_USE_CASE;
        // Returns null when the config already holds the same value, so the caller must treat null
        // as nothing to change. Otherwise it returns a new config built from the given one with
        // the option inserted.
        if (cameraCaptureAction.containsOption(captureOption) && ((Long) cameraCaptureAction.retrieveOption(captureOption)).longValue() == j) {
            return null;
        }
        MutableOptionsBundle captureConfigBuilder = MutableOptionsBundle.from(cameraCaptureAction);
        captureConfigBuilder.insertOption(captureOption, j);
        return new Camera2ImplConfig(captureConfigBuilder);
    }

    public static boolean isStreamUseCaseSupported(CaptureType useCaseKind, long j, List list) {
        if (Build.VERSION.SDK_INT < 33) {
            return false;
        }
        if (useCaseKind != CaptureType.STREAM_SHARING) {
            HashMap map = USE_CASE_TYPES;
            // Example: PREVIEW with 1 is in {PREVIEW, METERING_REPEATING, IMAGE_ANALYSIS}, so this
            // returns true. IMAGE_CAPTURE with 1 is not in that set, so it returns false, and a
            // key absent from the map also gives false.
            return map.containsKey(Long.valueOf(j)) && ((Set) map.get(Long.valueOf(j))).contains(useCaseKind);
        }
        HashMap map2 = SHARING_USE_CASE_TYPES;
        if (!map2.containsKey(Long.valueOf(j))) {
            return false;
        }
        Set set = (Set) map2.get(Long.valueOf(j));
        // For stream sharing the list must match the set, with equal size and every element
        // contained. Order does not matter and duplicates can pass: [PREVIEW, PREVIEW] for 3 has
        // size 2 and both entries are in {PREVIEW, VIDEO_CAPTURE}.
        if (list.size() != set.size()) {
            return false;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            if (!set.contains((CaptureType) it.next())) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEligibleForStreamUseCase(Config optionReader, CaptureType useCaseKind) {
        // ZSL-disabled defaults to false when the option is absent, and a true value rules the
        // config out.
        boolean zBooleanValue = ((Boolean) optionReader.retrieveOption(UseCaseConfig.OPTION_ZSL_DISABLED, Boolean.FALSE)).booleanValue();
        if (zBooleanValue) {
            return false;
        }
        Config.Option captureOption = ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE;
        if (!optionReader.containsOption(captureOption)) {
            return false;
        }
        int iIntValue = ((Integer) optionReader.retrieveOption(captureOption)).intValue();
        int iOrdinal = useCaseKind.ordinal();
        // The config is eligible only when the kind is the first CaptureType constant and the
        // capture mode is 2. zBooleanValue is already false at this point, so every other case
        // returns false.
        if (iOrdinal != 0 || iIntValue != 2) {
            return zBooleanValue;
        }
        return true;
    }
}
