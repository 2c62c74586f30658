/*
 * Holds one rotation-rate reading, made of a time and a revolutions-per-minute value, with equals,
 * hashCode and toString built from those two fields. The constructor checks the rate after storing
 * it, using Health Connect's range helpers with a ceiling of 10000.
 */
package unnamed;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class Sample3 {
    public final Instant time;
    public final double revolutionsPerMinute;

    public Sample3(Instant time, double revolutionsPerMinute) {
        super();
        this.time = time;
        this.revolutionsPerMinute = revolutionsPerMinute;
        // Both checks apply to the rate only; the time gets no check here.
        androidx.health.connect.client.records.UtilsKt.requireNonNegative(revolutionsPerMinute, "revolutionsPerMinute");
        androidx.health.connect.client.records.UtilsKt.requireNotMore(revolutionsPerMinute, 10000d, "revolutionsPerMinute");
    }

    @Override
    public final boolean equals(Object that) {
        boolean result;

        if (this == that) {
            result = true;
        } else if (that instanceof Sample3) {
            // Two samples are equal only when their times are equal and their rates are exactly
            // equal as doubles.
            Sample3 sample = (Sample3) that;
            Instant myTime = this.time;
            Instant otherTime = sample.time;
            boolean equalTimes = Intrinsics.areEqual(myTime, otherTime);
            if (!equalTimes) {
                result = false;
            } else {
                double myReading = this.revolutionsPerMinute;
                double otherReading = sample.revolutionsPerMinute;
                boolean equalReadings = myReading == otherReading;

                if (!equalReadings) {
                    result = false;
                } else {
                    result = true;
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int timeHash = this.time.hashCode();
        int timeHashScaled = timeHash * 31;
        int readingHash = Double.hashCode(this.revolutionsPerMinute);

        int result = timeHashScaled + readingHash;
        return result;
    }

    @Override
    public final String toString() {
        return "Sample(time=" + this.time + ", revolutionsPerMinute=" + this.revolutionsPerMinute + ")";
    }
}
