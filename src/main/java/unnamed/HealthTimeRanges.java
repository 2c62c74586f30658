/*
 * Reads the end time of a platform Health Connect local time range filter.
 */
package unnamed;

import android.health.connect.LocalTimeRangeFilter;

import java.time.LocalDateTime;

public abstract class HealthTimeRanges {
    public static LocalDateTime endTimeOf(LocalTimeRangeFilter localTimeRangeFilter) {
        return localTimeRangeFilter.getEndTime();
    }
}
