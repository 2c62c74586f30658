package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.ViewConfiguration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgression;
import kotlin.collections.IntIterator;

/**
 * Shared implementation of several small interfaces; {@link #kind} selects the behaviour
 * of the methods that switch on it.
 */
public final class HealthInsightsHelper implements StreamCodec, TypeResolver, ByteArrayCopier, ExtensionMarker, MessageCodec, ValueSupplier, KeyMarshaller, Registry, Mutable, KeyRegistrar, PrimitiveFactory2, Parser {

    public static final HealthInsightsHelper KIND_ONE = new HealthInsightsHelper(1);
    public static final HealthInsightsHelper KIND_TWO = new HealthInsightsHelper(2);
    public static final HealthInsightsHelper KIND_FIVE = new HealthInsightsHelper(5);

    public static HealthDataSource healthDataOrigin() {
        return new HealthDataSource("com.google.android.apps.healthdata", 1);
    }

    /**
     * Returns a note only when the takeEasy setting is on and at least two of the three days
     * ending at after show a warning sign; otherwise null. Missing profile maps are treated as
     * empty, so the signs that rely on them simply never fire.
     */
    public static AdviceNote buildSleepWarning(AppState state, String after) {
        if (!((ReminderSettings) HealthHelperStore.settings.getValue()).takeEasy) {
            return null;
        }
        UserRecord profile = loadUserRecord();
        Map sleepByDate = profile != null ? profile.sleepMinutes : null;
        Map emptyMap = EmptyMaps.EMPTY;
        if (sleepByDate == null) sleepByDate = emptyMap;
        Map restingHr = profile != null ? profile.restingHeartRates : null;
        if (restingHr == null) restingHr = emptyMap;
        Integer restingBaseline = profile != null ? profile.restingHeartRateBaseline : null;
        // The step baseline uses offsets starting 8 days back, so the three days being judged
        // never feed their own baseline.
        IntProgression range = new IntRange(8, 28);
        ArrayList baselineSteps = new ArrayList<>();
        IntIterator it = range.iterator();
        Map stepHistory = state.stepHistory;
        while (it.hasNext()) {
            Integer steps = (Integer) stepHistory.get(JournalUtils.shiftDate(-it.nextInt(), after));
            if (steps != null) baselineSteps.add(steps);
        }
        // Zero-step days are dropped, so a zero count never lowers the baseline.
        ArrayList positiveSteps = new ArrayList<>();
        for (Object steps : baselineSteps) {
            if (((Number) steps).intValue() > 0) positiveSteps.add(steps);
        }
        List sortedSteps = ListUtils.sorted(positiveSteps);
        // A baseline needs at least 7 positive days; it is then the value at index 2 of the sorted
        // counts, not a median or average.
        Integer stepBaseline = sortedSteps.size() >= 7 ? (Integer) PercentilesKt.percentile(2, sortedSteps) : null;
        Iterable checkIns = (Iterable) state.checkIns;
        int capacity = MapUtils.mapCapacity(ListUtils.sizeOrDefault(checkIns, 10));
        // Keyed by date; if two check-ins share a date, the later one in the list wins. The
        // initial capacity is never below 16.
        LinkedHashMap checkByDate = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object checkIn : checkIns) {
            checkByDate.put(((CheckIn2) checkIn).date, checkIn);
        }
        LinkedHashSet flagged = new LinkedHashSet<>();
        int badDays = 0;
        boolean latestBad = false;
        // i = 0 is after itself; 1 and 2 are the two days before it.
        for (int i = 0; i < 3; i++) {
            String day = JournalUtils.shiftDate(-i, after);
            ArrayList reasons = new ArrayList<>();
            CheckIn2 check = (CheckIn2) checkByDate.get(day);
            Integer min = (Integer) sleepByDate.get(day);
            // 1 to 359 minutes counts as short sleep. A missing or zero value falls back to the
            // check-in's "poor" rating, and either path adds the same single reason.
            if (min != null && 1 <= min && min < 360) {
                reasons.add("Short or poor sleep");
            } else if (Intrinsics.areEqual(check != null ? check.sleepQuality : null, "poor")) {
                reasons.add("Short or poor sleep");
            }
            Integer bpm = (Integer) restingHr.get(day);
            // Needs both a reading and a baseline; 5 bpm or more above it triggers, e.g. baseline
            // 58 and reading 63.
            if (bpm != null && restingBaseline != null && bpm - restingBaseline >= 5) {
                reasons.add("Resting heart rate higher than usual");
            }
            // Only energy 1 or 2 counts; 0 and values of 3 or more do not.
            if (check != null && 1 <= check.energy && check.energy < 3)
                reasons.add("Low energy");
            Integer todaySteps = (Integer) stepHistory.get(day);
            // Never applied to day i = 0. The halving is integer division: baseline 5001 gives a
            // limit of 2500, so 2499 steps triggers and 2500 does not. Baselines under 2000 turn
            // the rule off.
            if (i > 0 && stepBaseline != null && todaySteps != null && stepBaseline >= 2000 && todaySteps < stepBaseline / 2)
                reasons.add("Far fewer steps than usual");
            if (!reasons.isEmpty()) {
                badDays++;
                // The target is a LinkedHashSet, so each reason text appears once, in the order
                // first seen.
                ListUtils3.addAllInto(reasons, flagged);
                if (i <= 1)
                    latestBad = true;
            }
        }
        // badDays counts days, not reasons; one day with three reasons is still one day.
        return (badDays >= 2 && latestBad) ? new AdviceNote(ListUtils.toList(flagged), badDays) : null;
    }

    /**
     * Returns headache factors over a 90-day window ending today. Empty unless there are at least
     * 4 distinct headache dates.
     */
    public static List buildInsightCards(AppState state) {
        HealthHelperStore store = HealthHelperStore.INSTANCE;
        UserRecord profile = loadUserRecord();
        Map sleepByDate = profile != null ? profile.sleepMinutes : null;
        if (sleepByDate == null) sleepByDate = EmptyMaps.EMPTY;
        String today = StreakRewards.todayKey();
        Iterable headaches = (Iterable) state.headaches;
        ArrayList headacheDates = new ArrayList<>(ListUtils.sizeOrDefault(headaches, 10));
        for (CycleEntry entry : (Iterable<CycleEntry>) headaches) {
            headacheDates.add(entry.date);
        }
        // The set removes duplicate dates, so several entries on one day count as one headache
        // day.
        Set matched = ListUtils.toSet(headacheDates);
        if (matched.size() < 4) return EmptyLists.EMPTY;
        // Offsets 0 to 89 give the 90-day window, newest first.
        IntProgression range = new IntRange(0, 89);
        ArrayList days = new ArrayList<>(ListUtils.sizeOrDefault(range, 10));
        IntIterator rangeIterator = range.iterator();
        while (rangeIterator.hasNext()) {
            days.add(JournalUtils.shiftDate(-rangeIterator.nextInt(), today));
        }
        Iterable checkIns = (Iterable) state.checkIns;
        int capacity = MapUtils.mapCapacity(ListUtils.sizeOrDefault(checkIns, 10));
        LinkedHashMap checkByDate = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object checkIn : checkIns) {
            checkByDate.put(((CheckIn2) checkIn).date, checkIn);
        }

        ArrayList windowSteps = new ArrayList<>();
        Map stepHistory = state.stepHistory;
        for (Object day : days) {
            Integer it = (Integer) stepHistory.get((String) day);
            if (it != null) windowSteps.add(it);
        }
        ArrayList positiveSteps = new ArrayList<>();
        for (Object element : windowSteps) {
            if (((Number) element).intValue() > 0) positiveSteps.add(element);
        }
        List sortedSteps = ListUtils.sorted(positiveSteps);
        // Same baseline rule as buildSleepWarning, but over the whole window including today.
        Integer stepBaseline = sortedSteps.size() >= 7 ? (Integer) PercentilesKt.percentile(2, sortedSteps) : null;
        Iterable periodStarts = (Iterable) state.periodStarts;
        ArrayList periodDates = new ArrayList<>();
        for (String text : (Iterable<String>) periodStarts) {
            Object parsed;
            // Period start strings that fail to parse are dropped rather than failing the whole
            // calculation.
            try {
                parsed = LocalDate.parse(text);
            } catch (Throwable e) {
                parsed = new Failure(e);
            }
            if (parsed instanceof Failure) {
                parsed = null;
            }
            LocalDate date = (LocalDate) parsed;
            if (date != null) periodDates.add(date);
        }
        Pair[] rules = new Pair[4];
        rules[0] = new Pair("A short or poor night's sleep", new HeadacheFactorPredicate(checkByDate, sleepByDate));
        rules[1] = new Pair("A day with far fewer steps than usual the day before", new HeadacheFactorPredicate(stepHistory, stepBaseline));
        rules[2] = new Pair("A low-mood or low-energy day before", new DayPredicate(checkByDate));
        rules[3] = new Pair("The days around the start of a period", new DayPredicate(periodDates));
        List factorRules = ListUtils.listOf(rules);
        ArrayList factors = new ArrayList<>();
        // Each predicate returns true, false or null. Null means no data for that day, and the day
        // is left out of both counts.
        for (Pair rule : (List<Pair>) factorRules) {
            String label = (String) rule.getFirst();
            Function1 factorDay = (Function1) rule.getSecond();
            ArrayList headacheHits = new ArrayList<>();
            // Headache dates are not limited to the window, while the comparison days are window
            // days without a headache.
            for (String day : (Iterable<String>) matched) {
                Boolean hit = (Boolean) factorDay.invoke(day);
                if (hit != null) headacheHits.add(hit);
            }

            ArrayList otherDays = new ArrayList<>();
            for (Object day : days) {
                if (!matched.contains((String) day)) otherDays.add(day);
            }

            ArrayList otherHits = new ArrayList<>();
            for (String day : (ArrayList<String>) otherDays) {
                Boolean hit = (Boolean) factorDay.invoke(day);
                if (hit != null) otherHits.add(hit);
            }

            // Needs at least 3 headache days and 7 other days with data; otherwise this factor is
            // skipped.
            if (headacheHits.size() >= 3 && otherHits.size() >= 7) {
                int headCount = 0;
                for (Boolean hit : (ArrayList<Boolean>) headacheHits) {
                    if (hit) headCount++;
                }
                // Integer percentage, truncated: 2 of 3 gives 66.
                int headPct = headCount * 100 / headacheHits.size();
                int normalCount = 0;
                for (Boolean hit : (ArrayList<Boolean>) otherHits) {
                    if (hit) normalCount++;
                }
                int normalPct = normalCount * 100 / otherHits.size();
                // Needs at least 2 hits, at least 25%, and at least 1.5 times the rate on other
                // days. For example, 66% vs 40% passes (60 ≤ 66), but 66% vs 45% fails (67.5).
                // With 0% on other days, only the first two conditions matter.
                if (headCount >= 2 && headPct >= 25 && headPct >= normalPct * 1.5) {
                    factors.add(new HeadacheFactor(label, headPct, normalPct));
                }
            }
        }

        return ListUtils.sortedWith(factors, new Comparators(27));
    }

    /**
     * Returns NONE when the moodWatch setting is off. Low mood means 1 or 2. HELP is returned with
     * 8 or more low-mood check-ins in the last 14 days, or 3 or more mood-1 check-ins in the last
     * 7. Otherwise GENTLE is returned with 4 or more low-mood check-ins in the last 7.
     */
    public static MoodLevel assessHelpLevel(AppState state, String after) {
        boolean moodWatch = ((ReminderSettings) HealthHelperStore.settings.getValue()).moodWatch;
        MoodLevel level = MoodLevel.NONE;
        if (moodWatch) {
            IntProgression week = new IntRange(0, 6);
            ArrayList weekDates = new ArrayList<>(ListUtils.sizeOrDefault(week, 10));
            IntIterator weekIterator = week.iterator();
            while (weekIterator.hasNext()) {
                weekDates.add(JournalUtils.shiftDate(-weekIterator.nextInt(), after));
            }
            Set recent7Dates = ListUtils.toSet(weekDates);

            IntProgression fortnight = new IntRange(0, 13);
            ArrayList fortnightDates = new ArrayList<>(ListUtils.sizeOrDefault(fortnight, 10));
            IntIterator fortnightIterator = fortnight.iterator();
            while (fortnightIterator.hasNext()) {
                fortnightDates.add(JournalUtils.shiftDate(-fortnightIterator.nextInt(), after));
            }
            Set recent14Dates = ListUtils.toSet(fortnightDates);

            Iterable checkIns = (Iterable) state.checkIns;
            int lowMoods7 = 0;
            // Counts check-ins, not distinct days, so two check-ins on one date count twice.
            for (CheckIn2 it : (Iterable<CheckIn2>) checkIns) {
                if (recent7Dates.contains(it.date) && 1 <= it.mood && it.mood < 3)
                    lowMoods7++;
            }

            int lowMoods14 = 0;
            for (CheckIn2 it : (Iterable<CheckIn2>) checkIns) {
                if (recent14Dates.contains(it.date) && 1 <= it.mood && it.mood < 3)
                    lowMoods14++;
            }

            int tough7 = 0;
            for (CheckIn2 it : (Iterable<CheckIn2>) checkIns) {
                if (recent7Dates.contains(it.date) && it.mood == 1)
                    tough7++;
            }

            // HELP takes priority; GENTLE is only considered when neither HELP threshold is met.
            if (lowMoods14 < 8 && tough7 < 3) {
                if (lowMoods7 >= 4) {
                    level = MoodLevel.GENTLE;
                }
            } else {
                level = MoodLevel.HELP;
            }
        }
        return level;
    }

    /**
     * Combines generated correlation insights with two fixed comparisons (sleep after morning
     * walks, energy after program workouts) and returns them sorted together.
     */
    public static List buildCorrelationInsights(AppState state) {
        List checkIns = state.checkIns;
        Iterable checkInIterable = (Iterable) checkIns;
        ArrayList allDates = new ArrayList<>(ListUtils.sizeOrDefault(checkInIterable, 10));
        for (CheckIn2 it : (Iterable<CheckIn2>) checkInIterable) {
            allDates.add(it.date);
        }

        UserProfile u = state.user;
        int dailyStepGoal = u.stepGoal;
        Object factorOptions = JournalUtils.factorOptions;
        Iterable eventEntries = (Iterable) state.eventDates;
        ArrayList eventDateList = new ArrayList<>(ListUtils.sizeOrDefault(eventEntries, 10));
        for (DayEntry2 it : (Iterable<DayEntry2>) eventEntries) {
            eventDateList.add(it.date);
        }

        Set walkingDates = ListUtils.toSet(eventDateList);
        Iterable sanctuaryLog = (Iterable) state.sanctuaryLog;
        ArrayList sanctuaryDates = new ArrayList<>(ListUtils.sizeOrDefault(sanctuaryLog, 10));
        for (Pair it : (Iterable<Pair>) sanctuaryLog) {
            sanctuaryDates.add((String) it.getFirst());
        }

        Set prayedDates = ListUtils.toSet(sanctuaryDates);
        int capacity = MapUtils.mapCapacity(ListUtils.sizeOrDefault(allDates, 10));
        // One entry per distinct check-in date. A missing step count gives 0 steps and a null
        // goalMet, so "no data" stays distinct from "goal missed".
        LinkedHashMap dayData = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        Map stepHistory = state.stepHistory;
        for (Object element : allDates) {
            String day = (String) element;
            Integer steps = (Integer) stepHistory.get(day);
            boolean exercised = state.activeDays.contains(day);
            int stepCount = steps != null ? steps : 0;
            Boolean goalMet = steps != null ? steps >= dailyStepGoal : null;
            boolean walked = walkingDates.contains(day);
            boolean prayed = prayedDates.contains(day);
            dayData.put(element, new DaySignals(exercised, stepCount, goalMet, walked, prayed));
        }

        LinkedHashMap dayData2 = new LinkedHashMap<>(MapUtils.mapCapacity(dayData.size()));
        Set programDates = state.programDates;
        for (Map.Entry entry : (Set<Map.Entry>) dayData.entrySet()) {
            Object key = entry.getKey();
            String day = (String) entry.getKey();
            DaySignals signals = (DaySignals) entry.getValue();
            // A program date forces the fourth flag to true, the same slot that holds walked.
            if (programDates.contains(day)) {
                signals = new DaySignals(signals.exercised, signals.steps, signals.goalMet, true, signals.prayed);
            }
            dayData2.put(key, signals);
        }

        ZoneId zone = ZoneId.systemDefault();
        ArrayList morningWalkDates = new ArrayList<>();
        for (WalkRecord walk : (Iterable<WalkRecord>) state.walkRecords) {
            // Uses the device's current time zone. A walk counts as morning when it starts before
            // 12:00 local time and its duration is at least 600.
            LocalDateTime start = LocalDateTime.ofInstant(Instant.ofEpochMilli(walk.startMillis), zone);
            String it = (start.getHour() < 12 && walk.duration >= 600) ? start.toLocalDate().toString() : null;
            if (it != null) morningWalkDates.add(it);
        }

        Set morningDates = ListUtils.toSet(morningWalkDates);
        LinkedHashMap activeSteps = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) stepHistory.entrySet()) {
            // Only dates with a positive step count count as active days below.
            if (((Number) entry.getValue()).intValue() > 0) activeSteps.put(entry.getKey(), entry.getValue());
        }
        Set activeDates = activeSteps.keySet();
        boolean aiOn = u.aiAccess.isEnabled();
        CyclePhase energy = CyclePhase.ENERGY;
        List genuine;
        // With fewer than 6 check-ins, only the two fixed comparisons can produce insights.
        if (checkIns.size() < 6) {
            genuine = EmptyLists.EMPTY;
        } else {
            ArrayList found = new ArrayList<>();
            // Only the label changes with aiAccess; the flag being checked is the same.
            String practiceLabel = aiOn ? "you prayed" : "you did a daily practice";
            CyclePhase peace = CyclePhase.PEACE;
            CyclePhase mood = CyclePhase.MOOD;
            JournalUtils.collectInsights(checkIns, 3, 0.4, found, practiceLabel, "you didn't", ListUtils.listOf(new CyclePhase[]{peace, mood}), new FactorPredicate(dayData2, 1));
            JournalUtils.collectInsights(checkIns, 3, 0.4, found, "you hit your step goal", "you didn't", ListUtils.listOf(new CyclePhase[]{energy, mood}), new FactorPredicate(dayData2, 2));
            CyclePhase clarity = CyclePhase.CLARITY;
            JournalUtils.collectInsights(checkIns, 3, 0.4, found, "you worked out", "you rested", ListUtils.listOf(new CyclePhase[]{energy, mood, clarity}), new FactorPredicate(dayData2, 3));
            JournalUtils.collectInsights(checkIns, 3, 0.4, found, aiOn ? "you used Sanctuary" : "you did a calm session", "you didn't",
                    Collections.singletonList(peace), new FactorPredicate(dayData2, 4));
            JournalUtils.collectInsights(checkIns, 3, 0.4, found, "you slept well", "you slept poorly", ListUtils.listOf(new CyclePhase[]{energy, clarity, mood}), new CauseRule(1));
            JournalUtils.collectInsights(checkIns, 3, 0.4, found, "you wrote a gratitude", "you didn't", ListUtils.listOf(new CyclePhase[]{mood, peace}), new CauseRule(2));
            ArrayList allTags = new ArrayList<>();
            for (CheckIn2 it : (Iterable<CheckIn2>) checkInIterable) {
                ListUtils3.addAllInto((Iterable) it.tags, allTags);
            }
            // Counts every occurrence, so a tag listed twice on one check-in counts twice. A tag
            // needs a count of at least 3.
            Map tagCounts = GroupCounts.eachCount(new ListGrouping(4, allTags));
            LinkedHashMap frequentTags = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) tagCounts.entrySet()) {
                if (((Number) entry.getValue()).intValue() >= 3) {
                    frequentTags.put(entry.getKey(), entry.getValue());
                }
            }
            for (String tag : (Set<String>) frequentTags.keySet()) {
                ArrayList withTag = new ArrayList<>();
                for (Object checkIn : checkInIterable) {
                    if (((CheckIn2) checkIn).tags.contains(tag)) withTag.add(checkIn);
                }
                ArrayList withoutTag = new ArrayList<>();
                for (Object checkIn : checkInIterable) {
                    if (!((CheckIn2) checkIn).tags.contains(tag)) withoutTag.add(checkIn);
                }
                // A tag present on nearly every check-in is skipped until at least 3 check-ins
                // lack it.
                if (withoutTag.size() >= 3) {
                    CyclePhase[] phases = CyclePhase.values();
                    ArrayList deltas = new ArrayList<>(phases.length);
                    for (CyclePhase phase : phases) {
                        Double delta = JournalUtils.averageScore(withTag, phase) - JournalUtils.averageScore(withoutTag, phase);
                        deltas.add(new Pair(phase, delta));
                    }
                    // pick the metric with the lowest difference
                    Iterator deltaIterator = deltas.iterator();
                    Object lowest;
                    if (!deltaIterator.hasNext()) {
                        lowest = null;
                    } else {
                        lowest = deltaIterator.next();
                        if (deltaIterator.hasNext()) {
                            double lowestValue = ((Number) ((Pair) lowest).getSecond()).doubleValue();
                            do {
                                Object candidate = deltaIterator.next();
                                double candidateValue = ((Number) ((Pair) candidate).getSecond()).doubleValue();
                                // Only a strictly smaller value replaces the current pick, so ties
                                // keep the earlier phase in CyclePhase.values() order.
                                if (Double.compare(lowestValue, candidateValue) > 0) {
                                    lowestValue = candidateValue;
                                    lowest = candidate;
                                }
                            } while (deltaIterator.hasNext());
                        }
                    }
                    Pair worst = (Pair) lowest;
                    if (worst != null) {
                        Number delta = (Number) worst.getSecond();
                        // Only a drop of 0.4 or more on tagged days is reported; a positive
                        // difference never produces a tag insight.
                        if (delta.doubleValue() <= -0.4) {
                            // Locale.ROOT keeps lower-casing independent of the device language,
                            // e.g. of the Turkish dotted and dotless i.
                            Locale locale = Locale.ROOT;
                            String tagText = JournalUtils.tagLabel(tag).toLowerCase(locale);
                            CyclePhase phase = (CyclePhase) worst.getFirst();
                            String phaseIcon = phase.icon;
                            String phaseName = phase.label.toLowerCase(locale);
                            String withAverage = JournalUtils.formatScore(JournalUtils.averageScore(withTag, phase));
                            String withoutAverage = JournalUtils.formatScore(JournalUtils.averageScore(withoutTag, phase));
                            int withCount = withTag.size();
                            int withoutCount = withoutTag.size();
                            StringBuilder builder = VectorPathHelpers.concatFiveStrings(phaseIcon, " On days you noted \u201c", tagText, "\u201d, your ", phaseName);
                            ButtonFactory.joinFour(builder, " averages ", withAverage, " vs ", withoutAverage);
                            String text = builder.append(" otherwise (").append(withCount).append(" vs ").append(withoutCount)
                                    .append(" days).").toString();
                            found.add(new CorrelationInsight(text, phase, delta.doubleValue(), withTag.size(), withoutTag.size()));
                        }
                    }
                }
            }
            genuine = ListUtils.sortedWith(found, new RecordComparator(20));
        }
        Collection genuineInsights = (Collection) genuine;
        HealthHelperStore store = HealthHelperStore.INSTANCE;
        ArrayList extra = new ArrayList<>();

        // sleep rating of each night whose previous day had steps or a morning walk
        ArrayList sleepRatings = new ArrayList<>();
        for (CheckIn2 checkIn : (Iterable<CheckIn2>) checkInIterable) {
            String quality = checkIn.sleepQuality;
            Double rating;
            // A String switch on null throws NullPointerException, so every check-in must carry a
            // non-null sleepQuality. Values other than the three listed are left out.
            switch (quality) {
                case "great":
                    rating = 3.0;
                    break;
                case "okay":
                    rating = 2.0;
                    break;
                case "poor":
                    rating = 1.0;
                    break;
                default:
                    rating = null;
                    break;
            }
            Pair pair;
            if (rating != null) {
                String dayBefore = JournalUtils.shiftDate(-1, checkIn.date);
                // A night is only compared when the day before had positive steps or a morning
                // walk. The flag records which of the two groups it falls in.
                if (activeDates.contains(dayBefore) || morningDates.contains(dayBefore)) {
                    Boolean walkedBefore = morningDates.contains(dayBefore);
                    pair = new Pair(walkedBefore, rating);
                } else {
                    pair = null;
                }
            } else {
                pair = null;
            }
            if (pair != null) sleepRatings.add(pair);
        }
        ArrayList afterWalkPairs = new ArrayList<>();
        for (Object pair : sleepRatings) {
            if ((Boolean) ((Pair) pair).getFirst()) afterWalkPairs.add(pair);
        }
        ArrayList afterWalk = new ArrayList<>(ListUtils.sizeOrDefault(afterWalkPairs, 10));
        for (Pair pair : (ArrayList<Pair>) afterWalkPairs) {
            afterWalk.add(Double.valueOf(((Number) pair.getSecond()).doubleValue()));
        }
        ArrayList withoutWalkPairs = new ArrayList<>();
        for (Object pair : sleepRatings) {
            if (!(Boolean) ((Pair) pair).getFirst()) withoutWalkPairs.add(pair);
        }
        ArrayList withoutWalk = new ArrayList<>(ListUtils.sizeOrDefault(withoutWalkPairs, 10));
        for (Pair pair : (ArrayList<Pair>) withoutWalkPairs) {
            withoutWalk.add(Double.valueOf(((Number) pair.getSecond()).doubleValue()));
        }
        if (afterWalk.size() >= 3 && withoutWalk.size() >= 3) {
            double walkAverage = ListUtils.average(afterWalk);
            double otherAverage = ListUtils.average(withoutWalk);
            int greatAfterWalk = 0;
            for (Number rating : (ArrayList<Number>) afterWalk) {
                if (rating.doubleValue() >= 3.0) greatAfterWalk++;
            }
            // Truncated percentages: ratings 3, 3, 2 give 66% great.
            int walkGreatPct = greatAfterWalk * 100 / afterWalk.size();
            int greatOther = 0;
            for (Number rating : (ArrayList<Number>) withoutWalk) {
                if (rating.doubleValue() >= 3.0) greatOther++;
            }
            int otherGreatPct = greatOther * 100 / withoutWalk.size();
            double difference = walkAverage - otherAverage;
            // Example: after-walk ratings 3, 3, 2 average 2.67 and others 2, 2, 1 average 1.67.
            // The difference of 1.0 clears 0.35, and its sign picks the wording.
            if (Math.abs(difference) >= 0.35) {
                String text;
                if (walkAverage > otherAverage) {
                    text = VectorPathHelpers.concatStringIntMix("\ud83c\udf19 You rate your sleep \"great\" ", walkGreatPct,
                            "% of the time after a walk before noon, and ", otherGreatPct, "% after days without one (")
                            .append(afterWalk.size()).append(" vs ").append(withoutWalk.size()).append(" nights).").toString();
                } else {
                    text = StringHelpers.concat("\ud83c\udf19 Your sleep has been rated a little lower after morning walks (", walkGreatPct,
                            "% \"great\" vs ", otherGreatPct, "%). Try walking later in the day and see.");
                }
                extra.add(new CorrelationInsight(text, energy, difference, afterWalk.size(), withoutWalk.size()));
            }
        }

        // energy the day after a program workout compared with other active days
        ArrayList energyPairs = new ArrayList<>();
        for (CheckIn2 checkIn : (Iterable<CheckIn2>) checkInIterable) {
            String dayBefore = JournalUtils.shiftDate(-1, checkIn.date);
            int energyLevel = checkIn.energy;
            Pair pair;
            // Energy must be 1 to 5 and the day before must have positive steps. Grouping is by
            // whether that day was a program day.
            if (1 <= energyLevel && energyLevel < 6 && activeDates.contains(dayBefore)) {
                Boolean workedOut = programDates.contains(dayBefore);
                Double value = (double) energyLevel;
                pair = new Pair(workedOut, value);
            } else {
                pair = null;
            }
            if (pair != null) energyPairs.add(pair);
        }
        ArrayList afterWorkoutPairs = new ArrayList<>();
        for (Object pair : energyPairs) {
            if ((Boolean) ((Pair) pair).getFirst()) afterWorkoutPairs.add(pair);
        }
        ArrayList afterWorkout = new ArrayList<>(ListUtils.sizeOrDefault(afterWorkoutPairs, 10));
        for (Pair pair : (ArrayList<Pair>) afterWorkoutPairs) {
            afterWorkout.add(Double.valueOf(((Number) pair.getSecond()).doubleValue()));
        }
        ArrayList otherDayPairs = new ArrayList<>();
        for (Object pair : energyPairs) {
            if (!(Boolean) ((Pair) pair).getFirst()) otherDayPairs.add(pair);
        }
        ArrayList otherDays = new ArrayList<>(ListUtils.sizeOrDefault(otherDayPairs, 10));
        for (Pair pair : (ArrayList<Pair>) otherDayPairs) {
            otherDays.add(Double.valueOf(((Number) pair.getSecond()).doubleValue()));
        }
        if (afterWorkout.size() >= 3 && otherDays.size() >= 3 && Math.abs(ListUtils.average(afterWorkout) - ListUtils.average(otherDays)) >= 0.4) {
            double workoutAverage = ListUtils.average(afterWorkout);
            double otherAverage = ListUtils.average(otherDays);
            // Locale.US fixes the decimal point, so 3.46 prints as "3.5" on every device.
            Locale locale = Locale.US;
            String workoutText = String.format(locale, "%.1f", workoutAverage);
            String otherText = String.format(locale, "%.1f", otherAverage);
            String text = VectorPathHelpers.concatFiveStrings("\u26a1 The day after a program workout your energy averages ", workoutText, ", vs ", otherText,
                    " otherwise (").append(afterWorkout.size()).append(" vs ").append(otherDays.size()).append(" days).").toString();
            extra.add(new CorrelationInsight(text, energy, workoutAverage - otherAverage, afterWorkout.size(), otherDays.size()));
        }
        return ListUtils.sortedWith(ListUtils.plus(extra, genuineInsights), new ComparatorFactory2(1));
    }

    /**
     * Writes a PNG to Pictures/AlvaLio through MediaStore and reports success. Below API 29 it
     * returns false, since RELATIVE_PATH and IS_PENDING exist only from that level. Any exception
     * also gives false.
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap results, ShareContent quote) {
        if (Build.VERSION.SDK_INT < 29) return false;
        try {
            ContentValues values = new ContentValues();
            // Keeps letters, digits, spaces and colons; then every colon in the name becomes a
            // hyphen, so a title "Psalm 23:1!" appears as "Psalm 23-1".
            String title = Pattern.compile("[^A-Za-z0-9 :]").matcher(quote.title).replaceAll("");
            values.put("_display_name", TextOps.replace("AlvaLio " + title + " " + System.currentTimeMillis() + ".png", ":", "-"));
            values.put("mime_type", "image/png");
            values.put("relative_path", "Pictures/AlvaLio");
            // IS_PENDING = 1 keeps the item hidden from other apps until it is reset to 0 after
            // writing.
            values.put("is_pending", Integer.valueOf(1));

            ContentResolver resolver = context.getContentResolver();

            Uri item = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (item == null) return false;

            OutputStream os = resolver.openOutputStream(item);
            if (os == null) {
                // Removes the inserted row so a failed open leaves no empty entry behind.
                resolver.delete(item, null, null);
                return false;
            }

            try {
                results.compress(Bitmap.CompressFormat.PNG, 100, os);
            } catch (Throwable t) {
                // Closes with the original error attached, then rethrows; the outer catch turns it
                // into false.
                kotlin.io.CloseableKt.closeFinally(os, t);
                throw t;
            }
            kotlin.io.CloseableKt.closeFinally(os, null);
            // Only is_pending is sent in the update; the other columns stay as inserted.
            values.clear();
            values.put("is_pending", Integer.valueOf(0));
            resolver.update(item, values, null, null);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Null when reading the state throws or when the state itself is null.
     */
    public static UserRecord loadUserRecord() {
        Object state;
        try {
            state = ((BillingState) HealthSyncRepository.publicState.getValue()).state;
        } catch (Throwable e) {
            state = new Failure(e);
        }
        return (UserRecord) (state instanceof Failure ? null : state);
    }

    /**
     * Writes a PNG into cache/share and returns the file. Files in that folder older than an hour
     * (3,600,000 ms) are deleted first, and failed deletes are ignored. Throws
     * FileNotFoundException if the output cannot be opened.
     */
    public static File saveShareImage(Context context, Bitmap results) throws FileNotFoundException {
        File dir = new File(context.getCacheDir(), "share");
        dir.mkdirs();
        long now = System.currentTimeMillis();

        // listFiles returns null when the folder cannot be read, and cleanup is then skipped.
        File[] listFiles = dir.listFiles();
        if (listFiles != null) {
            // share images older than an hour are removed
            ArrayList stale = new ArrayList<>();
            for (File file : listFiles) {
                if (now - file.lastModified() > 3600000L) {
                    stale.add(file);
                }
            }
            for (File f : (ArrayList<File>) stale) {
                f.delete();
            }
        }

        File out = new File(dir, ComposeUtils.concatWithLong(now, "verse_", ".png"));
        FileOutputStream os = new FileOutputStream(out);
        try {
            results.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (Throwable t) {
            kotlin.io.CloseableKt.closeFinally(os, t);
            throw t;
        }
        kotlin.io.CloseableKt.closeFinally(os, null);
        return out;
    }

    public final int kind;

    @Override
    public MetadataBuilder getPrimitive(KeyFormatParams key) throws GeneralSecurityException {
        switch (this.kind) {
            case 25: {
                StepTrustHelper kindFive_chachaA = StepTrustHelper.kindFive;
                ChaChaParams chaChaKeyFormat = (ChaChaParams) key;
                ForwardingBase chaChaKey = ChaChaKeyProto.newBuilder();
                byte[] chaChaKeyBytes = chaChaKeyFormat.keyBytes.toByteArray(kindFive_chachaA);
                LiteralProtoBytes data_chacha = ProtoBytes.copyOf(chaChaKeyBytes, 0, chaChaKeyBytes.length);
                // The builder must be made mutable before each direct write to its message; the
                // ECIES branch repeats the call before every setter for the same reason.
                chaChaKey.ensureMutable();
                ChaChaKeyProto.setKey((ChaChaKeyProto) chaChaKey.message, data_chacha);
                ChaChaKeyProto chaChaProto = (ChaChaKeyProto) chaChaKey.build();
                return MetadataBuilder.build("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", chaChaProto.getValue(), Variant.SYMMETRIC,
                        OutputPrefixes.create(chaChaKeyFormat.parameters.variant), chaChaKeyFormat.idRequirement);
            }
            default: {
                StepTrustHelper kindFive_eciesA = StepTrustHelper.kindFive;
                EciesParams eciesKeyFormat = (EciesParams) key;
                ForwardingBase eciesKey = EciesPrivateKeyProto.newBuilder();
                eciesKey.ensureMutable();
                EciesPrivateKeyProto.clearPublicKey((EciesPrivateKeyProto) eciesKey.message);
                SyncRecord pointProto = EcUtil.toProto(eciesKeyFormat.publicKey);
                eciesKey.ensureMutable();
                EciesPrivateKeyProto.setPublicKey((EciesPrivateKeyProto) eciesKey.message, pointProto);
                EciesCurveParams curveParams = eciesKeyFormat.publicKey.parameters;
                // With curve NONE the private key is stored as its raw bytes; otherwise the
                // private value is encoded to exactly the curve's coordinate size.
                if (curveParams.curve.equals(NistCurve.NONE)) {
                    byte[] rawPrivateKeyBytes = eciesKeyFormat.privateKeyBytes.toByteArray(kindFive_eciesA);
                    LiteralProtoBytes data_ecies_raw = ProtoBytes.copyOf(rawPrivateKeyBytes, 0, rawPrivateKeyBytes.length);
                    eciesKey.ensureMutable();
                    EciesPrivateKeyProto.setKeyValue((EciesPrivateKeyProto) eciesKey.message, data_ecies_raw);
                } else {
                    int coordinateSize = EcUtil.getCoordinateSize(curveParams.curve);
                    byte[] privateKeyBytes = BigIntegerUtil.toBytes((BigInteger) eciesKeyFormat.privateValue.value, coordinateSize);
                    LiteralProtoBytes data_ecies_priv = ProtoBytes.copyOf(privateKeyBytes, 0, privateKeyBytes.length);
                    eciesKey.ensureMutable();
                    EciesPrivateKeyProto.setKeyValue((EciesPrivateKeyProto) eciesKey.message, data_ecies_priv);
                }
                EciesPrivateKeyProto eciesProto = (EciesPrivateKeyProto) eciesKey.build();
                return MetadataBuilder.build("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey", eciesProto.getValue(), Variant.ASYMMETRIC_PRIVATE,
                        EcUtil.getPointFormat(curveParams.pointFormat), eciesKeyFormat.getIdRequirement());
            }
        }
    }

    @Override
    public Object createPrimitive(KeyFormatParams kSerElement) throws GeneralSecurityException {
        switch (this.kind) {
            case 22: {
                KmsEnvelopeAeadKeyProto select = (KmsEnvelopeAeadKeyProto) kSerElement;
                KmsEnvelopeParameters parameters_envelope = select.parameters;
                String keyUri_envelope = parameters_envelope.keyUri;
                DekParameters dekTemplate_envelope = parameters_envelope.dekParameters;
                RemoteAead remoteAead_envelope = KmsClientRegistry.lookup(keyUri_envelope).getAead(keyUri_envelope);
                byte[] aad_envelope = EnvelopeAead.EMPTY_AAD;
                Payload2 dekTemplateProto_envelope;
                try {
                    // A malformed DEK template surfaces as GeneralSecurityException, the only
                    // checked exception this method declares.
                    dekTemplateProto_envelope = Payload2.parseFrom(KeyTemplateParser.toProto(dekTemplate_envelope), ProtoRegistry.EMPTY);
                } catch (ProtoParseException e_envelope) {
                    throw new GeneralSecurityException(e_envelope);
                }
                EnvelopeAead envelopeAead = new EnvelopeAead(dekTemplateProto_envelope, remoteAead_envelope);
                return new PrefixedAead(envelopeAead, select.outputPrefix.value());
            }
            default: {
                LegacyProtoKey legacyKey = (LegacyProtoKey) kSerElement;
                StepTrustHelper access = StepTrustHelper.kindFive;
                MetadataBuilder serialization = legacyKey.serialization;
                LegacyProtoKey.checkAccess(serialization, access);
                ProtoKeyData keyData = (ProtoKeyData) PrimitiveRegistry.GLOBAL.parserFor(ProtoKeyData.class, (String) serialization.typeUrl)
                        .parse((ProtoBytes) serialization.value);
                PrefixType prefixType = (PrefixType) serialization.prefixType;
                PrefixUtil.validate(prefixType);
                PrefixUtil.forType(prefixType, (Integer) legacyKey.serialization.idRequirement).build();
                return new NoOpPrimitive();
            }
        }
    }

    @Override
    public Object getPrimitiveOf(AuthListener str, Class cls) throws GeneralSecurityException {
        // Only AesKeyProto is supported; any other class is rejected.
        if (cls != AesKeyProto.class) {
            throw new GeneralSecurityException("AeadConfigurationV1 can only create AEADs");
        }
        return cls.cast(Aes256Primitive.create(str, new ProtoHelper(21)));
    }

    @Override
    public String getEmptyName() {
        return null;
    }

    @Override
    public byte[] copyFrom(byte[] bArr, int i, int i2) {
        byte[] bArr2 = new byte[i2];
        System.arraycopy(bArr, i, bArr2, 0, i2);
        return bArr2;
    }

    @Override
    public Object get() {
        // kind 8 returns the shared default dispatcher; other kinds get a new SimpleProducer on
        // every call.
        switch (this.kind) {
            case 8: {
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                NullChecks.requireNonNull(dispatcher);
                return dispatcher;
            }
            default:
                return new SimpleProducer();
        }
    }

    @Override
    public KeyFormatParams parsePublicKey(MetadataBuilder format) throws GeneralSecurityException {
        // A wrong type URL throws IllegalArgumentException, not GeneralSecurityException. Only
        // version 0 keys pass, and proto parse errors are rethrown without the original cause.
        String string = (String) format.typeUrl;
        if (!string.equals("type.googleapis.com/google.crypto.tink.HpkePublicKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to HpkeProtoSerialization.parsePublicKey: " + string);
        }
        try {
            HpkePublicKeyProto hpkePublicKeyProto = HpkePublicKeyProto.parseFrom((ProtoBytes) format.value, ProtoRegistry.EMPTY);
            if (hpkePublicKeyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            HpkeParams create = HpkeProtoConverter.getParams((PrefixType) format.prefixType, hpkePublicKeyProto.getParams());
            return HpkePublicKeyFactory.create(create, HpkeProtoConverter.getPublicKeyBytes(create.kem, hpkePublicKeyProto.getPublicKey().toByteArray()), (Integer) format.idRequirement);
        } catch (ProtoParseException e) {
            throw new GeneralSecurityException("Parsing HpkePublicKey failed");
        }
    }

    @Override
    public InputStream wrapInput(MessageInputStream input) {
        // Pass-through, matching the "identity" encoding reported below.
        return input;
    }

    @Override
    public MessageSchemaInfo resolveAdapter(Class cls) {
        if (!ProtoMessage.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException("Unsupported message type: ".concat(cls.getName()));
        }
        try {
            return (MessageSchemaInfo) ProtoMessage.getFactory(cls.asSubclass(ProtoMessage.class)).create(3);
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for ".concat(cls.getName()), e);
        }
    }

    @Override
    public void onValues(int i, float[] fArr) {
    }

    @Override
    public void onSettings(GlCipherProgram program) {
    }

    @Override
    public ProbeResult probeAccess(Context context, String str, ConfigIntReader configIntReader) {
        // Both branches set status 1 when available and -1 when installed. kind 23 checks
        // availability first and the default checks installation first, so when both are nonzero
        // they give opposite results. The status stays at its default when both are zero.
        switch (this.kind) {
            case 23: {
                ProbeResult response = new ProbeResult();
                if ((response.available = configIntReader.readConfigInt(context, str, true)) != 0) {
                    response.status = 1;
                } else if ((response.installed = configIntReader.readConfigValue(context, str)) != 0) {
                    response.status = -1;
                }
                return response;
            }
            default: {
                ProbeResult response = new ProbeResult();
                if ((response.installed = configIntReader.readConfigValue(context, str)) != 0) {
                    response.status = -1;
                } else if ((response.available = configIntReader.readConfigInt(context, str, true)) != 0) {
                    response.status = 1;
                }
                return response;
            }
        }
    }

    @Override
    public void onNoOp() {
    }

    @Override
    public RateConfig parseSettings(FontInfoHolder storage, JSONObject object) throws JSONException {
        // Missing keys take defaults: cache 3600 s, 10 uploads per minute, backoff base 1.2, step
        // 60 s, and 8 custom exception events. "features" is required, and getJSONObject throws
        // JSONException without it.
        JSONObject jSONObject = object;
        jSONObject.optInt("settings_version", 0);
        int optInt2 = jSONObject.optInt("cache_duration", 3600);
        double optDouble = jSONObject.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double optDouble2 = jSONObject.optDouble("on_demand_backoff_base", 1.2d);
        int optInt3 = jSONObject.optInt("on_demand_backoff_step_duration_seconds", 60);
        GlCipherProgram session;
        if (jSONObject.has("session")) {
            session = new GlCipherProgram(jSONObject.getJSONObject("session").optInt("max_custom_exception_events", 8), 2, (byte) 0);
        } else {
            session = new GlCipherProgram(new JSONObject().optInt("max_custom_exception_events", 8), 2, (byte) 0);
        }
        JSONObject jSONObject2 = jSONObject.getJSONObject("features");
        FeatureFlags featureFlags = new FeatureFlags(jSONObject2.optBoolean("collect_reports", true), jSONObject2.optBoolean("collect_anrs", false), jSONObject2.optBoolean("collect_build_ids", false));
        // expires_at wins when present. Otherwise the value is now plus cache_duration in
        // milliseconds, widened to long before multiplying so large values cannot overflow int;
        // 3600 gives now + 3,600,000.
        return new RateConfig(jSONObject.has("expires_at") ? jSONObject.optLong("expires_at") : (((long) optInt2) * 1000) + System.currentTimeMillis(), session, featureFlags, optDouble, optDouble2, optInt3);
    }

    @Override
    public OutputStream wrapOutput(MessageOutputStream output) {
        return output;
    }

    @Override
    public String getMessageEncoding() {
        return "identity";
    }

    /**
     * Order of priority: recent rough days, then the menstrual phase, then a period due soon, then
     * stronger in the follicular or ovulation phase. Otherwise it returns NORMAL with a null
     * message. The sleep check always uses today's date.
     */
    public Pair buildCycleAdvice(ProgramPlan plan, AppState state) {
        Object exercises = WorkoutCatalog.exercises;
        UserProfile user = state.user;
        Gender gender = user.gender;
        boolean onCycle = false;
        // Counts as on cycle only for female users in the cycling stage with at least one period
        // start recorded.
        if (gender == Gender.FEMALE && user.activityType == MenopauseStage.CYCLING && !((Collection) state.periodStarts).isEmpty())
            onCycle = true;

        List routes = CareSignals.routes;
        int cycleLength = state.user.cycleLength;
        boolean nearPeriod = CareSignals.nearPeriod(state.currentCycleDay, cycleLength);
        boolean recovering = buildSleepWarning(state, StreakRewards.todayKey()) != null;
        PlanIntensity lighter = PlanIntensity.LIGHTER;
        Pair advice;
        if (recovering) {
            advice = new Pair(lighter, "Lighter today: your last few days look rough, so go easy.");
        } else {
            CyclePhase3 phase = state.cyclePhase;
            if (onCycle && phase == CyclePhase3.MENSTRUAL) {
                advice = new Pair(lighter, "Lighter today for your period. Move gently and stop if it hurts.");
            } else if (onCycle && nearPeriod) {
                advice = new Pair(lighter, "Lighter today: your period is due soon, when energy often dips.");
            } else {
                // Postpartum plans never get the stronger suggestion.
                if (onCycle && plan.category != ProgramCategory.POSTPARTUM && (phase == CyclePhase3.FOLLICULAR || phase == CyclePhase3.OVULATION)) {
                    return new Pair(PlanIntensity.STRONGER, "A little stronger today: this part of your cycle is often your strongest.");
                }
                advice = new Pair(PlanIntensity.NORMAL, null);
            }
        }
        return advice;
    }

    /**
     * The set must be empty; any element makes the constructor throw.
     */
    public HealthInsightsHelper(Set set) {
        this.kind = 0;
        new HashMap<>();
        new HashMap<>();
        Iterator iterator = set.iterator();
        if (iterator.hasNext()) {
            throw StringHelpers.unexpectedElement(iterator);
        }
    }

    public HealthInsightsHelper(Context context, Transformer3 function0) {
        this.kind = 19;
        ViewConfiguration.get(context).getScaledTouchSlop();
        new GestureDetector(context, new GestureListener(this));
    }

    @Override
    public boolean supports(Class cls) {
        return ProtoMessage.class.isAssignableFrom(cls);
    }

    public HealthInsightsHelper(int kind) {
        this.kind = kind;
    }

}
