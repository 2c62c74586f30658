/*
 * Health Connect TimeRange value defined by a start and an end Instant, with equality, hashing and
 * printing over both.
 */
package unnamed;

import androidx.health.connect.client.impl.platform.aggregate.TimeRange;
import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class InstantTimeRange implements TimeRange {
    public final Instant endTime;
    public final Instant startTime;

    public InstantTimeRange(Instant instant, Instant instant2) {
        this.startTime = instant;
        this.endTime = instant2;
    }

    public final Instant getStartTime() { return this.startTime; }

    public final Instant getEndTime() { return this.endTime; }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof InstantTimeRange) {
            InstantTimeRange instantTimeRange = (InstantTimeRange) obj;
            // Intrinsics.areEqual compares null-safely, so two ranges with a null bound in the
            // same place count as equal.
            if (!Intrinsics.areEqual(this.startTime, instantTimeRange.startTime)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.endTime, instantTimeRange.endTime)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the start hash plus the end hash, so ranges that are equal get the
        // same hash, and swapping start and end usually changes it.
        return this.endTime.hashCode() + (this.startTime.hashCode() * 31);
    }

    @Override
    public final String toString() {
        Instant instant = this.startTime;
        Instant instant2 = this.endTime;
        // Prints as InstantTimeRange(startTime=..., endTime=...) using each Instant's own
        // toString.
        StringBuilder sb = new StringBuilder("InstantTimeRange(startTime=");
        sb.append(instant);
        sb.append(", endTime=");
        sb.append(instant2);
        sb.append(")");
        return sb.toString();
    }
}
