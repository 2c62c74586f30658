package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;
import androidx.camera.core.DynamicRange;

import java.util.Collections;
import java.util.Set;

/**
 * The default {@link DynamicRangeSupport}.
 */
public final class DefaultDynamicRange implements DynamicRangeSupport {
    public static final DynamicRangesWrapper factory = new DynamicRangesWrapper(new DefaultDynamicRange());
    public static final Set supported;

    /**
     * Returns null because no camera2 profiles back this default.
     */
    @Override
    public final DynamicRangeProfiles getDynamicRangeProfiles() {
        return null;
    }

    @Override
    public final Set getSupportedRanges() {
        return supported;
    }

    @Override
    public final Set checkSupported(DynamicRange range) {
        // Only SDR is accepted. Any other range fails the argument check, with the range in
        // the message.
        boolean dynamicRange = DynamicRange.SDR.equals(range);
        Preconditions6.requireArgument("DynamicRange is not supported: " + range, dynamicRange);
        return supported;
    }

    static {
        // An immutable one-element set is shared by every caller.
        supported = Collections.singleton(DynamicRange.SDR);
    }
}
