package unnamed;

import java.util.Comparator;
import java.util.Map;
import kotlin.comparisons.ComparisonsKt;

/** Comparators handed to sortedWith and Arrays.sort; kind picks what is compared. */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            // (route, score) entries, highest score first.
            case 13:
                return ComparisonsKt.compareValues((Double) ((Map.Entry) b).getValue(), (Double) ((Map.Entry) a).getValue());
            // (date, scores) entries of the symptom log, newest date first (ActionRunner2 keeps the first 400).
            case 21:
                return ComparisonsKt.compareValues((String) ((Map.Entry) b).getKey(), (String) ((Map.Entry) a).getKey());
            default:
                throw new IllegalArgumentException("No comparator of kind " + kind);
        }
    }
}
