// CameraX's SessionConfigurationCompat.transformFromCompat over the copy's OutputConfigHolder (the served one takes the library's own OutputConfigurationCompat).
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class OutputConfigUtils {
    private OutputConfigUtils() {
    }

    public static List<OutputConfiguration> toOutputConfigs(List<OutputConfigHolder> outputConfigs) {
        ArrayList<OutputConfiguration> result = new ArrayList<>(outputConfigs.size());
        for (OutputConfigHolder holder : outputConfigs) {
            result.add((OutputConfiguration) holder.unwrap());
        }
        return result;
    }
}
