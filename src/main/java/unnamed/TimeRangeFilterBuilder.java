/*
 * Static helper that sets the start time on a Health Connect local time range filter builder and
 * returns the builder from setStartTime, for chaining.
 */
package unnamed;

import android.health.connect.LocalTimeRangeFilter;

import java.time.LocalDateTime;

public abstract class TimeRangeFilterBuilder {
    public static LocalTimeRangeFilter.Builder withStartTime(LocalTimeRangeFilter.Builder builder, LocalDateTime startTime) {
        return builder.setStartTime(startTime);
    }
}
