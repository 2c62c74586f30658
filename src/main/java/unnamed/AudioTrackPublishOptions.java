/*
 * Immutable set of audio publishing options for a LiveKit track. The constructor fills seven final
 * fields, and the getters expose them through BaseAudioTrackPublishOptions and
 * TrackPublishOptions. equals, hashCode and toString all walk the same seven fields in the same
 * order, so two equal instances also hash alike.
 */
package unnamed;

import io.livekit.android.room.participant.BaseAudioTrackPublishOptions;
import io.livekit.android.room.participant.TrackPublishOptions;
import io.livekit.android.room.track.Track;

import kotlin.jvm.internal.Intrinsics;

public final class AudioTrackPublishOptions extends BaseAudioTrackPublishOptions implements TrackPublishOptions {
    public final boolean dtx;
    public final boolean preconnect;
    public final boolean red;
    public final Track.Source source;
    public final String stream;
    public final String name;
    public final Integer audioBitrate;

    /**
     * Argument order is name, audioBitrate, dtx, red, source, stream, preconnect, which differs
     * from the field declaration order; the three booleans can be swapped without a compile error,
     * so callers must keep this order.
     */
    public AudioTrackPublishOptions(String str, Integer num, boolean z, boolean z2, Track.Source trackSource, String str2, boolean z3) {
        this.name = str;
        this.audioBitrate = num;
        this.dtx = z;
        this.red = z2;
        this.source = trackSource;
        this.stream = str2;
        this.preconnect = z3;
    }

    @Override public Integer getAudioBitrate() { return this.audioBitrate; }
    @Override public boolean getDtx() { return this.dtx; }
    @Override public boolean getRed() { return this.red; }
    @Override public Track.Source getSource() { return this.source; }
    @Override // TrackPublishOptions
    public final String getStream() {
        return this.stream;
    }

    @Override // TrackPublishOptions
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AudioTrackPublishOptions)) return false;
        AudioTrackPublishOptions audioTrackPublishOptions = (AudioTrackPublishOptions) obj;
        // Intrinsics.areEqual treats two nulls as equal, so a null name, bitrate or stream matches
        // only another null.
        if (!Intrinsics.areEqual(this.name, audioTrackPublishOptions.name)) return false;
        if (!Intrinsics.areEqual(this.audioBitrate, audioTrackPublishOptions.audioBitrate)) return false;
        if (this.dtx != audioTrackPublishOptions.dtx) return false;
        if (this.red != audioTrackPublishOptions.red) return false;
        // Track.Source is compared by reference here, not through equals().
        if (this.source != audioTrackPublishOptions.source) return false;
        if (!Intrinsics.areEqual(this.stream, audioTrackPublishOptions.stream)) return false;
        return this.preconnect == audioTrackPublishOptions.preconnect;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        // Each step multiplies the running value by 31 before the next field is added; a null
        // name, bitrate, source or stream contributes 0, so those fields may be null without
        // breaking hashing.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.audioBitrate;
        int hashCode2 = num != null ? num.hashCode() : 0;
        // dtx and then red are folded in through UiHelpers2.hashBoolean, each call given the
        // running value and the multiplier 31.
        int hashBoolean = UiHelpers2.hashBoolean(UiHelpers2.hashBoolean((hashCode + hashCode2) * 31, 31, this.dtx), 31, this.red);
        Track.Source trackSource = this.source;
        int hashCode3 = (hashBoolean + (trackSource == null ? 0 : trackSource.hashCode())) * 31;
        String str2 = this.stream;
        return Boolean.hashCode(this.preconnect) + ((hashCode3 + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AudioTrackPublishOptions(name=");
        sb.append(this.name);
        sb.append(", audioBitrate=");
        sb.append(this.audioBitrate);
        sb.append(", dtx=");
        sb.append(this.dtx);
        sb.append(", red=");
        sb.append(this.red);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", stream=");
        sb.append(this.stream);
        sb.append(", preconnect=");
        // The last call appends preconnect and the closing parenthesis, ending the text as in
        // "..., preconnect=false)".
        return UiHelpers2.appendBooleanAndChar(sb, this.preconnect, ')');
    }
}
