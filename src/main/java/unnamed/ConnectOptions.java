/*
 * Connection settings for a WebRTC peer connection: an auto-subscribe flag, ICE servers, an RTC
 * configuration, audio and video flags, and integer codes for protocol version and client
 * protocol. equals, hashCode and toString cover those seven fields but leave out the mutable dirty
 * and sid fields.
 */
package unnamed;

import java.util.List;

import livekit.org.webrtc.PeerConnection;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectOptions {
    public final boolean autoSubscribe;
    public boolean dirty;
    public final boolean audio;
    public final int clientProtocol;
    public final List iceServers;
    public final PeerConnection.RTCConfiguration rtcConfig;
    public String sid;
    public final int protocolVersion;
    public final boolean video;

    public ConnectOptions(boolean z, int i) {
        // Bit 0 of i decides whether z is used. For example, i = 1 forces autoSubscribe to true
        // whatever z is, while i = 0 keeps z. The other settings become no ICE servers, no RTC
        // configuration, audio and video off, protocolVersion 13 and clientProtocol 3.
        this((i & 1) != 0 ? true : z, null, null, false, false, 13, 3);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectOptions)) {
            return false;
        }
        ConnectOptions connectOptions = (ConnectOptions) other;
        // dirty and sid are not compared, so two instances that differ only in those fields are
        // equal.
        return this.autoSubscribe == connectOptions.autoSubscribe && Intrinsics.areEqual(this.iceServers, connectOptions.iceServers) && Intrinsics.areEqual(this.rtcConfig, connectOptions.rtcConfig) && this.audio == connectOptions.audio && this.video == connectOptions.video && this.protocolVersion == connectOptions.protocolVersion && this.clientProtocol == connectOptions.clientProtocol;
    }

    @Override
    public final int hashCode() {
        int hash = Boolean.hashCode(this.autoSubscribe) * 31;
        List list = this.iceServers;
        int hash1 = (hash + (list == null ? 0 : list.hashCode())) * 31;
        PeerConnection.RTCConfiguration rTCConfiguration = this.rtcConfig;
        // Continues the multiply-by-31 chain over the two booleans and the two ints through helper
        // functions. It must keep hashing exactly the fields that equals compares.
        int m = UiHelpers2.hashBoolean(UiHelpers2.hashBoolean((hash1 + (rTCConfiguration == null ? 0 : rTCConfiguration.hashCode())) * 31, 31, this.audio), 31, this.video);
        return IntHasher.combine(this.protocolVersion, m, 31) + StringFormats.intHash(this.clientProtocol);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConnectOptions(autoSubscribe=");
        sb.append(this.autoSubscribe);
        sb.append(", iceServers=");
        sb.append(this.iceServers);
        sb.append(", rtcConfig=");
        sb.append(this.rtcConfig);
        sb.append(", audio=");
        sb.append(this.audio);
        sb.append(", video=");
        sb.append(this.video);
        sb.append(", protocolVersion=");
        int i = this.protocolVersion;
        // Codes 1 to 13 print as v1 to v13, so the default 13 prints v13. Any code outside that
        // range prints null.
        sb.append(i < 1 || i > 13 ? "null" : new String[]{"v1", "v2", "v3", "v4", "v5", "v6", "v7", "v8", "v9", "v10", "v11", "v12", "v13"}[i - 1]);
        sb.append(", clientProtocol=");
        int i2 = this.clientProtocol;
        // Codes 1, 2 and 3 print as DEFAULT, DATA_STREAM_RPC and DATA_STREAM_V2, so the default 3
        // shows DATA_STREAM_V2. Any other code prints null.
        sb.append(i2 != 1 ? i2 != 2 ? i2 != 3 ? "null" : "DATA_STREAM_V2" : "DATA_STREAM_RPC" : "DEFAULT");
        sb.append(')');
        return sb.toString();
    }

    public ConnectOptions(boolean z, List list, PeerConnection.RTCConfiguration rTCConfiguration, boolean z2, boolean z3, int i, int i2) {
        this.autoSubscribe = z;
        this.iceServers = list;
        this.rtcConfig = rTCConfiguration;
        this.audio = z2;
        this.video = z3;
        this.protocolVersion = i;
        this.clientProtocol = i2;
    }
}
