// Comparators handed to sortedWith by the body check-in log (InsightEngine2); kind picks what is compared.
package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class IntKeyComparator implements Comparator {
    private static final TopCounter COUNTS_LARGEST_FIRST = new TopCounter(10);

    public final int kind;

    public IntKeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            // Daily check-ins by date, oldest first (parseLog; AppState.bodyEnergyToday takes the last of a date).
            case 2:
                return ComparisonsKt.compareValues(((DailyCheck) a).date, ((DailyCheck) b).date);
            // Temperature days by date, oldest first (CycleCalculator.classifyDay reads the six before each reading).
            case 26:
                return ComparisonsKt.compareValues(((CycleDay) a).date, ((CycleDay) b).date);
            // Cycle signs by date, newest first (CycleSignsUpdate keeps the 400 latest days).
            case 27:
                return ComparisonsKt.compareValues(((CycleDay) b).date, ((CycleDay) a).date);
            // Daily check-ins by date, newest first (serializeEntries keeps the 730 latest days).
            case 3:
                return ComparisonsKt.compareValues(((DailyCheck) b).date, ((DailyCheck) a).date);
            // (symptom, days) counts, the most days first (buildSummary reports the top five), as TopCounter kind 10 orders counts.
            case 4:
                return COUNTS_LARGEST_FIRST.compare(a, b);
            // Imported baby log entries by start, newest first (TrackerImportParser.parseEventLog; the import summary reads the first as the newest).
            case 28:
                return Long.compare(((BabyItem) b).start, ((BabyItem) a).start);
            // Imported journal entries by time, newest first (TrackerImportParser.parseTimedEntries keeps the newest 200).
            case 29:
                return Long.compare(((RawRecord) b).timestamp, ((RawRecord) a).timestamp);
            default:
                throw new IllegalArgumentException("No comparator of kind " + kind);
        }
    }
}
