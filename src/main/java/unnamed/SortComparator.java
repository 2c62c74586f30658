package unnamed;

import java.io.File;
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
            // Solver variables by index, lowest first.
            case 3:
                return Integer.compare(((ChangeTracker) a).index, ((ChangeTracker) b).index);
            // Stored opens, newest first (recordOpen then keeps the newest 6000, as HabitNudges keeps its newest log entries).
            case 12:
                return Long.compare(((OpenEvent) b).time, ((OpenEvent) a).time);
            // (route, score) entries, highest score first.
            case 13:
                return ComparisonsKt.compareValues((Double) ((Map.Entry) b).getValue(), (Double) ((Map.Entry) a).getValue());
            // Due routines, the strongest first (concentration x days, as findOffer weighs them); the home shows three.
            case 14:
                return Double.compare(((ReminderSuggestion) b).concentration * ((ReminderSuggestion) b).days, ((ReminderSuggestion) a).concentration * ((ReminderSuggestion) a).days);
            // Routines in the order of the day ("Your day"), by their usual minute.
            case 15:
                return Integer.compare(((ReminderSuggestion) a).minute, ((ReminderSuggestion) b).minute);
            // Sermon notes by date, then by when they were last saved (NoteStore keeps them newest first through MapMapper kind 15).
            case 20:
                int byDate = ((SermonNote) a).date.compareTo(((SermonNote) b).date);
                return byDate != 0 ? byDate : Long.compare(((SermonNote) a).updatedAt, ((SermonNote) b).updatedAt);
            // (date, scores) entries of the symptom log, newest date first (ActionRunner2 keeps the first 400).
            case 21:
                return ComparisonsKt.compareValues((String) ((Map.Entry) b).getKey(), (String) ((Map.Entry) a).getKey());
            // Walk files, newest first (buildBackup takes them in this order while the total stays within 6 MiB).
            case 22:
                return Long.compare(((File) b).lastModified(), ((File) a).lastModified());
            // Skin diary entries, newest date first (the first entry of a date is kept; saving keeps the newest 400).
            case 23:
            case 24:
                return ((DiaryEntry) b).date.compareTo(((DiaryEntry) a).date);
            // (day, steps) claw entries, newest day first (the newest 14 days are kept).
            case 28:
                return ((String) ((Map.Entry) b).getKey()).compareTo((String) ((Map.Entry) a).getKey());
            default:
                throw new IllegalArgumentException("No comparator of kind " + kind);
        }
    }
}
