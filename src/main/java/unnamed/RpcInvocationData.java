/*
 * Value object for an RPC invocation: a request id, a caller identity, a payload and a long
 * response timeout. equals and hashCode use all four fields. toString passes the identity and the
 * timeout through format helpers.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.time.Duration;

public final class RpcInvocationData {
    public final String requestId;
    public final String callerIdentity;
    public final String payload;
    public final long responseTimeout;

    /**
     * No field is checked for null. hashCode calls requestId.hashCode() directly, so a null
     * requestId makes hashCode throw.
     */
    public RpcInvocationData(String str, String str2, String str3, long j) {
        this.requestId = str;
        this.callerIdentity = str2;
        this.payload = str3;
        this.responseTimeout = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RpcInvocationData)) {
            return false;
        }
        RpcInvocationData other = (RpcInvocationData) obj;
        if (!Intrinsics.areEqual(this.requestId, other.requestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callerIdentity, other.callerIdentity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payload, other.payload)) {
            return false;
        }
        Duration.Companion helper = Duration.Companion;
        // The timeouts are compared as raw longs, so equality means identical stored values.
        return this.responseTimeout == other.responseTimeout;
    }

    public final int hashCode() {
        // Uses a 31-multiplier fold: requestId's hash times 31, then callerIdentity and payload
        // each folded in through addString with factor 31, and the timeout's Long hash added last.
        int i = DataClassSupport.addString(DataClassSupport.addString(this.requestId.hashCode() * 31, 31, this.callerIdentity), 31, this.payload);
        Duration.Companion helper = Duration.Companion;
        return Long.hashCode(this.responseTimeout) + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RpcInvocationData(requestId=");
        sb.append(this.requestId);
        sb.append(", callerIdentity=");
        // The caller identity is printed through IdentityFormat rather than raw, while requestId
        // and payload are printed as they are.
        sb.append(IdentityFormat.format(this.callerIdentity));
        sb.append(", payload=");
        sb.append(this.payload);
        sb.append(", responseTimeout=");
        sb.append(DurationFormat.format(this.responseTimeout));
        sb.append(')');
        return sb.toString();
    }
}
