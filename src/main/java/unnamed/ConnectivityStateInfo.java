/*
 * Immutable pairing of a connectivity state with a gRPC Status, compared, hashed and printed using
 * both parts.
 */
package unnamed;

import com.google.common.base.Preconditions;
import io.grpc.Status;

public final class ConnectivityStateInfo {
    public final ConnectivityState state;
    public final Status status;

    public ConnectivityStateInfo(ConnectivityState state, Status status) {
        super();
        this.state = state;
        // Only status is null-checked; a null status throws NullPointerException with this
        // message.
        Preconditions.checkNotNull((Object)status, "status is null");
        this.status = status;
    }

    public static unnamed.ConnectivityStateInfo forNonErrorState(ConnectivityState state) {
        // TRANSIENT_FAILURE throws IllegalArgumentException; every other state is paired with
        // Status.OK.
        Preconditions.checkArgument(state != ConnectivityState.TRANSIENT_FAILURE, "state is TRANSIENT_ERROR. Use forError() instead");
        unnamed.ConnectivityStateInfo statusStatus = new unnamed.ConnectivityStateInfo(state, Status.OK);
        return statusStatus;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof unnamed.ConnectivityStateInfo)) {
            return false;
        }
        unnamed.ConnectivityStateInfo externality = (unnamed.ConnectivityStateInfo)other;
        return this.state.equals(externality.state) && this.status.equals(externality.status);
    }

    @Override
    public final int hashCode() {
        // XOR of both hashes agrees with equals, which needs both parts equal.
        return this.state.hashCode() ^ this.status.hashCode();
    }

    @Override
    public final String toString() {
        boolean ok = this.status.isOk();
        if (ok) {
            return this.state.toString();
        }
        // A non-OK status prints as the state followed by the status in parentheses, e.g.
        // TRANSIENT_FAILURE(...); an OK status prints only the state.
        return this.state + "(" + this.status + ")";
    }
}
