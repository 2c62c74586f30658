/*
 * Reward record stamped with System.nanoTime when made. The stamp takes part in equality, hashing
 * and toString, so two events with the same points, title, description and highlight but made at
 * different moments are not equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RewardEvent {
    /**
     * Comes from System.nanoTime, so it orders events only within one running process.
     */
    public final long createdAtNanos;
    public final int points;
    public final String title;
    public final String description;
    public final boolean highlighted;

    public RewardEvent(int points, String title, String description, boolean highlighted, int i) {
        long nanos = System.nanoTime();
        // Bit 16 of i forces highlighted to false: i = 16 gives false whatever was passed, and i =
        // 0 keeps the passed value.
        highlighted = (i & 16) != 0 ? false : highlighted;
        this.createdAtNanos = nanos;
        this.points = points;
        this.title = title;
        this.description = description;
        this.highlighted = highlighted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewardEvent)) {
            return false;
        }
        RewardEvent other = (RewardEvent) obj;
        // Every field must match, the creation stamp included.
        return this.createdAtNanos == other.createdAtNanos && this.points == other.points && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.description, other.description) && this.highlighted == other.highlighted;
    }

    @Override
    public final int hashCode() {
        // Folds the stamp, points, title and description with factor 31, then adds the boolean's
        // hash.
        return Boolean.hashCode(this.highlighted) + DataClassSupport.addString(DataClassSupport.addString(CubicMath.hashInt(this.points, Long.hashCode(this.createdAtNanos) * 31, 31), 31, this.title), 31, this.description);
    }

    @Override
    public final String toString() {
        // The stamp is printed under the label id.
        StringBuilder sb = new StringBuilder("RewardEvent(id=");
        sb.append(this.createdAtNanos);
        sb.append(", points=");
        sb.append(this.points);
        sb.append(", title=");
        sb.append(this.title);
        sb.append("");
        sb.append(this.description);
        sb.append("");
        return StringHelpers.appendAndClose(sb, this.highlighted, ")");
    }
}
