/*
 * Derives headache-and-cycle statistics from logged entries and period start dates.
 * parseCycleEntries decodes "|"-separated records of "~" fields into CycleEntry values, and
 * joinUniqueDates writes entries back as one "|" string. computeStats removes entries with a
 * repeated date, assigns each remaining entry a HeadacheCyclePhase with classifyPhase, and
 * produces counts, a rate ratio, averages and a patternLevel. findCycleOffset acts only on
 * patternLevel 2 or 3 and returns an offset that buildPeriodMessage turns into text. Dates are
 * compared as 10-character strings, so lexical order stands for date order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgression;
import kotlin.collections.IntIterator;

public abstract class CycleInsights {
    /**
     * Maps the offset to a message. 1 or 2 gives a countdown ("1 day" has no s). 0 gives a
     * starts-today notice. -4 to -1 gives the in-window notice. null, 3 or more, or below -4 gives
     * null. The closing sentence is added only to the countdown, and only when
     * wantsCheckInReminders is set.
     */
    public static String buildPeriodMessage(Integer daysToWindow, boolean wantsCheckInReminders) {
        if (daysToWindow != null && 1 <= daysToWindow.intValue() && daysToWindow.intValue() < 3) {
            String plural = daysToWindow.intValue() == 1 ? "" : "s";
            String closing = wantsCheckInReminders ? " Be gentle with yourself; rest is holy too." : "";
            StringBuilder sb = new StringBuilder("Your period window starts in ");
            sb.append(daysToWindow);
            sb.append(" day");
            sb.append(plural);
            sb.append(". Migraines often come then for you. Keep water, sleep and meals steady, and have your usual treatment ready.");
            sb.append(closing);
            return sb.toString();
        }
        if (daysToWindow != null && daysToWindow.intValue() == 0) {
            return "Your period window starts today: a higher-risk time for your migraines. Plan a lighter day if you can.";
        }
        if (daysToWindow != null && -4 <= daysToWindow.intValue() && daysToWindow.intValue() < 0) {
            return "You're in your period window. Migraines are more likely for the next few days.";
        }
        return null;
    }

    public static String joinUniqueDates(ArrayList dates) {
        // Sorting comes before removing repeats, so for each date the entry kept is the one the
        // comparator puts first. The 400 limit also applies in that sorted order.
        Iterator it = ListUtils.sortedWith(dates, new ComparatorFactory2(11)).iterator();
        HashSet seenDates = new HashSet();
        ArrayList uniqueEntries = new ArrayList();
        while (it.hasNext()) {
            Object next = it.next();
            if (seenDates.add(((CycleEntry) next).date)) {
                uniqueEntries.add(next);
            }
        }
        // At most 400 entries, one per date, joined with "|"
        Iterable limited = ListUtils.take(400, uniqueEntries);
        return ListUtils.joinToString(limited, "|", null, null, (kotlin.jvm.functions.Function1) new AgeRuleFilter(23), 30);
    }

    /**
     * Returns null unless patternLevel is 2 or 3. Otherwise it returns the days from sqlDate to a
     * window that opens two days before the next period start, or a negative value while a recent
     * period is still running.
     */
    public static Integer findCycleOffset(CycleStats cycleStats, List periodDates, int cycleDays, String todayDate, String sqlDate) {
        if (cycleStats.patternLevel != 2 && cycleStats.patternLevel != 3) {
            return null;
        }
        String nextStart = null;
        // A 10-character todayDate that is not before sqlDate is used directly as the next start.
        // Otherwise the next start is projected from the last well-formed period date.
        if (todayDate == null || todayDate.length() != 10 || todayDate.compareTo(sqlDate) < 0) {
            ArrayList validDates = new ArrayList();
            for (Object obj : periodDates) {
                if (((String) obj).length() == 10) {
                    validDates.add(obj);
                }
            }
            // lastOrNull takes the last element in list order, so periodDates must be ascending
            // for this to be the latest start.
            String lastDate = (String) ListUtils.lastOrNull(validDates);
            // The step is cycleDays clamped to 21..45, so 60 steps by 45 days and 10 steps by 21.
            // Stepping stops at the first date on or after sqlDate.
            if (lastDate != null) {
                List monthNames = DateFormatUtil.MONTH_NAMES;
                // Step forward one clamped cycle length at a time until the date is no longer before sqlDate
                for (nextStart = DateFormatUtil.shiftDate(MathUtils.clamp(cycleDays, 21, 45), lastDate); nextStart.compareTo(sqlDate) < 0; nextStart = DateFormatUtil.shiftDate(MathUtils.clamp(cycleDays, 21, 45), nextStart)) {
                    List names = DateFormatUtil.MONTH_NAMES;
                }
            }
        } else {
            nextStart = todayDate;
        }
        if (nextStart == null) {
            return null;
        }
        String windowStart = DateFormatUtil.shiftDate(-2, nextStart);
        // daysBetween(a, b) counts from a to b, as the >= 0 check on daysBetween(lastPast,
        // sqlDate) below relies on. A window three days ahead gives 3; one already past gives a
        // negative number.
        int daysUntilWindow = StreakRewards.daysBetween(sqlDate, windowStart);
        ArrayList pastDates = new ArrayList();
        for (Object obj : periodDates) {
            String date = (String) obj;
            if (date.length() == 10 && date.compareTo(sqlDate) <= 0) {
                pastDates.add(obj);
            }
        }
        String lastPast = (String) ListUtils.lastOrNull(pastDates);
        if (lastPast != null) {
            int daysSince = StreakRewards.daysBetween(lastPast, sqlDate);
            // A period date zero to three days back means the window is running. 0 days back
            // returns -1 and 3 days back returns -4, which is the range buildPeriodMessage treats
            // as in-window.
            if (daysSince >= 0 && daysSince < 4) {
                return Integer.valueOf(-StreakRewards.daysBetween(lastPast, sqlDate) - 1);
            }
        }
        return Integer.valueOf(daysUntilWindow);
    }

    /**
     * A record is kept only if it has at least three "~" fields, a 10-character first field, and
     * integer second and third fields. Any other record is skipped without error. A null input is
     * treated as empty text.
     */
    public static List parseCycleEntries(String serialized) {
        if (serialized == null) {
            serialized = "";
        }
        Iterable records = StringUtils.split(serialized, new String[]{"|"}, 0, 6);
        ArrayList entries = new ArrayList();
        Iterator it = records.iterator();
        while (true) {
            CycleEntry cycleEntry = null;
            if (!it.hasNext()) {
                break;
            }
            String record = (String) it.next();
            List fields = StringUtils.split(record, new String[]{"~"}, 0, 6);
            if (fields.size() >= 3 && ((String) fields.get(0)).length() == 10) {
                String date = (String) fields.get(0);
                Integer severity = NumberParser.parseIntOrNull((String) fields.get(1));
                if (severity != null) {
                    // Out-of-range values are clamped, not rejected: severity 12 becomes 10, and
                    // impact 0 becomes 1.
                    int clampedSeverity = MathUtils.clamp(severity.intValue(), 1, 10);
                    Integer impact = NumberParser.parseIntOrNull((String) fields.get(2));
                    if (impact != null) {
                        // The optional fourth and fifth fields become booleans that are true only
                        // for exactly "1". A missing field gives false.
                        cycleEntry = new CycleEntry(date, clampedSeverity, MathUtils.clamp(impact.intValue(), 1, 5), Intrinsics.areEqual(ListUtils.getOrNull(3, fields), "1"), Intrinsics.areEqual(ListUtils.getOrNull(4, fields), "1"));
                    }
                }
            }
            if (cycleEntry != null) {
                entries.add(cycleEntry);
            }
        }
        return ListUtils.sortedWith(entries, new ComparatorFactory2(10));
    }

    /**
     * Here startDate is the date to classify and monthDates are period starts. For each start, the
     * offset (date minus start) is kept only if it lies in -10..cycleDays+5. The offset closest to
     * zero wins, and on a tie the first start listed wins. If no offset is in range, the phase is
     * OTHER.
     */
    public static HeadacheCyclePhase classifyPhase(int cycleDays, String startDate, List monthDates) {
        Iterator it = monthDates.iterator();
        Integer closest = null;
        while (it.hasNext()) {
            int daysBetween = StreakRewards.daysBetween((String) it.next(), startDate);
            boolean isCloser = true;
            boolean inRange = -10 <= daysBetween && daysBetween <= cycleDays + 5;
            if (closest != null && Math.abs(closest.intValue()) <= Math.abs(daysBetween)) {
                isCloser = false;
            }
            if (inRange && isCloser) {
                closest = Integer.valueOf(daysBetween);
            }
        }
        if (closest == null) {
            return HeadacheCyclePhase.OTHER;
        }
        int offset = closest.intValue();
        // Offsets -2..3 are MENSTRUAL and -7..-3 are PREMENSTRUAL. Others are MID when within 2
        // days of cycleDays-14, else OTHER. With cycleDays 28: 2 is MENSTRUAL, -5 is PREMENSTRUAL,
        // 15 is MID (|15-14| = 1) and 20 is OTHER.
        return (-2 <= offset && offset < 4) ? HeadacheCyclePhase.MENSTRUAL : (-7 > offset || offset >= -2) ? (Math.abs(offset - (cycleDays - 14)) > 2 && Math.abs(offset + 14) > 2) ? HeadacheCyclePhase.OTHER : HeadacheCyclePhase.MID : HeadacheCyclePhase.PREMENSTRUAL;
    }

    /**
     * Works on the clamped cycle length, the sorted well-formed starts, and the entries with
     * repeated dates dropped (the first in input order is kept). A start's window runs from two
     * days before it to three days after, six days as IntRange(-2, 3) is inclusive.
     */
    public static CycleStats computeStats(List entries, List periodDates, int cycleDays, String today) {
        int cycleLength = MathUtils.clamp(cycleDays, 21, 45);
        ArrayList validDates = new ArrayList();
        for (Object obj : periodDates) {
            if (((String) obj).length() == 10) {
                validDates.add(obj);
            }
        }
        List starts = ListUtils.toList((Iterable) ListUtils.sorted(validDates));
        HeadacheCyclePhase[] values = HeadacheCyclePhase.values();
        int capacity;
        Map zeroCounts = new LinkedHashMap((capacity = MapUtils.capacity(values.length)) < 16 ? 16 : capacity);
        for (HeadacheCyclePhase phase : values) {
            zeroCounts.put(phase, 0);
        }
        LinkedHashMap phaseCounts = new LinkedHashMap();
        // Every phase starts at 0, so phases with no entry still appear in the result, in enum
        // order.
        phaseCounts.putAll(zeroCounts);
        HashSet seenDates = new HashSet();
        ArrayList uniqueEntries = new ArrayList();
        for (Object obj : entries) {
            if (seenDates.add(((CycleEntry) obj).date)) {
                uniqueEntries.add(obj);
            }
        }
        Iterator it = uniqueEntries.iterator();
        while (it.hasNext()) {
            CycleEntry cycleEntry = (CycleEntry) it.next();
            HeadacheCyclePhase phase = classifyPhase(cycleLength, cycleEntry.date, starts);
            Integer count = (Integer) phaseCounts.get(classifyPhase(cycleLength, cycleEntry.date, starts));
            phaseCounts.put(phase, Integer.valueOf((count != null ? count.intValue() : 0) + 1));
        }
        Iterator dateIterator = uniqueEntries.iterator();
        String earliest = null;
        if (dateIterator.hasNext()) {
            earliest = ((CycleEntry) dateIterator.next()).date;
            while (dateIterator.hasNext()) {
                String date = ((CycleEntry) dateIterator.next()).date;
                if (earliest.compareTo(date) > 0) {
                    earliest = date;
                }
            }
        }
        ArrayList entryDates = new ArrayList(ListUtils.collectionSizeOrDefault(uniqueEntries, 10));
        for (Object obj : uniqueEntries) {
            entryDates.add(((CycleEntry) obj).date);
        }
        Set entryDateSet = ListUtils.toSet(entryDates);
        ArrayList trackedStarts = new ArrayList();
        for (Object obj : starts) {
            String start = (String) obj;
            // A start counts only if its whole window is covered: the window opens on or after the
            // earliest entry and ends before today.
            boolean covered = earliest != null && DateFormatUtil.shiftDate(-2, start).compareTo(earliest) >= 0 && DateFormatUtil.shiftDate(3, start).compareTo(today) < 0;
            if (covered) {
                trackedStarts.add(obj);
            }
        }
        // Takes the last three of the ascending list.
        List recentStarts = ListUtils.takeLast(3, trackedStarts);
        // Counts the cycles that have an entry near their start
        int cyclesWithEntry;
        if (recentStarts instanceof Collection && ((Collection) recentStarts).isEmpty()) {
            cyclesWithEntry = 0;
        } else {
            cyclesWithEntry = 0;
            for (Object obj : recentStarts) {
                String start = (String) obj;
                IntProgression offsets = new IntRange(-2, 3);
                if (offsets instanceof Collection && ((Collection) offsets).isEmpty()) {
                    continue;
                }
                IntIterator offsetIterator = offsets.iterator();
                while (offsetIterator.hasNext()) {
                    // The break stops at the first matching day, so each cycle counts once however
                    // many entries fall in its window.
                    if (entryDateSet.contains(DateFormatUtil.shiftDate(offsetIterator.nextInt(), start))) {
                        if (++cyclesWithEntry < 0) {
                            ListUtils.throwCountOverflow();
                            throw null;
                        }
                        break;
                    }
                }
            }
        }
        ArrayList menstrualEntries = new ArrayList();
        for (Object obj : uniqueEntries) {
            if (classifyPhase(cycleLength, ((CycleEntry) obj).date, starts) == HeadacheCyclePhase.MENSTRUAL) {
                menstrualEntries.add(obj);
            }
        }
        List otherEntries = ListUtils.minus((Iterable) ListUtils.toSet(menstrualEntries), uniqueEntries);
        // The number of days from the earliest entry to today, counting both ends; 0 when there
        // are no entries.
        int trackedDays = earliest == null ? 0 : StreakRewards.daysBetween(earliest, today) + 1;
        int windowDays = 0;
        // Unlike the recent-cycle count, this loop goes over every start. It counts only the
        // window days that fall between the earliest entry and today, both included.
        for (Object obj : starts) {
            String start = (String) obj;
            IntProgression offsets = new IntRange(-2, 3);
            int daysInRange;
            if (offsets instanceof Collection && ((Collection) offsets).isEmpty()) {
                daysInRange = 0;
            } else {
                IntIterator offsetIterator = offsets.iterator();
                daysInRange = 0;
                while (offsetIterator.hasNext()) {
                    String day = DateFormatUtil.shiftDate(offsetIterator.nextInt(), start);
                    if (earliest != null && day.compareTo(earliest) >= 0 && day.compareTo(today) <= 0 && ++daysInRange < 0) {
                        ListUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
            windowDays += daysInRange;
        }
        int otherDays = trackedDays - windowDays;
        // Flooring at 1 keeps the later division defined when the windows fill the whole tracked
        // span.
        if (otherDays < 1) {
            otherDays = 1;
        }
        double ratio;
        if (windowDays == 0) {
            ratio = 0.0;
        } else {
            double menstrualRate = (double) menstrualEntries.size() / windowDays;
            double otherRate = (double) otherEntries.size() / otherDays;
            ratio = 0.0;
            // With a zero other rate, any menstrual entry gives 9.9 instead of a division by zero.
            // Otherwise the ratio is rounded to one decimal: 3 entries over 12 days (0.25) against
            // 2 over 100 days (0.02) gives 12.5.
            if (otherRate == 0.0) {
                if (menstrualRate > 0.0) {
                    ratio = 9.9;
                }
            } else {
                ratio = MathUtil.round(menstrualRate / otherRate * 10) / 10.0;
            }
        }
        // 1 when fewer than two recent cycles are tracked. 2 when at least two had an entry and
        // otherEntries is empty. 3 when at least two had an entry otherwise. 4 in all other cases.
        int patternLevel = recentStarts.size() < 2 ? 1 : cyclesWithEntry >= 2 && otherEntries.isEmpty() ? 2 : cyclesWithEntry >= 2 ? 3 : 4;
        ArrayList menstrualSeverities = new ArrayList(ListUtils.collectionSizeOrDefault(menstrualEntries, 10));
        for (Object obj : menstrualEntries) {
            menstrualSeverities.add(Integer.valueOf(((CycleEntry) obj).severity));
        }
        ArrayList otherSeverities = new ArrayList(ListUtils.collectionSizeOrDefault((Iterable) otherEntries, 10));
        for (Object obj : (Iterable) otherEntries) {
            otherSeverities.add(Integer.valueOf(((CycleEntry) obj).severity));
        }
        ArrayList menstrualImpacts = new ArrayList(ListUtils.collectionSizeOrDefault(menstrualEntries, 10));
        for (Object obj : menstrualEntries) {
            menstrualImpacts.add(Integer.valueOf(((CycleEntry) obj).impact));
        }
        ArrayList otherImpacts = new ArrayList(ListUtils.collectionSizeOrDefault((Iterable) otherEntries, 10));
        for (Object obj : (Iterable) otherEntries) {
            otherImpacts.add(Integer.valueOf(((CycleEntry) obj).impact));
        }
        return new CycleStats(uniqueEntries.size(), phaseCounts, recentStarts.size(), cyclesWithEntry, ratio, averageOrNull(menstrualSeverities), averageOrNull(otherSeverities), averageOrNull(menstrualImpacts), averageOrNull(otherImpacts), patternLevel);
    }

    /**
     * Null for an empty list. Otherwise the mean rounded with MathUtil.round to one decimal, so
     * [7, 8] gives 7.5.
     */
    public static final Double averageOrNull(ArrayList values) {
        if (values.isEmpty()) {
            return null;
        }
        return Double.valueOf(MathUtil.round(ListUtils.average(values) * 10) / 10.0d);
    }
}
