package unnamed;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.core.impl.Config;
import android.os.Build;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class CameraStreamUseCases {
    public static final CaptureOption STREAM_USE_CASE;
    public static final HashMap USE_CASE_TYPES;
    public static final HashMap SHARING_USE_CASE_TYPES;

    static {
        Class cls = Long.TYPE;
        STREAM_USE_CASE = new CaptureOption("camera2.streamSpec.streamUseCase", cls, null);
        USE_CASE_TYPES = new HashMap();
        SHARING_USE_CASE_TYPES = new HashMap();
        if (Build.VERSION.SDK_INT >= 33) {
            HashSet hashSet = new HashSet();
            UseCaseKind preview = UseCaseKind.PREVIEW;
            hashSet.add(preview);
            UseCaseKind meteringRepeating = UseCaseKind.METERING_REPEATING;
            hashSet.add(meteringRepeating);
            USE_CASE_TYPES.put(4L, hashSet);
            HashSet hashSet2 = new HashSet();
            hashSet2.add(preview);
            hashSet2.add(meteringRepeating);
            hashSet2.add(UseCaseKind.IMAGE_ANALYSIS);
            USE_CASE_TYPES.put(1L, hashSet2);
            HashSet hashSet3 = new HashSet();
            UseCaseKind imageCapture = UseCaseKind.IMAGE_CAPTURE;
            hashSet3.add(imageCapture);
            USE_CASE_TYPES.put(2L, hashSet3);
            HashSet hashSet4 = new HashSet();
            UseCaseKind videoCapture = UseCaseKind.VIDEO_CAPTURE;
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
        CaptureOption captureOption = STREAM_USE_CASE;
        if (cameraCaptureAction.containsOption(captureOption) && ((Long) cameraCaptureAction.retrieveOption(captureOption)).longValue() == j) {
            return null;
        }
        CaptureConfigBuilder captureConfigBuilder = CaptureConfigBuilder.from(cameraCaptureAction);
        captureConfigBuilder.insertOption(captureOption, j);
        return new Camera2ImplConfig(captureConfigBuilder);
    }

    public static boolean isStreamUseCaseSupported(UseCaseKind useCaseKind, long j, List list) {
        if (Build.VERSION.SDK_INT < 33) {
            return false;
        }
        if (useCaseKind != UseCaseKind.STREAM_SHARING) {
            HashMap map = USE_CASE_TYPES;
            return map.containsKey(Long.valueOf(j)) && ((Set) map.get(Long.valueOf(j))).contains(useCaseKind);
        }
        HashMap map2 = SHARING_USE_CASE_TYPES;
        if (!map2.containsKey(Long.valueOf(j))) {
            return false;
        }
        Set set = (Set) map2.get(Long.valueOf(j));
        if (list.size() != set.size()) {
            return false;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            if (!set.contains((UseCaseKind) it.next())) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEligibleForStreamUseCase(OptionReader optionReader, UseCaseKind useCaseKind) {
        boolean zBooleanValue = ((Boolean) optionReader.retrieveOptionOr(UseCaseOptions.OPTION_DISABLED, Boolean.FALSE)).booleanValue();
        if (zBooleanValue) {
            return false;
        }
        CaptureOption captureOption = ImageCaptureOptions.MODE_OPTION;
        if (!optionReader.containsOption(captureOption)) {
            return false;
        }
        int iIntValue = ((Integer) optionReader.retrieveOption(captureOption)).intValue();
        int iOrdinal = useCaseKind.ordinal();
        if (iOrdinal != 0 || iIntValue != 2) {
            return zBooleanValue;
        }
        return true;
    }
}
