package unnamed;

import java.util.Set;
import kotlin.collections.EmptySet;

/** Missed-day counts for streaks, which skip the sabbath weekday and the given rest dates. */
public final class StreakDeed {
    /** Days between two dates, minus the days in between that fall on the given weekday (1-7) or are in the given set. */
    public static int countActiveDays(String start, String end, int weekday, Set skippedDates) {
        int daysBetween = StreakRewards.daysBetween(start, end);
        // With weekday outside 1..7 and an empty set, or with daysBetween at most 1, the count is
        // returned unchanged. At most 1 leaves no dates strictly between.
        if ((1 <= weekday && weekday < 8 || !skippedDates.isEmpty()) && daysBetween > 1) {
            int skipped = 0;
            // Only dates strictly between start and end are examined, so the end points are never
            // subtracted. Example: daysBetween 7 gives offsets 1 to 6. If one of those dates falls
            // on the weekday and another is in the set, the result is 5.
            for (int offset = 1; offset < daysBetween; offset++) {
                String date = DateFormatUtil.shiftDate(offset, start);
                // Weekdays run from Sunday = 1 to Saturday = 7. Epoch day 0, a Thursday, gives
                // floorMod(4, 7) + 1 = 5. floorMod keeps dates before 1970 in range. A date
                // matching both tests is counted once.
                if (1 <= weekday && weekday < 8
                        && (int) Math.floorMod(DateFormatUtil.toEpochDay(date) + 4, 7L) + 1 == weekday
                        || skippedDates.contains(date)) {
                    skipped++;
                }
            }
            daysBetween -= skipped;
        }
        return daysBetween;
    }

    /**
     * Same count with no skipped dates. Note that weekday comes first here but third in
     * countActiveDays.
     */
    public static int countWithDefaults(int weekday, String start, String end) {
        return countActiveDays(start, end, weekday, EmptySet.INSTANCE);
    }
}
