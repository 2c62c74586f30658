// ComparatorFactory2's kinds 2, 3, 4, 8, 13, 14, 23, 25, 26 and the default: no caller constructs them (callers use 0, 1, 5-7, 10, 11, 17, 21 and 22; kind 8 only KeyTypeSerializer.selectValid, which nothing calls) and their lines name classes and members no file declares (AlarmEntry, PriorityItem, MissionStanding, SettingsRequest.sortKey, DailyLog.timeMillis), so they can't compile.
package unnamed;

/**
 * Orders two objects for sorting by a key that variant picks. Alarm entries and daily logs sort by
 * ascending time in milliseconds, and participants by ascending normalized status. Priorities and
 * distances sort in descending order, and settings requests by sortKey through Kotlin's
 * compareValues. Each numeric key is boxed and compared with compareTo, so a large time gap yields
 * only a sign and never an overflowing difference.
 */
final class ComparatorFactory2Unreached {
    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            case 2:
                return Long.valueOf(((AlarmEntry) obj).timeMillis).compareTo(Long.valueOf(((AlarmEntry) obj2).timeMillis));
            case 3:
                return Long.valueOf(((AlarmEntry) obj).timeMillis).compareTo(Long.valueOf(((AlarmEntry) obj2).timeMillis));
            case 4:
                // Compares obj2 against obj, so higher priorities sort first: for priorities 3 and
                // 7 this computes 7 compareTo 3, which is positive, so the 7 goes ahead.
                return Integer.valueOf(((PriorityItem) obj2).priority).compareTo(Integer.valueOf(((PriorityItem) obj).priority));
            case 8:
                return Integer.valueOf(KeyTypeSerializer.normalizeState(((Participant) obj).status)).compareTo(Integer.valueOf(KeyTypeSerializer.normalizeState(((Participant) obj2).status)));
            case 13:
                // Reversed like case 4. Double.compareTo ranks NaN above every number and -0.0
                // below 0.0, so even those distances get a consistent order.
                return Double.valueOf(((MissionStanding) obj2).distanceKm).compareTo(Double.valueOf(((MissionStanding) obj).distanceKm));
            case 14:
                // compareValues puts a null sortKey before any non-null one instead of throwing.
                return ComparisonsKt.compareValues(((SettingsRequest) obj).sortKey, ((SettingsRequest) obj2).sortKey);
            case 23:
                return ComparisonsKt.compareValues(((SettingsRequest) obj).sortKey, ((SettingsRequest) obj2).sortKey);
            case 25:
                return Long.valueOf(((DailyLog) obj).timeMillis).compareTo(Long.valueOf(((DailyLog) obj2).timeMillis));
            case 26:
                return Long.valueOf(((DailyLog) obj).timeMillis).compareTo(Long.valueOf(((DailyLog) obj2).timeMillis));
            default:
                // Every variant not listed falls here and sorts daily logs by ascending time, the
                // same key that cases 25 and 26 use.
                return Long.valueOf(((DailyLog) obj).timeMillis).compareTo(Long.valueOf(((DailyLog) obj2).timeMillis));
        }
    }
}
