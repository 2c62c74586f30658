/*
 * Wraps one QueryState as a QueryPart value, so its equality, hash code and text form all come
 * from the wrapped target.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TargetWrapper extends QueryPart {
    public final QueryState target;

    public TargetWrapper(QueryState target) {
        this.target = target;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TargetWrapper)) {
            return false;
        }
        // Any other TargetWrapper with an equal target is equal, which matches the hash taken from
        // the target.
        return Intrinsics.areEqual(this.target, ((TargetWrapper) o).target);
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }

    @Override
    public final String toString() {
        return "TargetWrapper(target=" + this.target + ")";
    }
}
