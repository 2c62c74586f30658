/*
 * Pairs an OutputConfiguration with a version number starting at 1; two wrappers are equal only
 * when both the configuration and the version match.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

import java.util.Objects;

public final class OutputConfigWrapper {
    public final OutputConfiguration outputConfiguration;
    /**
     * Mutable and part of both equals and hashCode, so changing it changes which wrappers compare
     * equal.
     */
    public long version;

    public OutputConfigWrapper(OutputConfiguration outputConfiguration) {
        this.outputConfiguration = outputConfiguration;
        this.version = 1;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof OutputConfigWrapper)) {
            return false;
        }
        OutputConfigWrapper other = (OutputConfigWrapper) obj;
        return Objects.equals(this.outputConfiguration, other.outputConfiguration) && this.version == other.version;
    }

    public final int hashCode() {
        // Unlike equals, this dereferences the configuration, so it needs a non-null one.
        return Long.hashCode(this.version) ^ ((this.outputConfiguration.hashCode() ^ 31) * 31);
    }
}
