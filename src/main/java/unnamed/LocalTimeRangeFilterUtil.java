/*
 * A static helper that reads the start time of an Android Health Connect LocalTimeRangeFilter.
 */
package unnamed;

import android.health.connect.LocalTimeRangeFilter;

import java.time.LocalDateTime;

abstract public class LocalTimeRangeFilterUtil {

    /** Returns the start time of `localTimeRangeFilter`. */
    public static LocalDateTime startTimeOf(LocalTimeRangeFilter localTimeRangeFilter) {
        return localTimeRangeFilter.getStartTime();
    }
}
