/*
 * Successful lookup result holding a JSON snapshot and its creation time; snapshot must be
 * non-null for hashCode to work.
 */
package unnamed;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class SnapshotResult implements LookupResult {
    public final JSONObject snapshot;
    public final long createdAt;

    public SnapshotResult(JSONObject snapshot, long createdAt) {
        this.snapshot = snapshot;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SnapshotResult)) return false;
        SnapshotResult that = (SnapshotResult) o;
        return Intrinsics.areEqual(this.snapshot, that.snapshot)
                && this.createdAt == that.createdAt;
    }

    @Override
    public final int hashCode() {
        // Classic 31-multiplier combination: snapshot hash times 31 plus the hash of createdAt.
        int result = snapshot.hashCode();
        result = 31 * result + Long.hashCode(createdAt);
        return result;
    }

    @Override
    public final String toString() {
        // The text form is labelled Ok rather than with the class name.
        return "Ok(snapshot=" + snapshot + ", createdAt=" + createdAt + ")";
    }
}
