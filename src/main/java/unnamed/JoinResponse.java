/*
 * Wraps a LiveKit join response as a JoinResult whose equality, hash and text all delegate to the
 * wrapped message.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import livekit.LivekitRtc;

public final class JoinResponse extends JoinResult {

    public final LivekitRtc.JoinResponse response;

    public JoinResponse(LivekitRtc.JoinResponse response) {
        this.response = response;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object that is not a JoinResponse, including null, becomes null here and so compares
        // unequal.
        JoinResponse joinResponse = (JoinResponse) (!(obj instanceof JoinResponse) ? null : obj);
        return joinResponse != null && Intrinsics.areEqual(this.response, joinResponse.response);
    }

    public final int hashCode() {
        // Throws NullPointerException if response was constructed as null.
        return this.response.hashCode();
    }

    public final String toString() {
        return "Join(response=" + this.response + ")";
    }
}
