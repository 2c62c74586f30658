/*
 * Immutable pairing of a TrackBitrateInfo with a long codecPayload, equal only when both parts
 * match. Its hash and text form are built from the same two values.
 */
package unnamed;

public final class TrackCodecBitrateInfo {
    public final long codecPayload;
    public final TrackBitrateInfo trackBitrateInfo;

    public TrackCodecBitrateInfo(TrackBitrateInfo trackBitrateInfo, long codecPayload) {
        this.trackBitrateInfo = trackBitrateInfo;
        this.codecPayload = codecPayload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackCodecBitrateInfo)) {
            return false;
        }
        TrackCodecBitrateInfo other = (TrackCodecBitrateInfo) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.trackBitrateInfo, other.trackBitrateInfo)) {
            return false;
        }
        if (this.codecPayload == other.codecPayload) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long l = this.codecPayload;
        int hashCode = this.trackBitrateInfo.hashCode();
        // The hash is 31 times the TrackBitrateInfo hash plus Long.hashCode(codecPayload), which
        // folds the high 32 bits into the low ones. For example, a track hash of 2 and a payload
        // of 5 give 62 + 5 = 67.
        return Long.hashCode(l) + hashCode * 31;
    }

    @Override
    public final String toString() {
        return "TrackCodecBitrateInfo(trackBitrateInfo=" + this.trackBitrateInfo + ", codecPayload=" + this.codecPayload + ")";
    }
}
