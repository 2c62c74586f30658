/*
 * Value object identifying a pose-detection pipeline by its client library version alone. Equality
 * and hash depend only on that string. toString adds fixed namespace and library names around it.
 */
package unnamed;

public final class PoseDetectorId extends PipelineIdBase {
    public final String clientLibraryVersion;

    public PoseDetectorId(String clientLibraryVersion) {
        this.clientLibraryVersion = clientLibraryVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PoseDetectorId) {
            PoseDetectorId other = (PoseDetectorId) obj;
            // A null version makes both equals and hashCode throw NullPointerException.
            return this.clientLibraryVersion.equals(other.clientLibraryVersion);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.clientLibraryVersion.hashCode() ^ 0x216c6bd9;
    }

    @Override
    public final String toString() {
        return ComposeHelpers.appendTwoStrings(new StringBuilder("PipelineId{namespace=mediapipe, name=mlkit-pose, clientLibraryName=pose-detection-common, clientLibraryVersion="), this.clientLibraryVersion, "}");
    }
}
