/*
 * Immutable PurchaseResult carrying an end value and a stacked flag, compared and hashed by both
 * fields together.
 */
package unnamed;

public final class RunsUntil
extends PurchaseResult {
    public final long end;
    public final boolean stacked;

    public RunsUntil(long end, boolean stacked) {
        this.end = end;
        this.stacked = stacked;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RunsUntil)) {
            return false;
        }
        RunsUntil runsUntil = (RunsUntil)object;
        if (this.end != runsUntil.end) {
            return false;
        }
        return this.stacked == runsUntil.stacked;
    }

    @Override
    public final int hashCode() {
        // Equals 31 times the end hash plus the flag hash; for end 1 and stacked true that is 31 *
        // 1 + 1231 = 1262.
        return Boolean.hashCode(this.stacked) + Long.hashCode(this.end) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("RunsUntil(end=");
        stringBuilder.append(this.end);
        stringBuilder.append(", stacked=");
        stringBuilder.append(this.stacked);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
