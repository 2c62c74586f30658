/*
 * Immutable timestamped rate whose constructor rejects rates outside 0 to 10000 through the Health
 * Connect record checks, with equality and hashing over both fields.
 */
package unnamed;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class RateSample {
    public final Instant time;
    public final double rate;

    public RateSample(Instant time, double rate) {
        this.time = time;
        this.rate = rate;
        // The checks run after the fields are set, but a failing check throws out of the
        // constructor, so no out-of-range sample is returned.
        androidx.health.connect.client.records.UtilsKt.requireNonNegative(rate, "rate");
        androidx.health.connect.client.records.UtilsKt.requireNotMore(rate, 10000.0d, "rate");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RateSample)) {
            return false;
        }
        RateSample rateSample = (RateSample) obj;
        return Intrinsics.areEqual(this.time, rateSample.time) && this.rate == rateSample.rate;
    }

    @Override
    public final int hashCode() {
        // Combines 31 times the time's hash with the rate's hash; a null time throws here.
        return Double.hashCode(this.rate) + (this.time.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Sample(time=" + this.time + ", rate=" + this.rate + ')';
    }
}
