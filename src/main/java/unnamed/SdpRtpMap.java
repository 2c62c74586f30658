/*
 * Holds one payload-to-codec mapping with an optional rate and encoding, compared and hashed by
 * value. equals and hashCode cover the same four fields, so equal objects hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SdpRtpMap {
    public final String codec;
    public final String encoding;
    public final long payload;
    public final Long rate;

    /**
     * The constructor order is codec, payload, rate, encoding, which differs from the field order
     * in toString.
     */
    public SdpRtpMap(String codec, long payload, Long rate, String encoding) {
        this.payload = payload;
        this.codec = codec;
        this.rate = rate;
        this.encoding = encoding;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SdpRtpMap)) {
            return false;
        }
        SdpRtpMap sdpRtpMap = (SdpRtpMap) obj;
        // Intrinsics.areEqual treats two nulls as equal, so null codec, rate or encoding values
        // compare without throwing.
        return this.payload == sdpRtpMap.payload && Intrinsics.areEqual(this.codec, sdpRtpMap.codec) && Intrinsics.areEqual(this.rate, sdpRtpMap.rate) && Intrinsics.areEqual(this.encoding, sdpRtpMap.encoding);
    }

    @Override
    public final int hashCode() {
        int hashWithCodec = UiHelpers2.hashString(Long.hashCode(this.payload) * 31, 31, this.codec);
        Long l = this.rate;
        // A null rate adds 0 before multiplying by 31, and a null encoding adds 0 at the end, so
        // optional fields never throw.
        int hashWithRate = (hashWithCodec + (l == null ? 0 : l.hashCode())) * 31;
        String str = this.encoding;
        return hashWithRate + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return SpacerHelper.appendAndFinish(new StringBuilder("SdpRtp(payload=").append(this.payload).append(", codec=").append(this.codec)
                .append(", rate=").append(this.rate).append(", encoding="), this.encoding, ')');
    }
}
