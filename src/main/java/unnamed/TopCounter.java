package unnamed;

import java.util.Comparator;
import java.util.Map;
import kotlin.Triple;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/** A sort key for sortedBy and CategoryComparator; kind picks it. */
/** As a Comparator (ListUtils.sortedBy): by that key, kind 10 (counts) the largest first, others the smallest. */
public final class TopCounter implements Function1, Comparator {
    public final int kind;

    public TopCounter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            // A (feeling, count) entry: its count.
            case 10:
                return ((Map.Entry) item).getValue();
            // A check-in: its date.
            case 11:
                return ((CheckInEntry) item).date;
            // An urge: its time.
            case 12:
                return ((Urge) item).time;
            // A partner summary (uid, cheers sent, last cheer time): its last cheer time.
            case 15:
                return ((Triple) item).getThird();
            default:
                throw new IllegalArgumentException("No sort key of kind " + kind);
        }
    }

    @Override
    public int compare(Object a, Object b) {
        Comparable keyA = (Comparable) invoke(a);
        Comparable keyB = (Comparable) invoke(b);
        return kind == 10 ? ComparisonsKt.compareValues(keyB, keyA) : ComparisonsKt.compareValues(keyA, keyB);
    }
}
