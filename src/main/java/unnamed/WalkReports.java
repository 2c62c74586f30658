/*
 * Derives short insight cards and a coaching-note prompt from walk records and a date-to-steps
 * map. buildInsights runs six independent rules over date windows built from today (7 dates, the 7
 * before them, 30 and 28), and each rule appends one Insight3 when its threshold is met before the
 * list passes through takeRightSafe with 5. Walks are placed on dates by formatWalkDate, which
 * prints their start time as yyyy-MM-dd in the default time zone, so date strings from
 * JournalUtils and the map keys must use that same form. weeklyActiveMinutes repeats the first
 * rule's sum on its own.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.GroupingKt;

public abstract class WalkReports {
    public static List<Insight3> buildInsights(List<WalkRecord> walks, Map<String, Integer> stepYear, int goal, String today, DistanceUnit unit) {
        TimeZone tz = TimeZone.getDefault();
        ArrayList insights = new ArrayList();
        ArrayList thisWeekDates = JournalUtils.previousDates(7, today);
        // thisWeekDates drives the minute, pace and step rules; lastWeekDates makes the same
        // 7-date call from today shifted by -7 and is used only for the pace comparison.
        ArrayList lastWeekDates = JournalUtils.previousDates(7, JournalUtils.shiftDate(-7, today));
        ArrayList last7 = new ArrayList();
        for (WalkRecord walk : walks) {
            if (thisWeekDates.contains(WalkReports.formatWalkDate(walk, tz))) {
                last7.add(walk);
            }
        }
        if (!last7.isEmpty()) {
            int mins = 0;
            for (Object walk : last7) {
                mins += ((WalkRecord) walk).getEffortMinutes();
            }
            // Example: 120 effort minutes gives the title "120 of 150 active minutes" and a body
            // built around the remaining 30; 150 or more gives the target-reached card instead. No
            // card appears when no walk falls in the window.
            insights.add(mins >= 150 ? new Insight3("", "Weekly target reached", StringFormats.withSuffix(mins, " active minutes in the last 7 days: you've passed the 150 minutes health guidelines recommend.")) : new Insight3("", StringFormats.withSuffix(mins, " of 150 active minutes"), PluralFormatter.format(150 - mins, "Moderate-pace or faster walking in the last 7 days (power-pace and running minutes count double). ", " more minutes reaches the weekly target.")));
        }
        // Either average is null unless its week has at least two long outdoor walks, and then the
        // pace rule adds nothing.
        Double speed7 = WalkReports.averageSpeedOfLongWalks(last7);
        ArrayList previous7 = new ArrayList();
        for (WalkRecord walk : walks) {
            if (lastWeekDates.contains(WalkReports.formatWalkDate(walk, tz))) {
                previous7.add(walk);
            }
        }
        Double speedPrev = WalkReports.averageSpeedOfLongWalks(previous7);
        if (speed7 != null && speedPrev != null && speedPrev > 0.0d) {
            // Percent change, rounded: 5.15 against 5.0 km/h is 3%, enough for the faster card; -5
            // or lower gives the gentler card, and -4 to 2 adds none. Speeds are divided by 3.6,
            // the km/h to m/s factor, before formatting.
            int diff = MathUtils.roundToInt((speed7 - speedPrev) / speedPrev * 100.0d);
            if (diff >= 3) {
                insights.add(new Insight3("", "You're getting faster", ComposeUtils.joinFour(new StringBuilder().append("Your walking pace is up ").append(diff).append("% (").append(RecordParser.formatSpeed(speed7 / 3.6, unit)).append(" "), unit.suffix, "/h against ", RecordParser.formatSpeed(speedPrev / 3.6, unit), ").")));
            } else if (diff <= -5) {
                insights.add(new Insight3("", "A gentler week", PluralFormatter.format(-diff, "Your pace is down ", "% on last week. Easy weeks are part of a healthy rhythm; add one brisk walk when you feel ready.")));
            }
        }
        Set last30Dates = ListUtils.toSet(JournalUtils.previousDates(30, today));
        ArrayList last30 = new ArrayList();
        for (WalkRecord walk : walks) {
            if (last30Dates.contains(WalkReports.formatWalkDate(walk, tz))) {
                last30.add(walk);
            }
        }
        // The time-of-day rule needs at least 5 walks in the last 30 dates; walks are counted per
        // string key from the AsyncTaskHolder grouping.
        if (last30.size() >= 5) {
            Map countsByTime = GroupingKt.eachCount(new AsyncTaskHolder(8, last30, tz));
            // First entry with the highest count
            Map.Entry topEntry = null;
            int maxCount = 0;
            for (Object item : countsByTime.entrySet()) {
                Map.Entry e = (Map.Entry) item;
                int count = ((Number) e.getValue()).intValue();
                if (topEntry == null || maxCount < count) {
                    topEntry = e;
                    maxCount = count;
                }
            }
            // Integer percentage, truncated: 5 of 10 walks gives 50 and qualifies, while 4 of 9
            // gives 44 and does not.
            if (topEntry != null && (((Number) topEntry.getValue()).intValue() * 100) / last30.size() >= 45) {
                insights.add(new Insight3("", "You walk most in the ".concat(StringUtils.withDefault((String) topEntry.getKey(), "")), topEntry.getValue() + " of your last " + last30.size() + " walks were in the " + StringUtils.withDefault((String) topEntry.getKey(), "") + ". Keeping a regular time is the easiest way to keep the habit."));
            }
        }
        // Only walks whose warmUpDone is non-null take part, so walks where it was never recorded
        // neither raise nor lower the rate.
        ArrayList warmUpWalks = new ArrayList();
        for (Object walk : last30) {
            if (((WalkRecord) walk).warmUpDone != null) {
                warmUpWalks.add(walk);
            }
        }
        if (warmUpWalks.size() >= 3) {
            int warmedUp;
            if (warmUpWalks.isEmpty()) {
                warmedUp = 0;
            } else {
                warmedUp = 0;
                for (Object walk : warmUpWalks) {
                    // Counts only an explicit TRUE; the negative check catches int overflow of the
                    // counter.
                    if (Intrinsics.areEqual(((WalkRecord) walk).warmUpDone, Boolean.TRUE) && ++warmedUp < 0) {
                        CollectionUtils.throwSumOverflow();
                    }
                }
            }
            // Example: 4 warmed up of 5 recorded gives 80, the lowest value for the praise card; 3
            // of 5 gives 60 and the slipping card.
            int pct = (warmedUp * 100) / warmUpWalks.size();
            if (pct >= 80) {
                insights.add(new Insight3("", "Great warm-up habit", PluralFormatter.format(pct, "You warmed up on ", "% of your planned walks this month.")));
            } else {
                insights.add(new Insight3("", "Warm-ups are slipping", PluralFormatter.format(pct, "You warmed up on only ", "% of your planned walks this month. The first 3 to 5 minutes easy is the cheapest injury insurance there is.")));
            }
        }
        int goalDays;
        if (thisWeekDates.isEmpty()) {
            goalDays = 0;
        } else {
            goalDays = 0;
            for (Object date : thisWeekDates) {
                Integer steps = stepYear.get((String) date);
                // A date missing from stepYear counts as 0 steps, and a goal of 0 or less never
                // counts a day, so goalDays then stays 0.
                if ((steps != null ? steps.intValue() : 0) >= goal && goal > 0 && ++goalDays < 0) {
                    CollectionUtils.throwSumOverflow();
                }
            }
        }
        int loggedDays;
        if (thisWeekDates.isEmpty()) {
            loggedDays = 0;
        } else {
            loggedDays = 0;
            for (Object date : thisWeekDates) {
                Integer steps = stepYear.get((String) date);
                if ((steps != null ? steps.intValue() : 0) > 0 && ++loggedDays < 0) {
                    CollectionUtils.throwSumOverflow();
                }
            }
        }
        // The step card needs at least 4 of the 7 dates with any steps; goalDays of 5 or more
        // picks the praise body.
        if (loggedDays >= 4) {
            insights.add(new Insight3("", PluralFormatter.format(goalDays, "Step goal on ", " of the last 7 days"), goalDays >= 5 ? "That's a strong, steady week." : "A short evening walk on the days you fall short is usually enough to close the gap."));
        }
        ArrayList last28Dates = JournalUtils.previousDates(28, today);
        ArrayList logged = new ArrayList();
        for (Object date : last28Dates) {
            Integer steps = stepYear.get((String) date);
            if ((steps != null ? steps.intValue() : 0) > 0) {
                logged.add(date);
            }
        }
        // The weekday rule needs steps on at least 21 of the last 28 dates.
        if (logged.size() >= 21) {
            LinkedHashMap groups = new LinkedHashMap();
            for (Object date : logged) {
                // Dates are grouped by weekday name in first-seen order; a date dayOfWeekName
                // cannot parse goes under the empty string.
                String dayName = WalkReports.dayOfWeekName((String) date);
                Object dayDates = groups.get(dayName);
                if (dayDates == null) {
                    dayDates = MapUtils.putNewList(groups, dayName);
                }
                ((List) dayDates).add(date);
            }
            LinkedHashMap avgByDow = new LinkedHashMap(MapSizing.capacityFor(groups.size()));
            for (Object item : groups.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                Object key = entry.getKey();
                List dates = (List) entry.getValue();
                int sum = 0;
                for (Object date : dates) {
                    Integer steps = stepYear.get((String) date);
                    sum += steps != null ? steps.intValue() : 0;
                }
                // Integer average, truncated; every group holds at least one date, so the divisor
                // is never 0.
                avgByDow.put(key, sum / dates.size());
            }
            // First day with the highest average
            Map.Entry topDay = null;
            int maxAverage = 0;
            for (Object item : avgByDow.entrySet()) {
                Map.Entry e = (Map.Entry) item;
                int average = ((Number) e.getValue()).intValue();
                if (topDay == null || maxAverage < average) {
                    topDay = e;
                    maxAverage = average;
                }
            }
            // First day with the lowest average
            Map.Entry bottomDay = null;
            int minAverage = 0;
            for (Object item : avgByDow.entrySet()) {
                Map.Entry e = (Map.Entry) item;
                int average = ((Number) e.getValue()).intValue();
                if (bottomDay == null || minAverage > average) {
                    bottomDay = e;
                    minAverage = average;
                }
            }
            // The best day must beat the worst by more than 30%: averages 9000 and 6000 qualify,
            // since 6000 times 1.3 is 7800. With one group, top and bottom are the same entry, and
            // a non-negative average never exceeds itself times 1.3.
            if (topDay != null && bottomDay != null && ((Number) topDay.getValue()).intValue() > ((Number) bottomDay.getValue()).doubleValue() * 1.3d) {
                String title = topDay.getKey() + "s are your best days";
                // %,d adds digit grouping in the default locale, so 9000 may print as 9,000.
                String body = String.format("You average %,d steps on " + topDay.getKey() + "s and %,d on " + bottomDay.getKey() + "s. Try moving one walk to " + bottomDay.getKey() + ".", Arrays.copyOf(new Object[]{topDay.getValue(), bottomDay.getValue()}, 2));
                insights.add(new Insight3("", title, body));
            }
        }
        return ListUtils.takeRightSafe(insights, 5);
    }

    /**
     * Keeps walks with at least 600 s of net active time, an outdoor venue, a route and a positive
     * average; fewer than two such walks returns null.
     */
    public static final Double averageSpeedOfLongWalks(ArrayList walks) {
        ArrayList qualifying = new ArrayList();
        for (Object item : walks) {
            WalkRecord walkRecord = (WalkRecord) item;
            if (walkRecord.getNetActiveSec() >= 600) {
                if (walkRecord.venue == WalkEnvironment.OUTDOOR && walkRecord.hasRoute && walkRecord.avgKmh > 0.0d) {
                    qualifying.add(item);
                }
            }
        }
        if (qualifying.size() < 2) {
            return null;
        }
        // Speed weighted by active time
        double weighted = 0.0d;
        for (Object item : qualifying) {
            WalkRecord walkRecord = (WalkRecord) item;
            weighted += walkRecord.avgKmh * walkRecord.getNetActiveSec();
        }
        int activeSec = 0;
        for (Object item : qualifying) {
            activeSec += ((WalkRecord) item).getNetActiveSec();
        }
        // Example: 5 km/h over 600 s and 6 km/h over 1200 s gives (3000 + 7200) / 1800 = 5.67
        // km/h. Each kept walk has at least 600 s, so activeSec is positive.
        return weighted / activeSec;
    }

    /**
     * Builds a plain-text prompt that first asks for a short coaching note, then lists the walk's
     * plan, place, duration, distance, steps, pace, calories, time per pace zone, run time and
     * moderate-or-faster minutes.
     */
    public static final String buildCoachingNote(WalkRecord w, DistanceUnit unit) {
        ArrayList paceParts = new ArrayList();
        int index = 0;
        for (Object item : PaceZone.ALL) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionUtils.throwCountOverflow();
            }
            PaceZone zone = (PaceZone) item;
            // bandSec is read at the same index as the zone in PaceZone.ALL; getOrNull gives null
            // when the list is shorter, and that zone is skipped.
            Integer sec = (Integer) ListUtils.getOrNull(index, w.bandSec);
            // Zones under 30 s are left out; 95 s prints as the zone label followed by "1 min 35
            // s".
            String strFormat = sec != null ? sec.intValue() < 30 ? null : zone.label + " " + ((sec.intValue() / 60)) + " min " + ((sec.intValue() % 60)) + " s" : null;
            if (strFormat != null) {
                paceParts.add(strFormat);
            }
            index = nextIndex;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Give a short, kind coaching note (4 sentences max, plain text, no lists) on this walk.\n");
        NamedValue2 preset = RecordParser.findPlan(w.planId);
        String planDetail;
        // Warm-up, cool-down and adherence are added only when the plan has phases; a null value
        // prints as empty text.
        if (RecordParser.findPlan(w.planId).phases.isEmpty()) {
            planDetail = "";
        } else {
            Object warmUp = w.warmUpDone;
            Object warmUpText = warmUp == null ? "" : warmUp;
            Object coolDown = w.coolDownDone;
            Object coolDownText = coolDown == null ? "" : coolDown;
            Object adherence = w.adherence;
            planDetail = " (warm-up " + warmUpText + ", cool-down " + coolDownText + ", on target " + (adherence == null ? "" : adherence) + "%)";
        }
        String planPhrase = "Plan: " + preset.name + planDetail + ". ";
        sb.append(planPhrase);
        WalkEnvironment environment = w.venue;
        // Any venue other than INDOOR, null included, is described as outdoors.
        String label = environment == WalkEnvironment.INDOOR ? "indoors (at home or on a treadmill; you are not told which, so say \"indoor walk\")" : "outdoors";
        String time = RecordParser.formatDuration(w.activeSec);
        String distance = WalkScreenNamesKt.formatWithUnit(DistanceFormat.INSTANCE, unit, w.getDistanceKm(), 2);
        sb.append(VectorPathHelpers.concatFiveStrings("Where: ", label, ". Duration ", time, ", distance ").append(distance).append(", ").append(w.steps).append(" steps, ").toString());
        String pace = RecordParser.formatSpeed(Double.valueOf(w.avgKmh / 3.6), unit);
        sb.append(ViewPathUtils.newStringBuilder("average ", pace, " ").append(unit.suffix).append("/h, about ").append(w.kcal).append(" kcal. ").toString());
        if (!paceParts.isEmpty()) {
            sb.append("Time by pace: " + ListUtils.joinToString$default(paceParts, ", ", null, null, null, 62) + ". ");
        }
        // Run time is mentioned only from 60 s up, in whole minutes, so 119 s prints 1.
        if (w.runSec >= 60) {
            sb.append("" + (w.runSec / 60) + " min. ");
        }
        int slowBands = w.sumOtherBandSec();
        int mph = slowBands + w.sumPowerBandSec();
        // The other and power band seconds are summed and cut to whole minutes: 150 s prints 2.
        sb.append("Moderate-or-faster minutes: " + (mph / 60) + ".");
        return sb.toString();
    }

    /**
     * Returns the English weekday name for a yyyy-MM-dd string, or "" if any dash-separated part
     * is not an integer; a string with fewer than three parts throws on the list read.
     */
    public static final String dayOfWeekName(String date) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        Iterable parts = (Iterable) StringUtils.split(date, new String[]{"-"}, false, 6);
        ArrayList numbers = new ArrayList(CollectionUtils.collectionSizeOrDefault(parts, 10));
        for (Object part : parts) {
            Integer numParseIntOrNull = NumberParser.parseIntOrNull((String) part);
            if (numParseIntOrNull == null) {
                return "";
            }
            numbers.add(numParseIntOrNull);
        }
        List y = numbers;
        // clear drops the current time so only the set date counts, and the UTC calendar keeps the
        // weekday independent of the device zone.
        utc.clear();
        utc.set(((Number) y.get(0)).intValue(), ((Number) y.get(1)).intValue() - 1, ((Number) y.get(2)).intValue());
        String[] strArr = new String[7];
        strArr[0] = "Sunday";
        strArr[1] = "Monday";
        strArr[2] = "Tuesday";
        strArr[3] = "Wednesday";
        strArr[4] = "Thursday";
        strArr[5] = "Friday";
        strArr[6] = "Saturday";
        // utc.get(7) reads DAY_OF_WEEK, 1 for Sunday up to 7 for Saturday, which lines up with the
        // array after subtracting 1; the month was set minus 1 because Calendar months start at 0.
        return strArr[utc.get(7) - 1];
    }

    public static final String formatWalkDate(WalkRecord record, TimeZone tz) {
        // A new formatter is made on each call; Locale.US keeps ASCII digits, and the zone decides
        // which local date a start time falls on.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dateFormat.setTimeZone(tz);
        return dateFormat.format(new Date(record.startMs));
    }

    /**
     * Sums getEffortMinutes over walks whose start date is among the 7 dates from today, the same
     * window and sum as the first buildInsights rule; an empty list gives 0.
     */
    public static int weeklyActiveMinutes(String today, List walks) {
        TimeZone tz = TimeZone.getDefault();
        Set windowDates = ListUtils.toSet(JournalUtils.previousDates(7, today));
        ArrayList inWindow = new ArrayList();
        for (Object walk : walks) {
            if (windowDates.contains(WalkReports.formatWalkDate((WalkRecord) walk, tz))) {
                inWindow.add(walk);
            }
        }
        int sum = 0;
        for (Object walk : inWindow) {
            sum += ((WalkRecord) walk).getEffortMinutes();
        }
        return sum;
    }
}
