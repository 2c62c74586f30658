/*
 * A single Comparator whose kind field chooses what it sorts and in which direction: pairs, map
 * entries, views, files or several record types. Elements must have the type the chosen kind
 * expects, otherwise the cast throws ClassCastException. Most kinds sort ascending. Kinds 12, 13,
 * 19, 20, 25, 27 and the default branch swap left and right to sort descending.
 */
package unnamed;

import android.view.View;

import java.io.File;
import java.util.Comparator;
import java.util.Map;
import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class RecordComparator implements Comparator {
    /**
     * Set at construction, and it picks the switch branch used by every compare call.
     */
    public final int kind;

    public RecordComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (kind) {
            case 0:
                // compareValues orders a null key before any non-null key.
                return ComparisonsKt.compareValues(
                        (Long) ((Pair) left).getFirst(),
                        (Long) ((Pair) right).getFirst());
            case 1:
                return ComparisonsKt.compareValues(
                        (Long) ((Pair) left).getFirst(),
                        (Long) ((Pair) right).getFirst());
            case 2:
                return ComparisonsKt.compareValues(
                        (String) ((Map.Entry) left).getKey(),
                        (String) ((Map.Entry) right).getKey());
            case 3:
                // Only the left timestamp is boxed explicitly; the right one autoboxes, giving
                // ordinary ascending numeric order.
                return Long.valueOf(((TemperatureReading) left).timestamp)
                        .compareTo(((TemperatureReading) right).timestamp);
            case 4:
                return Long.valueOf(((TemperatureReading) left).timestamp)
                        .compareTo(((TemperatureReading) right).timestamp);
            case 5:
                return ComparisonsKt.compareValues(
                        (String) ((Pair) left).getFirst(),
                        (String) ((Pair) right).getFirst());
            case 6:
                return ComparisonsKt.compareValues(
                        (String) ((Pair) left).getFirst(),
                        (String) ((Pair) right).getFirst());
            case 7:
                return Long.valueOf(((TemperatureReading) left).timestamp)
                        .compareTo(((TemperatureReading) right).timestamp);
            case 8:
                // Orders cache entries oldest first by their last-modified value.
                return Long.valueOf(((CacheEntry) left).getLastModified())
                        .compareTo(((CacheEntry) right).getLastModified());
            case 9: {
                View view = (View) left;
                View view2 = (View) right;
                // The difference of top edges puts higher views first. For example, tops 40 and
                // 120 give -80.
                return view.getTop() - view2.getTop();
            }
            case 10:
                // File.lastModified returns 0 for a missing file, so such files sort first.
                return Long.valueOf(((File) left).lastModified())
                        .compareTo(((File) right).lastModified());
            case 11:
                return Long.valueOf(((File) left).lastModified())
                        .compareTo(((File) right).lastModified());
            case 12:
                // The arguments are swapped, so keys sort in reverse, with "b" before "a".
                return ComparisonsKt.compareValues(
                        (String) ((Map.Entry) right).getKey(),
                        (String) ((Map.Entry) left).getKey());
            case 13:
                // Newest file first.
                return Long.valueOf(((File) right).lastModified())
                        .compareTo(((File) left).lastModified());
            case 14:
                return Long.valueOf(((WalkRecord) left).startMs)
                        .compareTo(((WalkRecord) right).startMs);
            case 15:
                return Long.valueOf(((WalkRecord) left).startMs)
                        .compareTo(((WalkRecord) right).startMs);
            case 16:
                // Orders CheckLine entries by the rank StringFormats.orderOf gives their tone.
                return Integer.valueOf(StringFormats.orderOf(((CheckLine) left).tone))
                        .compareTo(StringFormats.orderOf(((CheckLine) right).tone));
            case 17:
                return Long.valueOf(((WalkRecord) left).startMs)
                        .compareTo(((WalkRecord) right).startMs);
            case 18:
                return Long.valueOf(((WalkRecord) left).startMs)
                        .compareTo(((WalkRecord) right).startMs);
            case 19:
                // Latest start first.
                return Long.valueOf(((WalkRecord) right).startMs)
                        .compareTo(((WalkRecord) left).startMs);
            case 20:
                // Descending by magnitude, ignoring sign. For example, -5.0 sorts before 3.0.
                return Double.valueOf(Math.abs(((Insight2) right).value))
                        .compareTo(Math.abs(((Insight2) left).value));
            case 21:
                return ComparisonsKt.compareValues(
                        ((CheckIn2) left).date,
                        ((CheckIn2) right).date);
            case 22:
                return ComparisonsKt.compareValues(
                        ((CheckIn2) left).date,
                        ((CheckIn2) right).date);
            case 23:
                return Long.valueOf(((WorkoutLog) left).timestamp)
                        .compareTo(((WorkoutLog) right).timestamp);
            case 24:
                return ComparisonsKt.compareValues(
                        ((CheckIn2) left).date,
                        ((CheckIn2) right).date);
            case 25:
                // Latest date first. The swap also reverses the null ordering, so a null date goes
                // last.
                return ComparisonsKt.compareValues(
                        ((CheckIn2) right).date,
                        ((CheckIn2) left).date);
            case 27:
                return ComparisonsKt.compareValues(
                        (Integer) ((Map.Entry) right).getValue(),
                        (Integer) ((Map.Entry) left).getValue());
            // Handles kind 26 and any value outside 0..27. It sorts Finding values by score,
            // highest first.
            default:
                return Double.valueOf(((Finding) right).score)
                        .compareTo(((Finding) left).score);
        }
    }
}
