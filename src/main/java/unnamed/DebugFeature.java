/*
 * Enumerates three feature switches; only their names and ordinals are defined here.
 */
package unnamed;

public enum DebugFeature {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI;

    DebugFeature() {
    }
}
