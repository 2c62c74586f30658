/*
 * Static helper that sets the start instant on a time-range filter builder and returns
 * setStartTime's result.
 */
package unnamed;

import android.health.connect.TimeInstantRangeFilter;

import java.time.Instant;

public abstract class TimeRangeFilters {

    public static TimeInstantRangeFilter.Builder withStartTime(TimeInstantRangeFilter.Builder builder, Instant instant) {
        return builder.setStartTime(instant);
    }

}
