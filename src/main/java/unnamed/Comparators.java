package unnamed;

import java.util.Comparator;
import kotlin.Pair;

/** Comparators handed to sortedWith; kind picks what is compared. */
public final class Comparators implements Comparator {
    public final int kind;

    public Comparators(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            // Imported periods by start date, oldest first (TrackerImportParser.parsePeriodRanges folds each into the one before).
            case 0:
                return ((DayRange) a).date.compareTo(((DayRange) b).date);
            // (id, habit circle) pairs, oldest circle first.
            case 8:
                return Long.compare(((HabitCircleDoc) ((Pair) a).getSecond()).getCreatedAt(), ((HabitCircleDoc) ((Pair) b).getSecond()).getCreatedAt());
            // (id, reading note) pairs, oldest note first.
            case 9:
                return Long.compare(((ReadingNoteDoc) ((Pair) a).getSecond()).getCreatedAt(), ((ReadingNoteDoc) ((Pair) b).getSecond()).getCreatedAt());
            // A struggle's hard moments by time, oldest first (InsightEngine.buildUrgeEvents).
            case 13:
                return Long.compare(((UrgeEvent) a).timeMillis(), ((UrgeEvent) b).timeMillis());
            // Headache factors, the most frequent before a headache first (HealthInsightsHelper.buildInsightCards).
            case 27:
                return Integer.compare(((HeadacheFactor) b).withRate, ((HeadacheFactor) a).withRate);
            default:
                throw new IllegalArgumentException("No comparator of kind " + kind);
        }
    }
}
