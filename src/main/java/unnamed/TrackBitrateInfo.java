/*
 * Value holder for a codec name, a target bitrate and a screen-share flag, compared field by
 * field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TrackBitrateInfo {

    public final long targetBitrateKbps;

    public final String codec;
    public final boolean isScreenShare;

    public TrackBitrateInfo(long j, String str, boolean z10) {
        this.codec = str;
        this.targetBitrateKbps = j;
        this.isScreenShare = z10;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackBitrateInfo)) {
            return false;
        }
        TrackBitrateInfo trackBitrateInfo = (TrackBitrateInfo) obj;
        // Intrinsics.areEqual compares the codec strings in a null-aware way, then the bitrate and
        // the flag are compared by value.
        return Intrinsics.areEqual(this.codec, trackBitrateInfo.codec) && this.targetBitrateKbps == trackBitrateInfo.targetBitrateKbps && this.isScreenShare == trackBitrateInfo.isScreenShare;
    }

    @Override
    public final int hashCode() {
        // The codec hash times 31 is folded with the bitrate, and the flag's hash is then added,
        // covering the same fields as equals.
        int hash = ComposeUtils.hashCombineLong(this.codec.hashCode() * 31, 31, this.targetBitrateKbps);
        return Boolean.hashCode(this.isScreenShare) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("TrackBitrateInfo(codec=");
        sb2.append(this.codec);
        sb2.append(", targetBitrateKbps=");
        sb2.append(this.targetBitrateKbps);
        sb2.append(", isScreenShare=");
        return UiHelpers2.appendBooleanAndChar(sb2, this.isScreenShare, ')');
    }
}
