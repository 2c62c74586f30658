// The day-by-day metrics InsightEngine compares hard moments with, by yyyy-MM-dd date key.
package unnamed;

import java.util.Map;

/** Sleep as logged ("poor" counts as a rough night), mood scores and step counts, by date key. */
public final class DailyMetrics {
    public final Map sleepByDate;
    public final Map moodByDate;
    public final Map stepsByDate;

    public DailyMetrics(Map sleepByDate, Map moodByDate, Map stepsByDate) {
        this.sleepByDate = sleepByDate;
        this.moodByDate = moodByDate;
        this.stepsByDate = stepsByDate;
    }
}
