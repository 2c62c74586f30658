// Day keys, averages and their text for the weekly report (WeeklyReportBuilder).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public abstract class ReportHelpers {
    /** The keys from [from] to [to] days before [key], nearest first: 0, 6, "2026-03-08" gives the 7 keys of Mar 8 back to Mar 2. */
    public static ArrayList dateKeysBetween(int from, int to, String key) {
        ArrayList keys = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            keys.add(DayKeys.shift(-i, key));
        }
        return keys;
    }

    /** An average with one decimal, as the report shows it: 3.25 gives "3.3". */
    public static String formatAverage(double value) {
        return String.format(Locale.US, "%.1f", value);
    }

    /**
     * The metric's average over the keys in [days] and over the other keys, skipping keys without a
     * value; null when either side has none.
     */
    public static Pair compareAverages(List keys, Set days, Function1 metric) {
        ArrayList with = new ArrayList<>();
        ArrayList without = new ArrayList<>();
        for (Object key : keys) {
            Double value = (Double) metric.invoke(key);
            if (value != null) {
                (days.contains(key) ? with : without).add(value);
            }
        }
        if (with.isEmpty() || without.isEmpty()) {
            return null;
        }
        return new Pair(ListUtils.averageOfDoubles(with), ListUtils.averageOfDoubles(without));
    }
}
