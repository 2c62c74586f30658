/*
 * Holds a camera2 InputConfiguration and gives the wrapper value semantics by forwarding equality,
 * hash code and text to it.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.Objects;

public class InputConfigurationWrapper {
    public final InputConfiguration configuration;

    /**
     * The cast happens on construction, so a non-InputConfiguration argument throws here; null
     * passes the cast, but then hashCode and toString throw.
     */
    public InputConfigurationWrapper(Object obj) {
        this.configuration = (InputConfiguration) obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof InputConfigurationWrapper)) {
            return false;
        }
        return Objects.equals(this.configuration, ((InputConfigurationWrapper) obj).configuration);
    }

    @Override
    public final int hashCode() {
        return this.configuration.hashCode();
    }

    @Override
    public final String toString() {
        return this.configuration.toString();
    }
}
