// RecordComparator's kinds 26 and 28: no caller constructs them (callers use 2, 10, 14, 20-24) and their lines name classes no file declares (RankedItem, Achievement), so they can't compile.
package unnamed;

import kotlin.comparisons.ComparisonsKt;

final class RecordComparatorUnreached {
    static int compare(int kind, Object left, Object right) {
        switch (kind) {
            case 26:
                return Integer.valueOf(((RankedItem) right).score)
                        .compareTo(((RankedItem) left).score);
            case 28:
                return ComparisonsKt.compareValues(
                        (String) ((Achievement) left).key,
                        (String) ((Achievement) right).key);
        }
        throw new IllegalArgumentException("Unknown kind: " + kind);
    }
}
