/*
 * Turns the app's stored state into a weekly report made of up to four content cards, a list of
 * habit insights and one advice line. buildReport first gathers steps, workout dates, sleep
 * minutes, check-ins, calm readings and breathing readings into a WeekStats. It then derives three
 * lists of day keys from the week key: this week, the week before, and a 28-day span. Each card
 * section reads those keys and adds its card only if it produced at least one line. Some filtered
 * lists built for the cards, namely the week's steps, valid sleep nights and check-ins, are reused
 * at the end to choose the advice.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static code, and the abstract modifier keeps it from being instantiated.
 */
public abstract class WeeklyReportBuilder {

    /**
     * Returns a report whose cards always come in the fixed order Body, Sleep, Mind, then Faith or
     * Peace, and a card is left out when it has no lines; the list argument is handed to WeekStats
     * unchanged.
     */
    public static final WeeklyReport buildReport(AppState state, List list) {
        String todayKey = StreakRewards.todayKey();
        UserProfile user = state.user;
        boolean faithEnabled = user.contentMode.isFaith();
        String stepsKey = StreakRewards.todayKey();
        Integer todaySteps = state.todaySteps;
        Map stepHistory = state.stepHistory;
        Map stepsByDayInput;
        // Today's live count is laid over the stored history and replaces any saved value for
        // today. Copying into a new LinkedHashMap leaves the state's own map as it was, and an
        // empty history needs only a one-entry map.
        if (stepHistory.isEmpty()) {
            stepsByDayInput = Collections.singletonMap(stepsKey, todaySteps);
        } else {
            AbstractMap merged = new LinkedHashMap<>(stepHistory);
            merged.put(stepsKey, todaySteps);
            stepsByDayInput = merged;
        }
        Iterable workouts = (Iterable) state.coachLog;
        int workoutCapacity = ListUtils.collectionSizeOrDefault(workouts, 10);
        ArrayList workoutKeys = new ArrayList<>(workoutCapacity);
        // Only the dates are kept. Turning them into a set means two workouts on the same day
        // count as a single workout day later on.
        for (WorkoutLog entry : (Iterable<WorkoutLog>) workouts) {
            workoutKeys.add(entry.date);
        }
        Set workoutDaySet = CollectionOps.toSet(workoutKeys);
        BillingAccount insights = SleepInsights.getWearableInsights(state);
        Map sleepMetrics;
        // A missing insights object or a missing sleep map both fall back to an empty map, so the
        // sleep lookups below simply find no nights.
        if (insights == null || (sleepMetrics = insights.sleepByDay) == null) {
            sleepMetrics = kotlin.collections.MapsKt.emptyMap();
        }
        List breathInput = state.breathReadings;
        int prayerStreakDays = state.prayerStreakDays;
        int userStepGoal = user.stepGoal;
        List checkInInput = state.checkIns;
        Set sleepListenDays = state.sleepListenDays;
        Set morningLightInput = state.morningLightDays;
        List calmInput = state.calmChecks;
        WeekStats week = new WeekStats(todayKey, faithEnabled, userStepGoal, stepsByDayInput, checkInInput,
                workoutDaySet, sleepMetrics, list, sleepListenDays, morningLightInput, calmInput, breathInput,
                prayerStreakDays);
        String weekKey = week.weekKey;
        // These key lists drive every section below: thisWeekKeys for the cards, lastWeekKeys for
        // week-over-week trends, and monthKeys for the insight comparisons.
        ArrayList thisWeekKeys = ReportHelpers.dateKeysBetween(0, 6, weekKey);
        ArrayList lastWeekKeys = ReportHelpers.dateKeysBetween(7, 13, weekKey);
        ArrayList monthKeys = ReportHelpers.dateKeysBetween(0, 27, weekKey);
        ArrayList cards = new ArrayList<>();

        // Body: steps, goal days and workouts
        ArrayList weekSteps = new ArrayList<>();
        Map stepsByDay = week.stepsByDay;
        // Days without a step entry are skipped rather than counted as zero, so the average covers
        // only days that have data.
        for (String key : (ArrayList<String>) thisWeekKeys) {
            Integer value = (Integer) stepsByDay.get(key);
            if (value != null) {
                weekSteps.add(value);
            }
        }
        ArrayList lastWeekSteps = new ArrayList<>();
        for (String key : (ArrayList<String>) lastWeekKeys) {
            Integer value = (Integer) stepsByDay.get(key);
            if (value != null) {
                lastWeekSteps.add(value);
            }
        }
        ArrayList bodyLines = new ArrayList<>();
        int stepGoal = week.stepGoal;
        if (!weekSteps.isEmpty()) {
            int averageSteps = MathUtil.roundToInt(CollectionOps.averageOfInts(weekSteps));
            Locale locale = Locale.US;
            // Locale.US with %,d groups thousands with commas, so 8200 prints as 8,200 no matter
            // what the device locale is.
            String averageText = String.format(locale, "%,d", Arrays.copyOf(new Object[]{averageSteps}, 1));
            String trend;
            if (!lastWeekSteps.isEmpty()) {
                // Both averages are rounded before they are subtracted. For example, 8,200 this
                // week against 7,600 last week gives 600, so the line reads up 600. Any change
                // from -499 to 499 counts as about the same, and -500 or less reads as down.
                int change = averageSteps - MathUtil.roundToInt(CollectionOps.averageOfInts(lastWeekSteps));
                if (change >= 500) {
                    String changeText = String.format(locale, "%,d", Arrays.copyOf(new Object[]{Integer.valueOf(change)}, 1));
                    trend = StringConcat.concat(", up ", changeText, " on last week");
                } else if (change > -500) {
                    trend = ", about the same as last week";
                } else {
                    // The change is negated so the printed number stays positive, since the word
                    // down already gives the sign.
                    String changeText = String.format(locale, "%,d", Arrays.copyOf(new Object[]{Integer.valueOf(-change)}, 1));
                    trend = StringConcat.concat(", down ", changeText, " on last week");
                }
            } else {
                trend = "";
            }
            bodyLines.add(StringHelpers.concat("Steps: about ", averageText, " a day", trend, "."));
            int goalDays = 0;
            for (Number number : (ArrayList<Number>) weekSteps) {
                // The counter is incremented inside the condition, so an int overflow, which would
                // turn it negative, reaches throwCountOverflow. For example, with a goal of 8,000
                // and steps of 9,000, 6,000 and 12,000, goalDays ends at 2 and the line reads Goal
                // reached on 2 of 3 days.
                if (number.intValue() >= stepGoal && ++goalDays < 0) {
                    ListUtils.throwCountOverflow();
                    throw null;
                }
            }
            String goalLine;
            // A single logged day goes through PluralFormatter with its fixed of 1 day suffix;
            // otherwise the count and the total are joined directly.
            if (weekSteps.size() == 1) {
                goalLine = PluralFormatter.format(goalDays, "Goal reached on ", " of 1 day.");
            } else {
                goalLine = "Goal reached on " + goalDays + " of " + weekSteps.size() + " days.";
            }
            bodyLines.add(goalLine);
        }
        Set workoutDays = week.workoutDays;
        int workoutCount = 0;
        // Workouts are counted once per day key of this week, so the figure is the number of days
        // with a workout, not the number of sessions.
        for (String key : (ArrayList<String>) thisWeekKeys) {
            if (workoutDays.contains(key) && ++workoutCount < 0) {
                ListUtils.throwCountOverflow();
                throw null;
            }
        }
        if (workoutCount > 0) {
            bodyLines.add("Workouts: " + workoutCount + " this week.");
        }
        if (!bodyLines.isEmpty()) {
            cards.add(new ContentCard("\ud83d\udcaa", "Body", bodyLines));
        }

        // Sleep: duration, sounds and stories
        ArrayList sleepLines = new ArrayList<>();
        ArrayList weekSleep = new ArrayList<>();
        Map sleepByDay = week.sleepByDay;
        for (String key : (ArrayList<String>) thisWeekKeys) {
            Integer minutes = (Integer) sleepByDay.get(key);
            if (minutes != null) {
                weekSleep.add(minutes);
            }
        }
        // Only nights between 2 and 16 hours count as real sleep
        ArrayList validSleep = new ArrayList<>();
        // The accepted range is 120 to 960 minutes inclusive. A 90-minute nap or a 961-minute
        // reading is therefore left out of both the average and the long-night count.
        for (Object item : weekSleep) {
            int minutes = ((Number) item).intValue();
            if (120 <= minutes && minutes < 961) {
                validSleep.add(item);
            }
        }
        if (!validSleep.isEmpty()) {
            String averageSleep = BedtimeStories2.formatMinutes(MathUtil.roundToInt(CollectionOps.averageOfInts(validSleep)));
            int longNights = 0;
            for (Number number : (ArrayList<Number>) validSleep) {
                // 420 minutes is the 7 hours named in the line below. With nights of 400, 450 and
                // 480 minutes, the count is 2.
                if (number.intValue() >= 420 && ++longNights < 0) {
                    ListUtils.throwCountOverflow();
                    throw null;
                }
            }
            sleepLines.add("Sleep: " + averageSleep + " a night on average (" + longNights + " nights of 7 hours or more).");
        }
        Iterable dailyRecords = (Iterable) week.dailyRecords;
        ArrayList weekRecords = new ArrayList<>();
        outer:
        for (Object item : dailyRecords) {
            DailyRecord record = (DailyRecord) item;
            // Each record is matched against this week's keys by formatting its start time as a
            // yyyy-MM-dd string, which SimpleDateFormat does in the default time zone, and
            // checking that daysBetween returns zero. The inner do-while ends in one of two ways:
            // it continues the outer loop when no key matched, or it falls through and adds the
            // record. Either way, a record is added at most once.
            if (!thisWeekKeys.isEmpty()) {
                Iterator keyIterator = thisWeekKeys.iterator();
                String key;
                long dateMillis;
                Locale locale;
                do {
                    if (!keyIterator.hasNext()) {
                        continue outer;
                    }
                    key = (String) keyIterator.next();
                    List dateKeyEntries = DateFormatUtil.MONTH_NAMES;
                    dateMillis = record.start;
                    locale = Locale.US;
                } while (StreakRewards.daysBetween(key, new SimpleDateFormat("yyyy-MM-dd", locale).format(new Date(dateMillis))) != 0);
                weekRecords.add(item);
            }
        }
        if (!weekRecords.isEmpty()) {
            ArrayList coughNights = new ArrayList<>();
            for (Object item : weekRecords) {
                if (((DailyRecord) item).trackedCoughs) {
                    coughNights.add(item);
                }
            }
            // Setting the list to null when no night tracked coughs makes coughText null, and
            // nonNullParts then drops it from the sound summary.
            if (coughNights.isEmpty()) {
                coughNights = null;
            }
            String coughText;
            if (coughNights != null) {
                Iterator recordIterator = coughNights.iterator();
                int totalCoughs = 0;
                while (recordIterator.hasNext()) {
                    totalCoughs += ((DailyRecord) recordIterator.next()).coughs;
                }
                coughText = StringFormats.withSuffix(totalCoughs, " coughs");
            } else {
                coughText = null;
            }
            ArrayList snoreNights = new ArrayList<>();
            for (Object item : weekRecords) {
                if (((DailyRecord) item).trackedSnoring) {
                    snoreNights.add(item);
                }
            }
            if (snoreNights.isEmpty()) {
                snoreNights = null;
            }
            String snoreText;
            if (snoreNights != null) {
                Iterator recordIterator = snoreNights.iterator();
                int totalSnoreMinutes = 0;
                while (recordIterator.hasNext()) {
                    totalSnoreMinutes += ((DailyRecord) recordIterator.next()).snoreMinutes;
                }
                snoreText = PluralFormatter.format(totalSnoreMinutes, "about ", " minutes of snoring");
            } else {
                snoreText = null;
            }
            // When neither coughs nor snoring were tracked, both parts are null, the list is
            // empty, and no sound line is added even though the week had records. The night count
            // in the line covers all of the week's records, tracked or not.
            ArrayList soundParts = new ArrayList<>(HexUtilsKt.nonNullParts(new String[]{coughText, snoreText}));
            if (!soundParts.isEmpty()) {
                sleepLines.add("Sleep sounds, " + weekRecords.size() + " night" + (weekRecords.size() == 1 ? "" : "s") + ": "
                        + CollectionOps.joinToString(soundParts, ", ", null, null, null, 62) + ".");
            }
        }
        Set sleepStoryDays = week.sleepStoryDays;
        int storyNights = 0;
        for (String key : (ArrayList<String>) thisWeekKeys) {
            if (sleepStoryDays.contains(key) && ++storyNights < 0) {
                ListUtils.throwCountOverflow();
                throw null;
            }
        }
        boolean faithMode = week.faithMode;
        // Only the label depends on faith mode; the count comes from the same story-day set in
        // both modes.
        if (storyNights > 0) {
            sleepLines.add((faithMode ? "Bible sleep stories or night prayers" : "Sleep stories or wind-downs") + " on " + storyNights
                    + " night" + (storyNights == 1 ? "" : "s") + ".");
        }
        if (!sleepLines.isEmpty()) {
            cards.add(new ContentCard("\ud83c\udf19", "Sleep", sleepLines));
        }

        // Mind: check-ins, calm checks, breathing and morning light
        ArrayList mindLines = new ArrayList<>();
        List allCheckIns = week.checkIns;
        ArrayList weekCheckIns = new ArrayList<>();
        for (Object item : (Iterable) allCheckIns) {
            // Check-ins are matched on their date key, so only those dated within this week's keys
            // feed the three averages.
            if (thisWeekKeys.contains(((CheckIn2) item).date)) {
                weekCheckIns.add(item);
            }
        }
        if (!weekCheckIns.isEmpty()) {
            ArrayList moods = new ArrayList<>(ListUtils.collectionSizeOrDefault(weekCheckIns, 10));
            for (CheckIn2 checkIn : (ArrayList<CheckIn2>) weekCheckIns) {
                moods.add(Integer.valueOf(checkIn.mood));
            }
            String moodText = ReportHelpers.formatAverage(CollectionOps.averageOfInts(moods));
            ArrayList energies = new ArrayList<>(ListUtils.collectionSizeOrDefault(weekCheckIns, 10));
            for (CheckIn2 checkIn : (ArrayList<CheckIn2>) weekCheckIns) {
                energies.add(Integer.valueOf(checkIn.energy));
            }
            String energyText = ReportHelpers.formatAverage(CollectionOps.averageOfInts(energies));
            ArrayList clarities = new ArrayList<>(ListUtils.collectionSizeOrDefault(weekCheckIns, 10));
            for (CheckIn2 checkIn : (ArrayList<CheckIn2>) weekCheckIns) {
                clarities.add(Integer.valueOf(checkIn.clarity));
            }
            String clarityText = ReportHelpers.formatAverage(CollectionOps.averageOfInts(clarities));
            int size = weekCheckIns.size();
            String plural = weekCheckIns.size() == 1 ? "" : "s";
            StringBuilder builder = VectorPathHelpers.concatFiveStrings("Mood ", moodText, "/5 \u00b7 energy ", energyText, "/5 \u00b7 clarity ");
            builder.append(clarityText).append("/5, over ").append(size).append(" check-in");
            mindLines.add(builder.append(plural).append(".").toString());
            ArrayList lastWeekCheckIns = new ArrayList<>();
            for (Object item : (Iterable) allCheckIns) {
                if (lastWeekKeys.contains(((CheckIn2) item).date)) {
                    lastWeekCheckIns.add(item);
                }
            }
            // A mood trend is given only when last week had at least two check-ins. For example, a
            // mood average of 3.6 now against 3.0 before gives +0.6, so the brighter line is
            // added. Any change strictly between -0.5 and +0.5 adds no line.
            if (lastWeekCheckIns.size() >= 2) {
                ArrayList thisWeekMoods = new ArrayList<>(ListUtils.collectionSizeOrDefault(weekCheckIns, 10));
                for (CheckIn2 checkIn : (ArrayList<CheckIn2>) weekCheckIns) {
                    thisWeekMoods.add(Integer.valueOf(checkIn.mood));
                }
                double thisWeekMood = CollectionOps.averageOfInts(thisWeekMoods);
                ArrayList lastWeekMoods = new ArrayList<>(ListUtils.collectionSizeOrDefault(lastWeekCheckIns, 10));
                for (CheckIn2 checkIn : (ArrayList<CheckIn2>) lastWeekCheckIns) {
                    lastWeekMoods.add(Integer.valueOf(checkIn.mood));
                }
                double moodChange = thisWeekMood - CollectionOps.averageOfInts(lastWeekMoods);
                if (moodChange >= 0.5) {
                    mindLines.add("Your mood is brighter than last week.");
                } else if (moodChange <= -0.5) {
                    mindLines.add("Your mood is lower than last week. Be gentle with yourself.");
                }
            }
        }
        List calmReadings = week.calmReadings;
        long nowMs = week.nowMs;
        ArrayList recentCalm = new ArrayList<>();
        for (Object item : (Iterable) calmReadings) {
            long age = nowMs - ((CalmReading) item).atMs;
            // 604800000 ms is seven days. A reading with a negative age, stamped after nowMs, is
            // also left out.
            if (0L <= age && age <= 604800000L) {
                recentCalm.add(item);
            }
        }
        if (!recentCalm.isEmpty()) {
            // size counts every recent reading, including those tagged after, while the heart rate
            // average below may use fewer of them.
            int size = recentCalm.size();
            ArrayList restingReadings = new ArrayList<>();
            for (Object item : recentCalm) {
                if (!Intrinsics.areEqual(((CalmReading) item).tag, "after")) {
                    restingReadings.add(item);
                }
            }
            // If every recent reading is tagged after, the average falls back to all of them
            // instead of working on an empty list.
            if (restingReadings.isEmpty()) {
                restingReadings = recentCalm;
            }
            ArrayList heartRates = new ArrayList<>(ListUtils.collectionSizeOrDefault(restingReadings, 10));
            Iterator readingIterator = restingReadings.iterator();
            while (readingIterator.hasNext()) {
                heartRates.add(Integer.valueOf(((CalmReading) readingIterator.next()).heartRate));
            }
            mindLines.add("Calm checks: " + size + ", resting heart about " +
                    MathUtil.roundToInt(CollectionOps.averageOfInts(heartRates)) + " bpm.");
            ArrayList pairs = ListUtils2.pairBeforeAfter(recentCalm);
            if (!pairs.isEmpty()) {
                ArrayList slowdowns = new ArrayList<>(ListUtils.collectionSizeOrDefault(pairs, 10));
                for (CalmPair pair : (ArrayList<CalmPair>) pairs) {
                    // Each pair gives before minus after, so a positive number means the heart
                    // slowed.
                    slowdowns.add(Double.valueOf(pair.beforeBpm - pair.afterBpm));
                }
                // Clamping the mean at zero means a week in which sessions raised the heart rate
                // on average reports 0 instead of a negative slowdown.
                mindLines.add("Your sessions slowed your heart by "
                        + ReportHelpers.formatAverage(kotlin.ranges.RangesKt.coerceAtLeast(CollectionOps.averageOfDoubles(slowdowns), 0.0))
                        + " bpm on average.");
            }
        }
        Iterable breathReadings = (Iterable) week.breathReadings;
        ArrayList recentBreaths = new ArrayList<>();
        for (Object item : breathReadings) {
            long age = nowMs - ((PaceReading) item).getTimestamp();
            // This uses the same seven-day window and the same nowMs as the calm checks, so both
            // lines cover the same stretch of time.
            if (0L <= age && age <= 604800000L) {
                recentBreaths.add(item);
            }
        }
        if (!recentBreaths.isEmpty()) {
            ArrayList paces = new ArrayList<>(ListUtils.collectionSizeOrDefault(recentBreaths, 10));
            for (PaceReading sample : (ArrayList<PaceReading>) recentBreaths) {
                paces.add(Double.valueOf(sample.getValue()));
            }
            mindLines.add("Breathing pace about " + MathUtil.roundToInt(CollectionOps.averageOfDoubles(paces)) + " breaths a minute at rest.");
        }
        Set morningLightDays = week.morningLightDays;
        int lightDays = 0;
        for (String key : (ArrayList<String>) thisWeekKeys) {
            if (morningLightDays.contains(key) && ++lightDays < 0) {
                ListUtils.throwCountOverflow();
                throw null;
            }
        }
        if (lightDays > 0) {
            mindLines.add(EncoderBuilder.join(lightDays, "Morning light on ", " day", lightDays == 1 ? "" : "s", "."));
        }
        if (!mindLines.isEmpty()) {
            cards.add(new ContentCard("\ud83e\udde0", "Mind", mindLines));
        }

        // Faith or peace
        ArrayList faithLines = new ArrayList<>();
        ArrayList peaceCheckIns = new ArrayList<>();
        for (Object item : weekCheckIns) {
            // A peace value of 0 is left out, so the average covers only check-ins with a positive
            // peace score. This loop reads weekCheckIns before that list can be set to null
            // further down.
            if (((CheckIn2) item).peace > 0) {
                peaceCheckIns.add(item);
            }
        }
        if (!peaceCheckIns.isEmpty()) {
            String peaceLabel = faithMode ? "Peace with God" : "Inner peace";
            ArrayList peaceValues = new ArrayList<>(ListUtils.collectionSizeOrDefault(peaceCheckIns, 10));
            for (CheckIn2 checkIn : (ArrayList<CheckIn2>) peaceCheckIns) {
                peaceValues.add(Integer.valueOf(checkIn.peace));
            }
            faithLines.add(peaceLabel + ": " + ReportHelpers.formatAverage(CollectionOps.averageOfInts(peaceValues)) + "/5.");
        }
        // The prayer streak line appears only in faith mode, while the peace line appears in both
        // modes with a different label.
        if (faithMode) {
            int prayerStreak = week.prayerStreak;
            if (prayerStreak > 0) {
                faithLines.add(EncoderBuilder.join(prayerStreak, "Prayer streak: ", " day", prayerStreak == 1 ? "" : "s", "."));
            }
        }
        if (!faithLines.isEmpty()) {
            String emoji = faithMode ? "\ud83d\ude4f" : "\ud83c\udf3f";
            String title = faithMode ? "Faith" : "Peace";
            cards.add(new ContentCard(emoji, title, faithLines));
        }

        // Insights: what days with a habit look like compared to days without
        DayMetric moodMetric = new DayMetric(week, 0);
        DayMetric energyMetric = new DayMetric(week, 1);
        DayMetric sleepMetric = new DayMetric(week, 2);
        ArrayList activeKeys = new ArrayList<>();
        for (Object item : monthKeys) {
            String key = (String) item;
            // A month day counts as active if it had a workout or reached the step goal, and a day
            // with no step entry counts as zero steps. For example, with a goal of 8,000, a day
            // with 7,999 steps and no workout is left out, while a day with a workout and no steps
            // is kept.
            if (!workoutDays.contains(key)) {
                Integer value = (Integer) stepsByDay.get(key);
                if ((value != null ? value.intValue() : 0) < stepGoal) {
                    continue;
                }
            }
            activeKeys.add(item);
        }
        Set activeDays = CollectionOps.toSet(activeKeys);
        ArrayList insightsList = new ArrayList<>();
        // A null result skips the insight. Otherwise the first value is taken as the average on
        // habit days and the second as the average on all other days, and only a gap of 0.4 or
        // more becomes an insight.
        Pair movePair = ReportHelpers.compareAverages(monthKeys, activeDays, moodMetric);
        if (movePair != null) {
            double withHabit = ((Number) movePair.getFirst()).doubleValue();
            double withoutHabit = ((Number) movePair.getSecond()).doubleValue();
            if (withHabit - withoutHabit >= 0.4) {
                insightsList.add(StringHelpers.concat("On days you move, your mood averages ", ReportHelpers.formatAverage(withHabit), " vs ",
                        ReportHelpers.formatAverage(withoutHabit), "."));
            }
        }
        Pair lightPair = ReportHelpers.compareAverages(monthKeys, morningLightDays, moodMetric);
        if (lightPair != null) {
            double withHabit = ((Number) lightPair.getFirst()).doubleValue();
            double withoutHabit = ((Number) lightPair.getSecond()).doubleValue();
            if (withHabit - withoutHabit >= 0.4) {
                insightsList.add(StringHelpers.concat("Morning light lifts you: mood ", ReportHelpers.formatAverage(withHabit), " on those days vs ",
                        ReportHelpers.formatAverage(withoutHabit), "."));
            }
        }
        // Each story night is compared on the energy of the day after it.
        Pair storyPair = ReportHelpers.compareAverages(monthKeys, daysAfter((Iterable<String>) sleepStoryDays), energyMetric);
        if (storyPair != null) {
            double withHabit = ((Number) storyPair.getFirst()).doubleValue();
            double withoutHabit = ((Number) storyPair.getSecond()).doubleValue();
            if (withHabit - withoutHabit >= 0.4) {
                String storyLabel = faithMode ? "Bible sleep story" : "sleep story";
                String withText = ReportHelpers.formatAverage(withHabit);
                String withoutText = ReportHelpers.formatAverage(withoutHabit);
                insightsList.add(VectorPathHelpers.concatFiveStrings("After a ", storyLabel, ", your energy the next day averages ", withText, " vs ").append(withoutText)
                        .append(".").toString());
            }
        }
        // Morning light days are also shifted one day forward, so each light morning is compared
        // on the sleep metric of the next day key. Here the gap is in minutes, must be at least
        // 15, and is rounded for the text.
        Pair lightSleepPair = ReportHelpers.compareAverages(monthKeys, daysAfter((Iterable<String>) morningLightDays), sleepMetric);
        if (lightSleepPair != null) {
            double extraMinutes = ((Number) lightSleepPair.getFirst()).doubleValue() - ((Number) lightSleepPair.getSecond()).doubleValue();
            if (extraMinutes >= 15.0) {
                insightsList.add("You sleep about " + MathUtil.roundToInt(extraMinutes) + " minutes longer after mornings with light.");
            }
        }
        ArrayList longSleepKeys = new ArrayList<>();
        // This reads the unfiltered sleep map, so any day with 420 or more minutes counts as a
        // long-sleep day, and a day with no entry counts as 0 and is excluded.
        for (Object item : monthKeys) {
            Integer minutes = (Integer) sleepByDay.get((String) item);
            if ((minutes != null ? minutes.intValue() : 0) >= 420) {
                longSleepKeys.add(item);
            }
        }
        Pair sleepEnergyPair = ReportHelpers.compareAverages(monthKeys, CollectionOps.toSet(longSleepKeys), energyMetric);
        if (sleepEnergyPair != null) {
            double withHabit = ((Number) sleepEnergyPair.getFirst()).doubleValue();
            double withoutHabit = ((Number) sleepEnergyPair.getSecond()).doubleValue();
            if (withHabit - withoutHabit >= 0.4) {
                insightsList.add(StringHelpers.concat("After 7+ hours of sleep your energy averages ", ReportHelpers.formatAverage(withHabit), " vs ",
                        ReportHelpers.formatAverage(withoutHabit), "."));
            }
        }
        // Only the first group built from all calm pairs is considered. The insight needs a
        // catalogued session for its id and an average drop of at least 2.0 bpm, which is shown
        // rounded, so 2.6 reads as 3.
        BestCalmer bestCalmer = (BestCalmer) CollectionOps.firstOrNull(ListUtils2.groupByKey(ListUtils2.pairBeforeAfter(calmReadings)));
        if (bestCalmer != null) {
            Session session = SessionCatalog6.findSession(bestCalmer.sessionId);
            if (session != null) {
                double heartSlowdown = bestCalmer.avgBpmDrop;
                if (heartSlowdown >= 2.0) {
                    int slowdownBpm = MathUtil.roundToInt(heartSlowdown);
                    insightsList.add("\"" + session.title + "\" calms you most: your heart slows about " + slowdownBpm + " bpm.");
                }
            }
        }

        // Advice for the coming week needs at least three data points
        if (validSleep.size() < 3) {
            // Each advice input becomes null when it has fewer than three values. These
            // reassignments come after every earlier loop over the same lists, which iterate them
            // directly.
            validSleep = null;
        }
        Double averageSleep;
        if (validSleep != null) {
            averageSleep = CollectionOps.averageOfInts(validSleep);
        } else {
            averageSleep = null;
        }
        if (weekCheckIns.size() < 3) {
            weekCheckIns = null;
        }
        Double averageMood;
        if (weekCheckIns != null) {
            ArrayList adviceMoods = new ArrayList<>(ListUtils.collectionSizeOrDefault(weekCheckIns, 10));
            Iterator checkInIterator = weekCheckIns.iterator();
            while (checkInIterator.hasNext()) {
                adviceMoods.add(Integer.valueOf(((CheckIn2) checkInIterator.next()).mood));
            }
            averageMood = CollectionOps.averageOfInts(adviceMoods);
        } else {
            averageMood = null;
        }
        if (weekSteps.size() < 3) {
            weekSteps = null;
        }
        Double averageStepsForAdvice;
        if (weekSteps != null) {
            averageStepsForAdvice = CollectionOps.averageOfInts(weekSteps);
        } else {
            averageStepsForAdvice = null;
        }
        // The first matching case wins, in this order: sleep under 390 minutes (6.5 hours), then
        // mood under 2.8, then steps under 60% of the goal, then the first insight, then a
        // default. For example, a 10,000-step goal sets the step bar at 6,000, so an average of
        // 5,900 gets the walking advice unless sleep or mood matched first.
        String advice = averageSleep != null && averageSleep.doubleValue() < 390.0
                ? StringConcat.concat("This week: protect your sleep. Same bedtime each night, screens down 30 minutes before, and a ",
                faithMode ? "night prayer" : "wind-down", " to help you settle.")
                : averageMood != null && averageMood.doubleValue() < 2.8
                ? "This week: be kind to yourself. A short walk in daylight, a calm session, and one person you talk to each day. If low mood lasts more than two weeks, talking to a doctor or counselor can really help."
                : averageStepsForAdvice != null && averageStepsForAdvice.doubleValue() < stepGoal * 0.6
                ? "This week: a little more movement. Add one 10-minute walk a day, ideally in the morning light."
                : !insightsList.isEmpty() ? "This week: do more of what works for you. " + CollectionOps.first(insightsList)
                : "This week: keep your rhythm, and check in each day so the report can show what helps you most.";
        // The final flag is true only when the cards together hold at least three lines; insights
        // and advice are not counted.
        int lineCount = 0;
        for (ContentCard card : (ArrayList<ContentCard>) cards) {
            lineCount += card.lines.size();
        }
        return new WeeklyReport(cards, insightsList, advice, lineCount >= 3);
    }

    /** Each day key shifted forward one day, as a set. */
    private static Set daysAfter(Iterable<String> dayKeys) {
        // Collecting into a set means that keys which shift to the same day key give a single
        // entry.
        ArrayList shifted = new ArrayList<>(ListUtils.collectionSizeOrDefault(dayKeys, 10));
        for (String key : dayKeys) {
            shifted.add(DayKeys.shift(1, key));
        }
        return CollectionOps.toSet(shifted);
    }
}
