/*
 * Groups many unrelated sort orders in one Comparator, chosen by the variant passed to the
 * constructor; compare casts both arguments to the type that variant expects, so sorting the wrong
 * kind of element throws ClassCastException. Most variants sort ascending by one long, date or id
 * field. Several reverse the order by comparing the second argument with the first, and two sort
 * by a 0/1 key so that matching items come first.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;
import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class ComparatorFactory2 implements Comparator {
    public final int variant;

    public ComparatorFactory2(int i) {
        this.variant = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // ComparisonsKt.compareValues orders a null key before any non-null key, so pairs
                // with a null first value sort first.
                return ComparisonsKt.compareValues((Long) ((Pair) obj).getFirst(), (Long) ((Pair) obj2).getFirst());
            case 1:
                // Descending by absolute value: for values -5 and 3 it compares 3.0 with 5.0, gets
                // a negative result, and so puts -5 first.
                return Double.valueOf(Math.abs(((Insight2) obj2).value)).compareTo(Double.valueOf(Math.abs(((Insight2) obj).value)));
            case 5:
                return ComparisonsKt.compareValues(((Session) obj).id, ((Session) obj2).id);
            case 6:
                // A positive handTime maps to 0 and anything else to 1, so participants with a
                // positive handTime sort ahead of the rest.
                return Integer.valueOf(((Participant) obj).handTime > 0 ? 0 : 1).compareTo(Integer.valueOf(((Participant) obj2).handTime > 0 ? 0 : 1));
            case 7:
                return Long.valueOf(((Participant) obj).handTime).compareTo(Long.valueOf(((Participant) obj2).handTime));
            case 9:
                // Bars with status 2 sort before all others.
                return Integer.valueOf(((Bar) obj).status == 2 ? 0 : 1).compareTo(Integer.valueOf(((Bar) obj2).status == 2 ? 0 : 1));
            case 10:
                return ComparisonsKt.compareValues(((CycleEntry) obj).date, ((CycleEntry) obj2).date);
            case 11:
                return ComparisonsKt.compareValues(((CycleEntry) obj).date, ((CycleEntry) obj2).date);
            case 12:
                // Unlike variants 10 and 11, the arguments are swapped, giving descending date
                // order.
                return ComparisonsKt.compareValues(((CycleEntry) obj2).date, ((CycleEntry) obj).date);
            case 15:
                return ComparisonsKt.compareValues(((DayRecord) obj).date, ((DayRecord) obj2).date);
            case 16:
                return ComparisonsKt.compareValues(((DayRecord) obj).date, ((DayRecord) obj2).date);
            case 17:
                return Long.valueOf(((ProductLog) obj).atMillis).compareTo(Long.valueOf(((ProductLog) obj2).atMillis));
            case 18:
                return Long.valueOf(((SleepActivityEvent) obj).timestamp).compareTo(Long.valueOf(((SleepActivityEvent) obj2).timestamp));
            case 19:
                return Long.valueOf(((Night) obj).endMs).compareTo(Long.valueOf(((Night) obj2).endMs));
            case 20:
                return Long.valueOf(((Night) obj).endMs).compareTo(Long.valueOf(((Night) obj2).endMs));
            case 21:
                return Long.valueOf(((SleepActivityEvent) obj).timestamp).compareTo(Long.valueOf(((SleepActivityEvent) obj2).timestamp));
            case 22:
                return Long.valueOf(((File) obj).lastModified()).compareTo(Long.valueOf(((File) obj2).lastModified()));
            case 24:
                return Integer.valueOf(((Number) obj2).intValue()).compareTo(Integer.valueOf(((Number) obj).intValue()));
            case 27:
                // Descending by the pair's second Integer.
                return ComparisonsKt.compareValues((Integer) ((Pair) obj2).getSecond(), (Integer) ((Pair) obj).getSecond());
            default:
            // Every variant number without its own case, such as 2 or 29, shares this body and
            // sorts LocationKind by ascending rank.
            case 28:
                return Integer.valueOf(((LocationKind) obj).rank).compareTo(Integer.valueOf(((LocationKind) obj2).rank));
        }
    }
}
