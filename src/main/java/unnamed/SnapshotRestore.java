/*
 * Immutable value holding a JSON snapshot, its creation time and a code. Equality, hashing and a
 * Restore(...) string are all built from these three fields.
 */
package unnamed;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class SnapshotRestore implements StepState {
    public final String code;
    public final long createdAt;
    public final JSONObject snapshot;

    public SnapshotRestore(JSONObject snapshot, long createdAt, String code) {
        this.snapshot = snapshot;
        this.createdAt = createdAt;
        this.code = code;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnapshotRestore)) {
            return false;
        }
        SnapshotRestore snapshotRestore = (SnapshotRestore) obj;
        // JSONObject does not override equals, so snapshots compare equal only when they are the
        // same object. The null-safe comparisons here also accept two null snapshots or two null
        // codes.
        if (!Intrinsics.areEqual(this.snapshot, snapshotRestore.snapshot) || this.createdAt != snapshotRestore.createdAt || !Intrinsics.areEqual(this.code, snapshotRestore.code)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Unlike equals, this calls hashCode directly on code and snapshot, so both must be
        // non-null.
        return this.code.hashCode() + ComposeUtils.hashCombineLong(this.snapshot.hashCode() * 31, 31, this.createdAt);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Restore(snapshot=");
        sb.append(this.snapshot);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", code=");
        return ComposeHelpers.appendTwoStrings(sb, this.code, ")");
    }
}
