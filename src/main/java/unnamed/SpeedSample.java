/*
 * Immutable timestamped speed whose constructor bounds the velocity between its unit's zero and
 * SpeedLimits.MAX, with equality and hashing over both fields.
 */
package unnamed;

import androidx.health.connect.client.records.UtilsKt;
import androidx.health.connect.client.units.Velocity;
import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class SpeedSample {
    public final Instant time;
    public final Velocity speed;

    public SpeedSample(Instant time, Velocity speed) {
        this.time = time;
        this.speed = speed;
        // Lower bound is the zero speed looked up for this speed's type; a null speed throws here
        // when that zero is looked up.
        UtilsKt.requireNotLess(speed, speed.zero$connect_client_release(), "speed");
        // The upper bound is checked only after the lower bound passes; either failure throws out
        // of the constructor.
        UtilsKt.requireNotMore(speed, SpeedLimits.MAX, "speed");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeedSample)) {
            return false;
        }
        SpeedSample speedSample = (SpeedSample) obj;
        Instant instant = speedSample.time;
        Instant ownInstant = this.time;
        return Intrinsics.areEqual(ownInstant, instant) && Intrinsics.areEqual(this.speed, speedSample.speed);
    }

    @Override
    public final int hashCode() {
        // Adds the speed's hash to 31 times the time's hash, consistent with equals comparing both
        // fields; a null time throws here.
        return this.speed.hashCode() + (this.time.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Uses the same Sample(...) text shape as the rate sample, with the speed in place of the
        // rate.
        return "Sample(time=" + this.time + ", speed=" + this.speed + ')';
    }
}
