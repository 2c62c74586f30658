// A day's value for the weekly report's insights, by day key (WeeklyReportBuilder): kind 0 the check-in's mood, 1 its energy, 2 the night's sleep minutes; null when that day has none.
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class DayMetric implements Function1 {
    public final WeekStats week;
    public final int kind;

    public DayMetric(WeekStats week, int kind) {
        this.week = week;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object key) {
        if (kind == 2) {
            Integer minutes = (Integer) week.sleepByDay.get((String) key);
            return minutes != null ? Double.valueOf(minutes.intValue()) : null;
        }
        for (Object item : (List) week.checkIns) {
            CheckIn2 checkIn = (CheckIn2) item;
            if (checkIn.date.equals(key)) {
                return Double.valueOf(kind == 0 ? checkIn.mood : checkIn.energy);
            }
        }
        return null;
    }
}
