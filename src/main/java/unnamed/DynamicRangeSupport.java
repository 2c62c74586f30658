// For the bundled copy of CameraX's DynamicRangesCompat base impl (DefaultDynamicRange): the served impl interface is package-private.
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;
import androidx.camera.core.DynamicRange;

import java.util.Set;

public interface DynamicRangeSupport {
    DynamicRangeProfiles getDynamicRangeProfiles();

    Set getSupportedRanges();

    Set checkSupported(DynamicRange range);
}
