/*
 * Turns a list of logged period start dates into a ReadRecord that places the user in one of five
 * outcomes. longCycles cleans the dates and turns consecutive starts into day gaps of at least 15.
 * assess combines three figures (the days since the last start, the longest recent gap, and the
 * count of large shifts between cycles) and then picks the first outcome whose test holds. All
 * date arithmetic goes through DateFormatUtil.daysBetween on the date strings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;

public abstract class CycleAssessment {
    /**
     * Five fixed texts, built once when the class loads.
     */
    public static final List warningSigns = ListUtils.<String>asList(new String[]{
            "Very heavy bleeding: soaking a pad or tampon every hour for 2 hours or more",
            "Bleeding that lasts longer than 7 days",
            "Periods less than 21 days apart",
            "Bleeding or spotting between periods or after sex",
            "Any bleeding after 12 months without a period"
    });

    /**
     * Returns the gaps between consecutive distinct start dates, keeping only gaps of 15 days or
     * more. Fewer than two valid dates give an empty list. Example: starts whose gaps daysBetween
     * reports as 28, 10 and 45 give [28, 45].
     */
    public static final ArrayList longCycles(final List cycleStartDates) {
        Iterable dates = (Iterable) cycleStartDates;
        final ArrayList validDates = new ArrayList();
        for (Object element : dates) {
            // Only strings of exactly ten characters are kept and any other length is dropped
            // silently. A null element would throw NullPointerException here.
            if (((String) element).length() == 10) {
                validDates.add(element);
            }
        }

        // Duplicates are removed before sorting, so a start logged twice does not add a zero-day
        // gap. The order is the strings' natural order.
        Iterable uniqueDates = (Iterable) ListUtils.sorted((Iterable) ListUtils.distinct((Iterable) validDates));
        Iterator iterator = uniqueDates.iterator();
        final List starts;
        if (!iterator.hasNext()) {
            starts = EmptyList.INSTANCE;
        } else {
            final List gaps = new ArrayList();
            String previous = (String) iterator.next();
            Object next;
            while (iterator.hasNext()) {
                next = iterator.next();
                String currentDate = (String) next;
                int daysBetween = DateFormatUtil.daysBetween(previous, currentDate);
                gaps.add(daysBetween);
                previous = currentDate;
            }
            starts = gaps;
        }

        Iterable days = (Iterable) starts;
        final ArrayList flagged = new ArrayList();
        for (Object element : days) {
            int value = ((Number) element).intValue();
            // Gaps under 15 days are dropped here, which also keeps them out of the shift count in
            // assess.
            if (value >= 15) {
                flagged.add(element);
            }
        }

        return flagged;
    }

    /**
     * Reads the cleaned starts three ways: the last one against today, all long cycles for the
     * shift count, and the starts from the past 365 days for the longest gap.
     */
    public static final ReadRecord assess(final String today, final List cycleStartDates) {
        Iterable dates = (Iterable) cycleStartDates;
        final ArrayList validDates = new ArrayList();
        for (Object element : dates) {
            if (((String) element).length() == 10) {
                validDates.add(element);
            }
        }

        Iterable sortedIterable = (Iterable) ListUtils.sorted((Iterable) ListUtils.distinct((Iterable) validDates));
        final List starts = (List) sortedIterable;
        String lastDate = (String) ListUtils.lastOrNull((List) starts);
        int daysSinceLast;
        // With no valid start, daysSinceLast is 0 and longestGap also stays 0, so the empty case
        // ends in the record with code 1.
        if (lastDate != null) {
            daysSinceLast = DateFormatUtil.daysBetween(lastDate, today);
        } else {
            daysSinceLast = 0;
        }

        // Long cycles are taken over every start, not just the last year, before takeLast keeps
        // the latest ten.
        List longCysclesList = CycleAssessment.longCycles(starts);
        // Only the last 10 long cycles feed the shift count.
        Iterable cycles = (Iterable) ListUtils.takeLast(10, longCysclesList);
        Iterable recentDates = (Iterable) starts;
        ArrayList within365 = new ArrayList();
        for (Object element : recentDates) {
            String date = (String) element;
            int daysBetween = DateFormatUtil.daysBetween(date, today);
            // A start counts as recent when daysBetween from it to today is at most 365.
            if (daysBetween <= 365) {
                within365.add(element);
            }
        }
        List within365Result = CycleAssessment.longCycles(within365);
        Integer maxLongCycle = (Integer) ListUtils.maxOrNull((List) within365Result);
        // The longest gap is the larger of the longest recent long cycle and the open gap since
        // the last start, so a long silence counts even before a new start closes it. Example:
        // recent long cycles 30 and 41 with 65 days since the last start give 65.
        int longestGap = Math.max(maxLongCycle != null ? maxLongCycle.intValue() : 0, daysSinceLast);

        Iterable cycleList = (Iterable) cycles;
        Iterator iterator = cycleList.iterator();
        final List shifts;
        if (!iterator.hasNext()) {
            shifts = EmptyList.INSTANCE;
        } else {
            // Each shift is the absolute change between consecutive long cycles. Short gaps were
            // already dropped, so their neighbours are compared directly. Example: long cycles 28,
            // 36, 29, 30 give shifts 8, 7 and 1, and a shiftCount of 2.
            final List diffs = new ArrayList();
            int previous = ((Number) iterator.next()).intValue();
            Object next;
            while (iterator.hasNext()) {
                next = iterator.next();
                int current = ((Number) next).intValue();
                int diff = Math.abs(previous - current);
                diffs.add(diff);
                previous = current;
            }
            shifts = diffs;
        }

        Iterable shiftList = (Iterable) shifts;
        int shiftCount = 0;
        for (Number element : (Iterable<? extends Number>) shiftList) {
            int diff = element.intValue();
            if (diff >= 7) {
                shiftCount++;
                if (shiftCount < 0) {
                    ListUtils.throwOverflow();
                    throw null;
                }
            }
        }

        boolean hasStarts = false;
        // The 365-day test applies only when at least one start exists.
        if (!((Collection) starts).isEmpty()) {
            hasStarts = daysSinceLast >= 365;
        }

        // The branches are tried in a fixed order and the first match wins. Code 5 is for 365 or
        // more days since the last start, code 4 for a longest gap of 60 or more, code 1 for fewer
        // than four starts, code 3 for two or more shifts, and code 2 otherwise. So three starts
        // with a 70-day gap give code 4, not 1.
        ReadRecord record;
        int months;
        if (hasStarts) {
            // Integer division: 400 days give 13 months, and 365 days give 12.
            months = daysSinceLast / 30;
            String detail = PluralFormatter.format(
                    months,
                    "It has been ",
                    " months since the last period you logged. "
                            + "Twelve months with no period is how doctors define menopause. "
                            + "If that matches your life, switch to the Vitality plan. "
                            + "Any bleeding from here on should be checked by a doctor."
            );
            record = new ReadRecord(5, daysSinceLast, longestGap, "12 months without a period", detail);
        } else if (longestGap >= 60) {
            String detail = PluralFormatter.format(
                    longestGap,
                    "You've had a gap of ",
                    " days. A gap of 60 days or more is what doctors call the late transition; "
                            + "on average the final period comes one to three years after this starts. "
                            + "Hot flashes and sleep trouble are most common now. "
                            + "You can still get pregnant until 12 months have passed with no period."
            );
            record = new ReadRecord(4, daysSinceLast, longestGap, "Long gaps between periods", detail);
        } else if (starts.size() < 4) {
            record = new ReadRecord(
                    1,
                    daysSinceLast,
                    longestGap,
                    "Keep logging",
                    "Log each period start. After about four periods Cyclewise can show how your pattern compares with the stages doctors use."
            );
        } else if (shiftCount >= 2) {
            String detail = PluralFormatter.format(
                    shiftCount,
                    "Your cycle length has changed by 7 days or more from one cycle to the next ",
                    " times lately. "
                            + "When that keeps happening, doctors call it the early transition. "
                            + "It often lasts several years, and it is normal for periods to come closer together before they spread out."
            );
            record = new ReadRecord(3, daysSinceLast, longestGap, "Cycle lengths are shifting", detail);
        } else {
            record = new ReadRecord(
                    2,
                    daysSinceLast,
                    longestGap,
                    "Cycles still fairly steady",
                    "Your logged cycles haven't shifted by 7 days or more more than once. "
                            + "Symptoms such as hot flashes or poor sleep can still start before cycles change, so keep logging them."
            );
        }
        return record;
    }
}
