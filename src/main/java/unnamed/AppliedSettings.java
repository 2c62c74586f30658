/*
 * Immutable result carrying the settings that were applied. Two instances are equal exactly when
 * their settings are equal, and the hash code and string form derive from the settings alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppliedSettings implements ActionResult {

    public final AppSettings settings;

    public AppliedSettings(AppSettings settings) {
        this.settings = settings;
    }

    @Override
    public final AppSettings getSettings() {
        return this.settings;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AppliedSettings) {
            return Intrinsics.areEqual(this.settings, ((AppliedSettings) obj).settings);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.settings.hashCode();
    }

    @Override
    public final String toString() {
        return "Applied(settings=" + this.settings + ")";
    }
}
