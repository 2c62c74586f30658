/*
 * Derives daily step targets and short text insights from the app state and from daily sleep, step
 * and check-in data. The step target starts from the user's goal scaled by the plan multiplier, is
 * zero on skipped days and on the user's rest day, and can be capped further in pacing mode. The
 * insight builder pairs sleep with the previous day's steps, and check-in energy with the same
 * night's sleep. It reports a comparison only when both groups are large enough and their averages
 * differ clearly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.Pair;

public abstract class SleepInsights {

    public static final String formatDuration(int minutes) {
        // Values under 60, negative ones included, go to the short suffix form; 125 minutes gives
        // "2h 05m", with minutes padded to two digits.
        if (minutes < 60) {
            return StringFormats.withSuffix(minutes, "m");
        }
        return (minutes / 60) + "h " + String.format(Locale.US, "%02d", Integer.valueOf(minutes % 60)) + "m";
    }

    public static boolean isDayOfWeekMatch(AppState appState) {
        String todayString = StreakRewards.todayKey();
        int i = appState.user.restDayOfWeek;
        // A rest day outside 1 to 7, or a blank today key, never matches.
        if (1 <= i) {
            if (i < 8) {
                if (StringChecks.isBlank(todayString)) {
                    return false;
                }
                // ISO day of week (Monday = 1) derived from the epoch day
                long epochDay = DateFormatUtil.toEpochDay(todayString) + 4;
                long j = 7;
                // The weekday number is (epoch day + 4) mod 7 + 1, with floorMod keeping it
                // positive; epoch day 10 gives 14 mod 7 = 0, so 1.
                return ((int) Math.floorMod(epochDay, j)) + 1 == i;
            }
        }
        return false;
    }

    public static final int computeLimitedAmount(AppState appState, String str) {
        int limitedAmount;
        PlanState planState = BodyEnergyNamesKt.bodyEnergyPlan(appState, str);
        // A skipped plan sets the amount to 0, and a zero amount is returned unchanged even in
        // pacing mode.
        if (planState.skipped) {
            limitedAmount = 0;
        } else {
            UserProfile userProfile = appState.user;
            int i = userProfile.stepGoal;
            double d = DailyPlanner.buildPlan(DailyPlanner.buildContext(appState)).stepTargetMultiplier * planState.factor;
            int i2 = userProfile.restDayOfWeek;
            // The rest day check repeats isDayOfWeekMatch's weekday arithmetic, applied to the
            // given date str instead of today's key; a match sets the amount to 0.
            if (1 > i2 || i2 >= 8 || StringChecks.isBlank(str)
                    || ((int) Math.floorMod(DateFormatUtil.toEpochDay(str) + 4, 7L)) + 1 != i2) {
                // A goal below 1 is raised to 1 so the bounds min(goal, 500) and goal stay
                // positive.
                if (i < 1) {
                    i = 1;
                }
                // The multiplier is capped at 1 and the result rounded to the nearest 100: goal
                // 8000 and multiplier 0.83 give 6640, then 66.4 rounds to 66, so 6600, which
                // already lies between the bounds 500 and 8000.
                limitedAmount = MathUtils.clamp(MathUtil.roundToInt((d > 1.0d ? 1.0d : d) * i / 100.0d) * 100, Math.min(i, 500), i);
            } else {
                limitedAmount = 0;
            }
        }
        if (appState.pacingMode && limitedAmount != 0) {
            CappedLimit cap = StepGoalCalculator.computeStepGoal(appState, str);
            // In pacing mode a hard cap turns the target to 0; otherwise the smaller of the
            // computed target and the cap's limit wins.
            return cap.hardCap ? 0 : Math.min(limitedAmount, cap.limit);
        }
        return limitedAmount;
    }

    public static int computeTodayAmount(AppState appState) {
        return computeLimitedAmount(appState, StreakRewards.todayKey());
    }

    public static final BillingAccount getWearableInsights(AppState appState) {
        BillingAccount billingAccount = appState.health;
        // Returns the health account only when it exists and the user's plan grants wearable
        // insights now; otherwise null.
        if (billingAccount == null || !PlanAccess.isAccessibleNow(appState.user, AiQuota.WEARABLE_INSIGHTS)) {
            return null;
        }
        return billingAccount;
    }

    /**
     * map holds sleep minutes by night date, map2 holds steps by date, i is the step goal, and
     * checkIns supplies the energy scores. The result holds at most two insights and is empty when
     * there is too little data.
     */
    public static ArrayList buildSleepInsights(Map<String, Integer> map, Map<String, Integer> map2, int i, List checkIns) {
        String str;
        ArrayList insights = new ArrayList();
        ArrayList stepPairs = new ArrayList();
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            String key = entry.getKey();
            int dayMinutes = entry.getValue().intValue();
            // steps of the day before the night
            String previousDay = JournalUtils.shiftDate(-1, key);
            Pair pair = null;
            Integer steps = map2.get(previousDay);
            // Nights with no step record for the previous day are left out of both groups.
            if (steps != null) {
                pair = new Pair(Boolean.valueOf(steps.intValue() >= i), Integer.valueOf(dayMinutes));
            }
            if (pair != null) {
                stepPairs.add(pair);
            }
        }
        ArrayList goodStepsSleep = new ArrayList();
        for (Object obj : stepPairs) {
            if (((Boolean) ((Pair) obj).getFirst()).booleanValue()) {
                goodStepsSleep.add(obj);
            }
        }
        ArrayList goalMetMinutes = new ArrayList(ListUtils.collectionSizeOrDefault(goodStepsSleep, 10));
        Iterator<Pair> it = goodStepsSleep.iterator();
        while (it.hasNext()) {
            goalMetMinutes.add(Integer.valueOf(((Number) it.next().getSecond()).intValue()));
        }
        ArrayList badStepsSleep = new ArrayList();
        for (Object obj2 : stepPairs) {
            if (!((Boolean) ((Pair) obj2).getFirst()).booleanValue()) {
                badStepsSleep.add(obj2);
            }
        }
        ArrayList goalMissedMinutes = new ArrayList(ListUtils.collectionSizeOrDefault(badStepsSleep, 10));
        Iterator<Pair> it2 = badStepsSleep.iterator();
        while (it2.hasNext()) {
            goalMissedMinutes.add(Integer.valueOf(((Number) it2.next().getSecond()).intValue()));
        }
        // Each group needs at least four nights, and the averages must differ by 15 minutes or
        // more. For example, averages of 440 and 410 give a difference of 30, reported as longer,
        // with "7h 20m" vs "6h 50m".
        if (goalMetMinutes.size() >= 4 && goalMissedMinutes.size() >= 4) {
            double difference = ListUtils.average(goalMetMinutes) - ListUtils.average(goalMissedMinutes);
            if (Math.abs(difference) >= 15.0d) {
                if (difference > 0.0d) {
                    str = "longer";
                } else {
                    str = "less";
                }
                String differenceText = formatDuration(MathUtil.roundToInt(Math.abs(difference)));
                String goalMetText = formatDuration(MathUtil.roundToInt(ListUtils.average(goalMetMinutes)));
                String goalMissedText = formatDuration(MathUtil.roundToInt(ListUtils.average(goalMissedMinutes)));
                int size = goalMetMinutes.size();
                int size2 = goalMissedMinutes.size();
                StringBuilder builder = VectorPathHelpers.concatFiveStrings("After days you reach your step goal, you sleep ", differenceText, " ", str, " (");
                SpacerHelper.appendFour(builder, goalMetText, " vs ", goalMissedText, ", ");
                builder.append(size);
                builder.append(" vs ");
                builder.append(size2);
                builder.append(" nights).");
                insights.add(new EmojiLabel("\uD83D\uDE34", builder.toString()));
            }
        }
        Iterable<CheckIn2> iterable = checkIns;
        ArrayList energyPairs = new ArrayList();
        for (CheckIn2 checkIn2 : iterable) {
            Integer sleepMinutes = map.get(checkIn2.date);
            Pair energyPair = null;
            // Check-ins without a sleep record for their own date are skipped; 420 minutes, or 7
            // hours, splits long from short sleep.
            if (sleepMinutes != null) {
                energyPair = new Pair(Boolean.valueOf(sleepMinutes.intValue() >= 420), checkIn2.energy);
            }
            if (energyPair != null) {
                energyPairs.add(energyPair);
            }
        }
        ArrayList goodSleepEnergy = new ArrayList();
        for (Object obj3 : energyPairs) {
            if (((Boolean) ((Pair) obj3).getFirst()).booleanValue()) {
                goodSleepEnergy.add(obj3);
            }
        }
        ArrayList longSleepEnergy = new ArrayList(ListUtils.collectionSizeOrDefault(goodSleepEnergy, 10));
        Iterator<Pair> it3 = goodSleepEnergy.iterator();
        while (it3.hasNext()) {
            longSleepEnergy.add(Integer.valueOf(((Number) it3.next().getSecond()).intValue()));
        }
        ArrayList badSleepEnergy = new ArrayList();
        for (Object obj4 : energyPairs) {
            if (!((Boolean) ((Pair) obj4).getFirst()).booleanValue()) {
                badSleepEnergy.add(obj4);
            }
        }
        ArrayList shortSleepEnergy = new ArrayList(ListUtils.collectionSizeOrDefault(badSleepEnergy, 10));
        Iterator<Pair> it4 = badSleepEnergy.iterator();
        while (it4.hasNext()) {
            shortSleepEnergy.add(Integer.valueOf(((Number) it4.next().getSecond()).intValue()));
        }
        // Each group needs at least three mornings, and the energy averages must differ by at
        // least 0.4. Averages of 3.8 and 3.2 pass, and they are shown with one decimal in US
        // format.
        if (longSleepEnergy.size() >= 3 && shortSleepEnergy.size() >= 3 && Math.abs(ListUtils.average(longSleepEnergy) - ListUtils.average(shortSleepEnergy)) >= 0.4d) {
            Locale locale = Locale.US;
            String longSleepText = String.format(locale, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(ListUtils.average(longSleepEnergy))}, 1));
            String shortSleepText = String.format(locale, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(ListUtils.average(shortSleepEnergy))}, 1));
            int size3 = longSleepEnergy.size();
            int size4 = shortSleepEnergy.size();
            StringBuilder builder2 = VectorPathHelpers.concatFiveStrings("Your energy averages ", longSleepText, " after 7 hours of sleep or more, and ", shortSleepText, " after less (");
            builder2.append(size3);
            builder2.append(" vs ");
            builder2.append(size4);
            builder2.append(" mornings).");
            insights.add(new EmojiLabel("⚡", builder2.toString()));
        }
        return insights;
    }
}
