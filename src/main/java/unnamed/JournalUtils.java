/*
 * Static helpers for a daily check-in journal and for workout logs. Check-ins (CheckIn2) are read
 * from and written to compact JSON arrays, and parseEntries reads the same short keys that
 * entriesToJson writes; parseReminders and remindersToJson pair up the same way for workout logs.
 * Dates are yyyy-MM-dd strings moved by shiftDate, which streakLength and previousDates build on.
 * factorValue picks one of four ratings from a check-in and averageFactor averages it.
 * collectInsights compares those averages between days that meet a criterion and days that do not.
 * factorOptions holds five icon and label choices for each factor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.ranges.IntProgression;
import kotlin.collections.IntIterator;
import kotlin.collections.EmptySet;

public abstract class JournalUtils {
    /**
     * Sums the chosen rating over all entries and divides by the count; an empty list returns 0.0
     * rather than dividing by zero. Ratings 2, 4 and 5 give 11 / 3, about 3.67.
     */
    public static final double averageFactor(List entries, CheckInFactor phase) {
        double total = 0.0d;
        if (entries.isEmpty()) {
            return 0.0d;
        }
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            total += (double) factorValue((CheckIn2) it.next(), phase);
        }
        return total / entries.size();
    }

    /**
     * Counts consecutive days with a check-in, walking back one day at a time; duplicate dates
     * collapse in the set, so two entries on one day count once.
     */
    public static final int streakLength(String today, List entries) {
        ArrayList arrayList = new ArrayList(ListUtils.collectionSizeOrDefault(entries, 10));
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            arrayList.add(((CheckIn2) it.next()).date);
        }
        Set<String> dates = ListUtils.toSetOf(arrayList);
        int streak = 0;
        // If today has no entry yet the count starts from yesterday, so an unfinished today does
        // not break the streak: entries for today, yesterday and the day before give 3, and
        // entries only for yesterday and the day before give 2.
        String cursor = dates.contains(today) ? today : shiftDate(-1, today);
        while (dates.contains(cursor)) {
            streak++;
            cursor = shiftDate(-1, cursor);
        }
        return streak;
    }

    /**
     * Splits entries into days where trueCriteria returns true and days where it returns false,
     * then appends an Insight2 to destination for each factor whose averages differ by at least
     * minDifference. Nothing is added unless both groups hold at least minGroup entries.
     */
    public static final void collectInsights(List entries, int minGroup, double minDifference, ArrayList destination, String summaryPrefix, String summarySuffix, List factorsToCheck, Function1 trueCriteria) {
        Iterable<CheckIn2> checkIns = entries;
        ArrayList withFlag = new ArrayList();
        for (CheckIn2 checkIn : checkIns) {
            Pair entry = null;
            Boolean bFlag = (Boolean) trueCriteria.invoke(checkIn);
            // A null result from trueCriteria leaves the check-in out of both groups.
            if (bFlag != null) {
                entry = new Pair(Boolean.valueOf(bFlag.booleanValue()), checkIn);
            }
            if (entry != null) {
                withFlag.add(entry);
            }
        }
        ArrayList truthy = new ArrayList();
        for (Object item : withFlag) {
            if (((Boolean) ((Pair) item).getFirst()).booleanValue()) {
                truthy.add(item);
            }
        }
        ArrayList truthyEntries = new ArrayList(ListUtils.collectionSizeOrDefault(truthy, 10));
        Iterator it = truthy.iterator();
        while (it.hasNext()) {
            truthyEntries.add((CheckIn2) ((Pair) it.next()).getSecond());
        }
        ArrayList falsey = new ArrayList();
        for (Object item : withFlag) {
            if (!((Boolean) ((Pair) item).getFirst()).booleanValue()) {
                falsey.add(item);
            }
        }
        ArrayList falseyEntries = new ArrayList(ListUtils.collectionSizeOrDefault(falsey, 10));
        Iterator it2 = falsey.iterator();
        while (it2.hasNext()) {
            falseyEntries.add((CheckIn2) ((Pair) it2.next()).getSecond());
        }
        if (truthyEntries.size() >= minGroup && falseyEntries.size() >= minGroup) {
            Iterator it3 = factorsToCheck.iterator();
            while (it3.hasNext()) {
                CheckInFactor factor = (CheckInFactor) it3.next();
                CheckInFactor phase = factor;
                double truthyAverage = averageFactor(truthyEntries, phase);
                double falseyAverage = averageFactor(falseyEntries, phase);
                // diff keeps its sign, so the direction word and the stored Insight2 value show
                // which group is higher; a true group at 4.2 against a false group at 3.5 gives
                // about 0.7, reported as higher when minDifference is 0.5.
                double diff = truthyAverage - falseyAverage;
                if (Math.abs(diff) >= minDifference) {
                    String direction = diff > 0.0d ? "higher" : "lower";
                    String prefix = phase.icon;
                    String lowercase = phase.label.toLowerCase(Locale.ROOT);
                    // summaryPrefix describes the criterion-true days and summarySuffix the
                    // criterion-false days; the message also gives the absolute gap and both group
                    // sizes.
                    destination.add(new Insight2(prefix + " Your " + lowercase + " averages " + formatOneDecimal(truthyAverage) + " on days " + summaryPrefix + " vs " + formatOneDecimal(falseyAverage) + " on days " + summarySuffix + " \u2014 " + formatOneDecimal(Math.abs(diff)) + " points " + direction + " (" + truthyEntries.size() + " vs " + falseyEntries.size() + " days).", phase, diff, truthyEntries.size(), falseyEntries.size()));
                }
            }
        }
    }

    /**
     * Scales by 10, applies MathUtils.round and divides by 10 to keep one decimal place; if round
     * goes to the nearest whole number, 3.666 becomes 36.66, then 37, then 3.7.
     */
    public static final String formatOneDecimal(double value) {
        return String.valueOf(MathUtils.round(10 * value) / 10.0d);
    }

    public static final Map getFactorOptions() {
        return (Map) factorOptions;
    }

    /**
     * Each index in the range from window - 1 toward 0 shifts today back by that many days, so the
     * index 0 end of the range yields today itself.
     */
    public static final ArrayList previousDates(int window, String today) {
        IntProgression range = MathUtils.intRange(window - 1, 0);
        ArrayList dates = new ArrayList(ListUtils.collectionSizeOrDefault(range, 10));
        IntIterator it = range.iterator();
        while (it.hasNext()) {
            int index = it.nextInt();
            dates.add(shiftDate(-index, today));
        }
        return dates;
    }

    /**
     * Parses the stored JSON array of check-ins; any exception, such as malformed JSON, yields an
     * empty list instead of a partial one.
     */
    public static final List parseEntries(String raw) {
        try {
            JSONArray array = new JSONArray(raw);
            IntProgression indices = MathUtils.intRangeUntil(0, array.length());
            ArrayList parsed = new ArrayList();
            IntIterator it = indices.iterator();
            while (it.hasNext()) {
                // optJSONObject gives null for items that are not objects, and those items are
                // skipped.
                JSONObject obj = array.optJSONObject(it.nextInt());
                CheckIn2 entry = null;
                if (obj != null) {
                    JSONArray syms = obj.optJSONArray("sy");
                    String date = obj.optString("d");
                    // Missing ratings default to 3 and are clamped into 1 to 5, so a stored 9
                    // reads back as 5 and a 0 as 1.
                    int mood = MathUtils.clampInt(obj.optInt("m", 3), 1, 5);
                    int energy = MathUtils.clampInt(obj.optInt("e", 3), 1, 5);
                    int clarity = MathUtils.clampInt(obj.optInt("c", 3), 1, 5);
                    int peace = MathUtils.clampInt(obj.optInt("p", 3), 1, 5);
                    String note = obj.optString("s");
                    Set tags;
                    if (syms == null) {
                        tags = EmptySet.INSTANCE;
                    } else {
                        IntProgression symIndices = MathUtils.intRangeUntil(0, syms.length());
                        ArrayList symbols = new ArrayList(ListUtils.collectionSizeOrDefault(symIndices, 10));
                        IntIterator symIt = symIndices.iterator();
                        while (symIt.hasNext()) {
                            symbols.add(syms.optString(symIt.nextInt()));
                        }
                        // Blank tag strings are dropped before the rest become a set, which also
                        // removes repeated tags.
                        ArrayList nonBlank = new ArrayList();
                        for (Object symbol : symbols) {
                            if (!StringUtils.isBlank((String) symbol)) {
                                nonBlank.add(symbol);
                            }
                        }
                        tags = ListUtils.toSetOf(nonBlank);
                    }
                    String goal = obj.optString("g");
                    String reflection = obj.optString("r");
                    long timestamp = obj.optLong("t");
                    CheckIn2 candidate = new CheckIn2(date, mood, energy, clarity, peace, note, tags, goal, reflection, timestamp);
                    // Only entries with a full yyyy-MM-dd date are kept
                    if (date.length() == 10) {
                        entry = candidate;
                    }
                }
                if (entry != null) {
                    parsed.add(entry);
                }
            }
            // Keeps only the first entry seen for each date in array order, so later duplicates
            // are discarded before sorting.
            Set<String> seen = new HashSet();
            ArrayList unique = new ArrayList();
            Iterator it4 = parsed.iterator();
            while (it4.hasNext()) {
                Object item = it4.next();
                if (seen.add(((CheckIn2) item).date)) {
                    unique.add(item);
                }
            }
            return ListUtils.sortedWith(unique, new RecordComparator(21));
        } catch (Exception e) {
            return EmptyList.INSTANCE;
        }
    }

    /**
     * Parses stored workout logs; unlike parseEntries the result is neither deduplicated nor
     * sorted, and any exception outside the per-item kind lookup yields an empty list.
     */
    public static final List parseReminders(String raw) {
        try {
            JSONArray array = new JSONArray(raw);
            IntProgression indices = MathUtils.intRangeUntil(0, array.length());
            ArrayList parsed = new ArrayList();
            IntIterator it = indices.iterator();
            while (it.hasNext()) {
                JSONObject obj = array.optJSONObject(it.nextInt());
                WorkoutLog entry = null;
                if (obj != null) {
                    WorkoutKind kind;
                    try {
                        // optString gives an empty string when k is missing, which valueOf
                        // rejects, so items without a known WorkoutKind name are skipped rather
                        // than failing the whole parse.
                        kind = WorkoutKind.valueOf(obj.optString("k"));
                    } catch (Exception e) {
                        kind = null;
                    }
                    if (kind != null) {
                        // Missing min and t read as 0 through optInt and optLong.
                        entry = new WorkoutLog(obj.optString("d"), obj.optString("id"), kind, obj.optInt("min"), obj.optLong("t"));
                    }
                }
                if (entry != null) {
                    parsed.add(entry);
                }
            }
            return (List) parsed;
        } catch (Exception e2) {
            return EmptyList.INSTANCE;
        }
    }

    /**
     * Splits on | into segments and each segment on ~; only segments with exactly two parts become
     * pairs, so a~b|c|d~e~f yields just the pair of a and b.
     */
    public static final ArrayList parseLabelPairs(String raw) {
        Iterable segments = StringUtils.split(raw, new String[]{"|"}, 0, 6);
        ArrayList pairs = new ArrayList();
        for (Object segment : segments) {
            List parts = StringUtils.split((String) segment, new String[]{"~"}, 0, 6);
            Pair entry = parts.size() != 2 ? null : new Pair(parts.get(0), parts.get(1));
            if (entry != null) {
                pairs.add(entry);
            }
        }
        return pairs;
    }

    /**
     * Sorts with RecordComparator(22), keeps the last 400 entries, then writes the same short keys
     * parseEntries reads, so the output can be parsed back.
     */
    public static final String entriesToJson(List entries) {
        try {
            List prepared = ListUtils.takeLast(400, ListUtils.sortedWith((Iterable) entries, new RecordComparator(22)));
            JSONArray array = new JSONArray();
            Iterator it = prepared.iterator();
            while (it.hasNext()) {
                CheckIn2 record = (CheckIn2) it.next();
                JSONObject obj = new JSONObject();
                obj.put("d", record.date);
                obj.put("m", record.mood);
                obj.put("e", record.energy);
                obj.put("c", record.clarity);
                obj.put("p", record.peace);
                obj.put("s", record.note);
                // Tags are copied into a list to build the JSONArray, so the set's iteration order
                // decides the array order.
                obj.put("sy", new JSONArray((Collection<?>) ListUtils.copyToList((Iterable) record.tags)));
                obj.put("g", record.goal);
                obj.put("r", record.reflection);
                obj.put("t", record.timestamp);
                array.put(obj);
            }
            String jSONArray = array.toString();
            return jSONArray;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Works like entriesToJson for workout logs: sorted with RecordComparator(23), capped at the
     * last 240, with the kind stored by enum name so parseReminders can look it up with valueOf.
     */
    public static final String remindersToJson(ArrayList reminders) {
        try {
            List prepared = ListUtils.takeLast(240, ListUtils.sortedWith(reminders, new RecordComparator(23)));
            JSONArray array = new JSONArray();
            Iterator it = prepared.iterator();
            while (it.hasNext()) {
                WorkoutLog record = (WorkoutLog) it.next();
                JSONObject obj = new JSONObject();
                obj.put("d", record.date);
                obj.put("id", record.id);
                obj.put("k", record.kind.name());
                obj.put("min", record.minutes);
                obj.put("t", record.timestamp);
                array.put(obj);
            }
            String jSONArray = array.toString();
            return jSONArray;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Moves a yyyy-MM-dd date by deltaDays in UTC, so daylight saving changes cannot skip or
     * repeat a day. Input that does not split into at least three numeric parts comes back
     * unchanged.
     */
    public static final String shiftDate(int deltaDays, String isoDate) {
        try {
            Iterable fields = StringUtils.split(isoDate, new String[]{"-"}, 0, 6);
            ArrayList parts = new ArrayList(ListUtils.collectionSizeOrDefault(fields, 10));
            Iterator it = fields.iterator();
            while (it.hasNext()) {
                parts.add(Integer.valueOf(Integer.parseInt((String) it.next())));
            }
            GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
            // clear() zeroes the time fields, so only the date set on the next line counts.
            calendar.clear();
            // Calendar months are zero-based, hence the minus one here and the plus one when
            // formatting.
            calendar.set(((Number) parts.get(0)).intValue(), ((Number) parts.get(1)).intValue() - 1, ((Number) parts.get(2)).intValue());
            // Field 6 is Calendar.DAY_OF_YEAR; add carries across month and year ends, so shifting
            // the first of January by -1 lands on the thirty-first of December of the year before.
            calendar.add(6, deltaDays);
            // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; zero padding restores the fixed
            // ten-character form that parseEntries checks.
            String sFormattedString = String.format("%04d-%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(calendar.get(1)), Integer.valueOf(calendar.get(2) + 1), Integer.valueOf(calendar.get(5))}, 3));
            return sFormattedString;
        } catch (Exception e) {
            return isoDate;
        }
    }

    /**
     * Trims the label. When its first char is not a letter or digit (an emoji starts with a
     * surrogate char, which qualifies), it takes the trimmed result of replaceLeadingChar; if that
     * result is blank it keeps the trimmed label, so a label made only of a symbol is not emptied.
     */
    public static final String stripLeadingSymbol(String label) {
        String cleaned = StringUtils.trim(label).toString();
        Character chFirstOrNull;
        if (cleaned.length() == 0) {
            chFirstOrNull = null;
        } else {
            chFirstOrNull = Character.valueOf(cleaned.charAt(0));
        }
        if (chFirstOrNull != null && !Character.isLetterOrDigit(chFirstOrNull.charValue())) {
            String withoutSymbol = StringUtils.trim(StringUtils.replaceLeadingChar(' ', cleaned, cleaned)).toString();
            if (!StringUtils.isBlank(withoutSymbol)) {
                cleaned = withoutSymbol;
            }
        }
        return cleaned;
    }

    /**
     * The mapping is by ordinal, so the order of CheckInFactor constants must match these cases. Any
     * other ordinal throws.
     */
    public static final int factorValue(CheckIn2 entry, CheckInFactor factor) {
        switch (factor.ordinal()) {
            case 0:
                return entry.mood;
            case 1:
                return entry.energy;
            case 2:
                return entry.clarity;
            case 3:
                return entry.peace;
            default:
                throw new IllegalStateError(false);
        }
    }

    /**
     * Drops every entry with the same date as the new one and appends the new one, so that date
     * appears once. It then sorts with RecordComparator(24) and keeps the last 400, the same cap
     * entriesToJson applies.
     */
    public static final List replaceEntry(List entries, CheckIn2 entry) {
        Iterable source = entries;
        ArrayList others = new ArrayList();
        for (Object item : source) {
            if (!Intrinsics.areEqual(((CheckIn2) item).date, entry.date)) {
                others.add(item);
            }
        }
        List updated = ListUtils.plusElement(others, entry);
        return ListUtils.takeLast(400, ListUtils.sortedWith(updated, new RecordComparator(24)));
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Maps each of the four factors to five icon and label pairs; getFactorOptions returns this
     * same map.
     */
    public static final Object factorOptions = MapUtils.mapOf(new Pair[]{
            new Pair(CheckInFactor.MOOD, ListUtils.listOf(new Pair[]{new Pair("\ud83d\ude1e", "Low"), new Pair("\ud83d\ude15", "Meh"), new Pair("\ud83d\ude42", "Okay"), new Pair("\ud83d\ude0a", "Good"), new Pair("\ud83d\ude04", "Great")})),
            new Pair(CheckInFactor.ENERGY, ListUtils.listOf(new Pair[]{new Pair("\ud83e\udeab", "Drained"), new Pair("\ud83d\ude34", "Low"), new Pair("\ud83d\ude42", "Okay"), new Pair("\ud83d\udcaa", "Good"), new Pair("\u26a1", "Peak")})),
            new Pair(CheckInFactor.CLARITY, ListUtils.listOf(new Pair[]{new Pair("\ud83c\udf2b\ufe0f", "Foggy"), new Pair("\ud83d\ude36", "Scattered"), new Pair("\ud83d\ude42", "Okay"), new Pair("\ud83c\udfaf", "Clear"), new Pair("\ud83d\udca1", "Sharp")})),
            new Pair(CheckInFactor.PEACE, ListUtils.listOf(new Pair[]{new Pair("\ud83c\udf2a\ufe0f", "Restless"), new Pair("\ud83d\ude1f", "Uneasy"), new Pair("\ud83d\ude42", "Okay"), new Pair("\ud83d\udd4a\ufe0f", "Peaceful"), new Pair("\u2728", "Deep peace")}))});
}
