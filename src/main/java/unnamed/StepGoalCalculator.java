/*
 * Computes today's adaptive step goal from step history and daily pain and fatigue records.
 * Qualifying days among the past 21 give a base goal: with five or more, 90% of their median,
 * rounded to hundreds; otherwise a starter goal. Today's record can then zero the goal or scale it
 * down, and the result carries the reasons shown to the user.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;

public abstract class StepGoalCalculator {

    /**
     * str is today's date; dates are compared as strings below, so their text order must match
     * calendar order.
     */
    public static final CappedLimit computeStepGoal(AppState appState, String str) {
        Triple goal;
        int userGoal = appState.user.stepGoal;
        List pacingDays = appState.pacingDays;
        Iterable days = (Iterable) pacingDays;
        int capacity = MapCapacity.capacityFor(CollectionUtils.collectionSizeOrDefault(days, 10));
        LinkedHashMap lookup = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object element : days) {
            // A later record with the same date overwrites an earlier one, so the lookup keeps the
            // last record for each date.
            lookup.put(((DayRecord) element).date, element);
        }
        // Looks back over days 1 through 21 before today, so today itself is never a sample.
        IntRange pastDays = new IntRange(1, 21);
        ArrayList collected = new ArrayList<>();
        IntIterator it = pastDays.iterator();
        while (it.hasNext()) {
            int daysAgo = it.nextInt();
            Object sample = null;
            String date = DateFormatUtil.shiftDate(-daysAgo, str);
            Integer steps = (Integer) appState.stepHistory.get(date);
            if (steps != null && steps.intValue() > 0) {
                // A day counts as a sample only when it had no severe pain or fatigue,
                // none of the following earlier days did either, and one of them logged fatigue.
                DayRecord dayRecord = (DayRecord) lookup.get(date);
                boolean calmDay = dayRecord == null
                        || ((dayRecord.painLevel < 4) && (dayRecord.fatigueLevel < 4));
                if (calmDay) {
                    // Only following days before today are kept: for daysAgo 1 the candidates are
                    // today and tomorrow, both dropped, so that day can never be a sample.
                    IntRange followingDays = new IntRange(1, 2);
                    List<String> next2Days = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(followingDays, 10));
                    IntIterator it3 = followingDays.iterator();
                    while (it3.hasNext()) {
                        next2Days.add(DateFormatUtil.shiftDate(it3.nextInt(), date));
                    }
                    List<String> earlierDays = new ArrayList<>();
                    for (String day : next2Days) {
                        if (day.compareTo(str) < 0) {
                            earlierDays.add(day);
                        }
                    }
                    if (!earlierDays.isEmpty()) {
                        boolean poorNext2 = false;
                        for (String day : earlierDays) {
                            DayRecord record = (DayRecord) lookup.get(day);
                            if (record != null && (record.painLevel >= 4 || record.fatigueLevel >= 4)) {
                                poorNext2 = true;
                                break;
                            }
                        }
                        if (!poorNext2) {
                            boolean fatigueLogged = false;
                            for (String day : earlierDays) {
                                DayRecord record2 = (DayRecord) lookup.get(day);
                                // A missing record counts as fatigue 0, so at least one kept day
                                // needs a record with fatigue above 0.
                                if ((record2 != null ? record2.fatigueLevel : 0) > 0) {
                                    fatigueLogged = true;
                                    break;
                                }
                            }
                            if (fatigueLogged) {
                                sample = steps;
                            }
                        }
                    }
                }
            }
            if (sample != null) {
                collected.add(sample);
            }
        }
        List samples = ListUtils.sorted(collected);
        // The user's goal, raised to at least 1000, caps the base goal; a goal of 800 gives 1000.
        int absoluteFloor = userGoal >= 1000 ? userGoal : 1000;
        if (samples.size() < 5) {
            // With fewer than five samples, a user goal of 8000 gives a starter of 3000.
            goal = new Triple(Integer.valueOf(Math.min(absoluteFloor, 3000)), Boolean.FALSE, Integer.valueOf(samples.size()));
        } else {
            int median;
            if (samples.size() % 2 == 1) {
                median = ((Number) PercentilesKt.percentile(2, samples)).intValue();
            } else {
                int lower = ((Number) samples.get((samples.size() / 2) - 1)).intValue();
                median = (((Number) PercentilesKt.percentile(2, samples)).intValue() + lower) / 2;
            }
            // A median of 4,230 gives 3,807, rounded to 3,800, then clamped between 500 and the
            // cap.
            goal = new Triple(Integer.valueOf(MathUtil.coerceIn(MathUtils.round(MathUtils.round(median * 0.9d) / 100.0d) * 100, 500, absoluteFloor)), Boolean.TRUE, Integer.valueOf(samples.size()));
        }
        int baseGoal = ((Number) goal.getFirst()).intValue();
        boolean personalized = ((Boolean) goal.getSecond()).booleanValue();
        int sampleCount = ((Number) goal.getThird()).intValue();
        Object todayEntry = null;
        // Scans from the end, so the last record dated today wins, as in the lookup above.
        ListIterator it7 = pacingDays.listIterator(pacingDays.size());
        while (it7.hasPrevious()) {
            Object previous = it7.previous();
            if (Intrinsics.areEqual(((DayRecord) previous).date, str)) {
                todayEntry = previous;
                break;
            }
        }
        DayRecord todayRecord = (DayRecord) todayEntry;
        List<String> reasons = new ArrayList<>();
        if (todayRecord != null && todayRecord.restDay) {
            return new CappedLimit(0, baseGoal, personalized, sampleCount, true, Collections.singletonList("You planned a rest day. Your streak is safe."));
        }
        // The message says fatigue whenever fatigue is 5 or more, even if pain is too.
        if (todayRecord != null && ((todayRecord.painLevel >= 5) || (todayRecord.fatigueLevel >= 5))) {
            return new CappedLimit(0, baseGoal, personalized, sampleCount, true, Collections.singletonList("A severe " + (todayRecord.fatigueLevel >= 5 ? "fatigue" : "pain") + " morning. Rest today; your streak is safe."));
        }
        double factor = 1.0d;
        // Scaling needs fatigue logged today, so pain alone, even at 4, keeps factor 1.0; a peak
        // of 1 or 2 changes nothing.
        if (todayRecord != null && todayRecord.fatigueLevel > 0) {
            int peak = Math.max(todayRecord.painLevel, todayRecord.fatigueLevel);
            if (peak == 3) {
                factor = 0.85d;
                reasons.add("Moderate " + (todayRecord.fatigueLevel >= todayRecord.painLevel ? "fatigue" : "pain") + ": 15% lower.");
            } else if (peak == 4) {
                factor = 0.6d;
                reasons.add("High " + (todayRecord.fatigueLevel >= todayRecord.painLevel ? "fatigue" : "pain") + " this morning: 40% lower.");
            }
        }
        Integer num2 = (Integer) appState.stepHistory.get(DateFormatUtil.shiftDate(-1, str));
        int yesterday = num2 != null ? num2.intValue() : 0;
        // This stacks with symptom scaling: high symptoms plus a big yesterday give 0.6 × 0.8 =
        // 0.48.
        if (baseGoal > 0 && yesterday > baseGoal * 1.3d) {
            factor *= 0.8d;
            String messageFormat = "You did %,d steps yesterday, well over your usual. Easing off today helps avoid a crash.";
            Object[] copyOf = {Integer.valueOf(yesterday)};
            reasons.add(String.format(messageFormat, Arrays.copyOf(copyOf, copyOf.length)));
        }
        // The base is never below 500, so the floor is 500; a base of 3,000 at factor 0.48 gives
        // 1,440, rounded to 1,400.
        int adaptiveStepGoal = MathUtil.coerceIn(MathUtils.round((MathUtils.round(((double) baseGoal) * factor) / 100.0d)) * 100, Math.min(500, baseGoal), baseGoal);
        if (!personalized) {
            reasons.add("A cautious starter goal. After 5 days of morning checks, AlvaLio learns your own safe level (" + sampleCount + " so far).");
        }
        return new CappedLimit(adaptiveStepGoal, baseGoal, personalized, sampleCount, false, reasons);
    }
}
