/*
 * Builds a health summary meant for a doctor from the app's logged state and shares it as a PDF.
 * buildInsights turns the state into titled sections, each a Pair of a heading and its text lines,
 * limited to a window of days ending today. perform adds more sections read through the Context
 * and lays everything out on US Letter pages with drawWrappedText. It then writes the file to the
 * cache and opens a share chooser. The drawing helpers share three mutable holders (the current
 * page, the page number and the vertical position y), so startNewPage must run before anything is
 * drawn, and every helper reads and advances the same y.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.GroupingKt;

/**
 * Has only static members; as an abstract class it is never instantiated directly.
 */
public abstract class HealthSummaryExporter {
    /**
     * Returns a list of Pair(section title, list of lines), adding a section only when it has at
     * least one line. Every dated record is kept or dropped by the same filter built from
     * rangeStart and today. With no data in the window the result is empty, and perform then
     * prints its "nothing logged" message.
     */
    public static ArrayList buildInsights(int days, AppState appState, String today) {
        // Shifts back days - 1 rather than days so that today counts as one of the days; for days
        // = 30 the offset is -29.
        String rangeStart = JournalUtils.shiftDate(-(days - 1), today);
        FilterFunction cypherProcessor = new FilterFunction(0, rangeStart, today);
        ArrayList arrayList = new ArrayList<>();
        DistanceUnit distanceUnit = appState.user.distanceUnit;
        BillingAccount billingAccount;
        // A failure to read the billing state is swallowed and leaves the account null, which
        // skips only the watch sleep and watch heart-rate lines.
        try {
            billingAccount = ((BillingState) HealthSyncRepository.INSTANCE.getPublicState().getValue()).account;
        } catch (Throwable th) {
            billingAccount = null;
        }
        // Only days the filter accepts that have a positive step count are kept, so days with zero
        // steps neither lower the average nor count toward "days with steps".
        LinkedHashMap stepsInRange = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) (Set) appState.stepHistory.entrySet()) {
            if ((Boolean) cypherProcessor.invoke(entry.getKey()) && ((Number) entry.getValue()).intValue() > 0) {
                stepsInRange.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList walksInRange = new ArrayList<>();
        for (Object o : (Iterable) appState.walkRecords) {
            // Each walk is dated by its start time in the device's default time zone, so a walk
            // that starts just before local midnight counts toward the earlier day.
            String walkDate = Instant.ofEpochMilli(((WalkRecord) o).startMs).atZone(ZoneId.systemDefault()).toLocalDate()
                    .toString();
            if ((Boolean) cypherProcessor.invoke(walkDate)) {
                walksInRange.add(o);
            }
        }
        ArrayList arrayList2 = new ArrayList<>();
        UserProfile profile = appState.user;
        if (!stepsInRange.isEmpty()) {
            // The average uses integer division, so 8,000 and 6,001 steps give 14,001 / 2 = 7,000.
            // The Locale.US "%,d" pattern adds comma grouping regardless of the device locale.
            arrayList2.add("Average steps a day: " + String.format(Locale.US, "%,d",
                    Arrays.copyOf(new Object[]{Integer.valueOf(ListUtils.sum((Iterable) stepsInRange.values()) / stepsInRange.size())}, 1))
                    + " (" + stepsInRange.size() + " days with steps)");
            String goal = String.format(Locale.US, "%,d", Arrays.copyOf(new Object[]{Integer.valueOf(profile.stepGoal)}, 1));
            int daysAtGoal = 0;
            for (Map.Entry entry : (Set<Map.Entry>) stepsInRange.entrySet()) {
                // A day counts toward the goal when its steps are equal to or above
                // profile.stepGoal.
                if (((Number) entry.getValue()).intValue() >= profile.stepGoal) {
                    daysAtGoal++;
                }
            }
            arrayList2.add("Days at their step goal (" + goal + "): " + daysAtGoal);
        }
        if (!walksInRange.isEmpty()) {
            int size = walksInRange.size();
            int totalDistanceM = 0;
            for (WalkRecord walkRecord : (ArrayList<WalkRecord>) walksInRange) {
                totalDistanceM += walkRecord.distanceM;
            }
            // The metres are summed as an int and converted to kilometres with /1000.0, so 2,500 m
            // becomes 2.5 before formatDistance renders it in the user's unit.
            String strFormat = CareCardsNamesKt.formatDistance(distanceUnit, totalDistanceM / 1000.0);
            int activeSec = 0;
            for (WalkRecord walkRecord : (ArrayList<WalkRecord>) walksInRange) {
                activeSec += walkRecord.activeSec;
            }
            // Truncates rather than rounds, so 125 active seconds report as 2 minutes.
            int activeMin = activeSec / 60;
            int moderateSec = 0;
            for (WalkRecord walkRecord : (ArrayList<WalkRecord>) walksInRange) {
                int powerBandSec = walkRecord.sumPowerBandSec();
                // The "moderate or faster" time adds both band sums of each walk; it is converted
                // to minutes by truncating division when the line is built.
                moderateSec += walkRecord.sumOtherBandSec() + powerBandSec;
            }
            arrayList2.add("Recorded walks: " + size + ", " + strFormat + ", " + activeMin + " minutes (" + moderateSec / 60
                    + " at a moderate pace or faster)");
        }
        int programDays = 0;
        // Each element the filter accepts adds one, so the count follows the number of entries in
        // programDates within the window.
        for (Object o : (Iterable) appState.programDates) {
            if ((Boolean) cypherProcessor.invoke(o)) {
                programDays++;
            }
        }
        if (programDays > 0) {
            arrayList2.add("Program workouts: " + programDays);
        }
        if (!arrayList2.isEmpty()) {
            arrayList.add(new Pair("Activity", arrayList2));
        }
        ArrayList arrayList3 = new ArrayList<>();
        // The watch lines need both a billing account and its per-day map; if either is missing,
        // only the rated-sleep line can fill this section.
        if (billingAccount != null) {
            Map sleepByNight = billingAccount.sleepByDay;
            if (sleepByNight != null) {
                Map sleepInRange = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) sleepByNight.entrySet()) {
                    // Nights with zero or negative minutes are dropped before averaging, the same
                    // rule used for steps.
                    if ((Boolean) cypherProcessor.invoke(entry.getKey()) && ((Number) entry.getValue()).intValue() > 0) {
                        sleepInRange.put(entry.getKey(), entry.getValue());
                    }
                }
                if (!sleepInRange.isEmpty()) {
                    arrayList3.add("Average sleep (watch): "
                            + BedtimeStories2.formatMinutes(ListUtils.sum((Iterable) sleepInRange.values()) / sleepInRange.size())
                            + " over " + sleepInRange.size() + " nights");
                    int shortNights = 0;
                    for (Map.Entry entry : (Set<Map.Entry>) sleepInRange.entrySet()) {
                        // The values are minutes, so 360 is the six-hour cut-off in the label; a
                        // 359-minute night counts and a 360-minute night does not.
                        if (((Number) entry.getValue()).intValue() < 360) {
                            shortNights++;
                        }
                    }
                    arrayList3.add("Nights under 6 hours: " + shortNights);
                }
            }
        }
        List checkIns = appState.checkIns;
        ArrayList ratedSleep = new ArrayList<>();
        for (Object o : (Iterable) checkIns) {
            CheckIn2 checkIn = (CheckIn2) o;
            // A check-in counts as a sleep rating only if its note is not null or blank.
            if ((Boolean) cypherProcessor.invoke(checkIn.date) && !StringUtils.isNullOrBlank(checkIn.note)) {
                ratedSleep.add(o);
            }
        }
        if (!ratedSleep.isEmpty()) {
            int great = 0;
            for (CheckIn2 checkIn : (ArrayList<CheckIn2>) ratedSleep) {
                // Notes other than the exact strings "great", "okay" and "poor" still pass the
                // blank check but add to none of the three counts.
                if (Intrinsics.areEqual(checkIn.note, "great")) {
                    great++;
                }
            }
            int okay = 0;
            for (CheckIn2 checkIn : (ArrayList<CheckIn2>) ratedSleep) {
                if (Intrinsics.areEqual(checkIn.note, "okay")) {
                    okay++;
                }
            }
            int poor = 0;
            for (CheckIn2 checkIn : (ArrayList<CheckIn2>) ratedSleep) {
                if (Intrinsics.areEqual(checkIn.note, "poor")) {
                    poor++;
                }
            }
            arrayList3.add(VectorPathHelpers.concatStringIntMix("Sleep they rated: ", great, " great, ", okay, " okay, ").append(poor)
                    .append(" poor").toString());
        }
        if (billingAccount != null) {
            Map heartRateByNight = billingAccount.rhrByDay;
            if (heartRateByNight != null) {
                Map heartRateInRange = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) heartRateByNight.entrySet()) {
                    // Unlike steps and sleep, no positive-value check is applied here, so every
                    // entry in the window takes part in the average, lowest and highest.
                    if ((Boolean) cypherProcessor.invoke(entry.getKey())) {
                        heartRateInRange.put(entry.getKey(), entry.getValue());
                    }
                }
                if (!heartRateInRange.isEmpty()) {
                    // Integer average, so readings of 60, 61 and 63 give 184 / 3 = 61 bpm.
                    int average = ListUtils.sum((Iterable) heartRateInRange.values()) / heartRateInRange.size();
                    Comparable lowest = ListUtils.min((Iterable) heartRateInRange.values());
                    Comparable highest = ListUtils.max((Iterable) heartRateInRange.values());
                    arrayList3.add("Resting heart rate (watch): average " + average + " bpm, lowest " + lowest + ", highest "
                            + highest);
                }
            }
        }
        if (!arrayList3.isEmpty()) {
            arrayList.add(new Pair("Sleep and heart", arrayList3));
        }
        // All check-ins in the window count here, whether or not they carry a note.
        ArrayList checkInsInRange = new ArrayList<>();
        for (Object o : (Iterable) checkIns) {
            if ((Boolean) cypherProcessor.invoke(((CheckIn2) o).date)) {
                checkInsInRange.add(o);
            }
        }
        if (!checkInsInRange.isEmpty()) {
            String countLabel = ComposeNodeUpdater.concat(checkInsInRange.size(), "Daily check-ins: ");
            ArrayList moods = new ArrayList<>(CollectionUtils.initialCapacity(checkInsInRange, 10));
            for (CheckIn2 checkIn : (ArrayList<CheckIn2>) checkInsInRange) {
                moods.add(Integer.valueOf(checkIn.mood));
            }
            // Mood, energy and clarity are each averaged over the same check-ins and printed with
            // one decimal in Locale.US, so the decimal mark is a dot on any device.
            String mood = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(ListUtils.average(moods))}, 1));
            ArrayList energies = new ArrayList<>(CollectionUtils.initialCapacity(checkInsInRange, 10));
            for (CheckIn2 checkIn : (ArrayList<CheckIn2>) checkInsInRange) {
                energies.add(Integer.valueOf(checkIn.energy));
            }
            String energy = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(ListUtils.average(energies))}, 1));
            ArrayList focuses = new ArrayList<>(CollectionUtils.initialCapacity(checkInsInRange, 10));
            for (CheckIn2 checkIn : (ArrayList<CheckIn2>) checkInsInRange) {
                focuses.add(Integer.valueOf(checkIn.clarity));
            }
            String focus = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(ListUtils.average(focuses))}, 1));
            String averages = ComposeHelpers.appendTwoStrings(VectorPathHelpers.concatFiveStrings("Average mood ", mood, ", energy ", energy, ", focus "),
                    focus, " (out of 5)");
            int lowMoodDays = 0;
            for (CheckIn2 checkIn : (ArrayList<CheckIn2>) checkInsInRange) {
                int moodScore = checkIn.mood;
                // Only scores of 1 and 2 count as low; a score of 0 falls outside 1..2 and is not
                // counted.
                if (1 <= moodScore && moodScore < 3) {
                    lowMoodDays++;
                }
            }
            List checkInLines = CollectionUtils.mutableListOf(new String[]{countLabel, averages,
                    ComposeNodeUpdater.concat(lowMoodDays, "Low-mood days (1 or 2 out of 5): ")});
            ArrayList allSymptoms = new ArrayList<>();
            for (CheckIn2 checkIn : (ArrayList<CheckIn2>) checkInsInRange) {
                // Tags from every check-in are pooled, so a tag logged on five days counts five
                // times in the ranking.
                ListUtils.addAll((Iterable) checkIn.tags, allSymptoms);
            }
            // The pooled tags are counted with eachCount, ordered by the TopCounter comparator and
            // cut to the first 6 entries; the line is left out when no tags exist.
            List topSymptoms = ListUtils.takeFirst((Iterable) ListUtils.sortedWith(
                    (Iterable) GroupingKt.eachCount(new ListAccumulator(0, allSymptoms)).entrySet(), new TopCounter(10)), 6);
            if (!topSymptoms.isEmpty()) {
                checkInLines.add("Symptoms noted most: " + ListUtils.joinToString((Iterable) topSymptoms, ", ", null, null, new DefaultCallback(8), 30));
            }
            arrayList.add(new Pair("Check-ins", checkInLines));
        }
        // The cycle block runs only under the showCycle rule below. The headache and medicine
        // sections after it do not depend on that rule.
        List periodStarts = appState.periodStarts;
        // The cycle sections only apply to women tracking their cycle who have logged a period start.
        boolean showCycle = profile.gender == Gender.FEMALE && profile.menopauseStage == MenopauseStage.CYCLING
                && !((Collection) periodStarts).isEmpty();
        if (showCycle) {
            // Gaps are measured between neighbours in the order of this copied list, so their
            // meaning depends on periodStarts being held in date order.
            List sortedStarts = ListUtils.copyOf((Iterable) periodStarts);
            Iterator iterator = sortedStarts.iterator();
            List gaps;
            if (!iterator.hasNext()) {
                gaps = Collections.emptyList();
            } else {
                // Days between consecutive period starts; unparseable dates give null.
                ArrayList gapList = new ArrayList<>();
                // Walks the list in pairs: for starts A, B, C it records B - A and C - B, giving
                // one fewer gap than starts.
                Object previous = iterator.next();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    String current = (String) next;
                    String before = (String) previous;
                    Long gap;
                    try {
                        gap = LocalDate.parse(current).toEpochDay() - LocalDate.parse(before).toEpochDay();
                    } catch (Throwable th) {
                        // A date that fails LocalDate.parse yields a null gap, which filterNotNull
                        // removes just below.
                        gap = null;
                    }
                    gapList.add(gap);
                    previous = next;
                }
                gaps = gapList;
            }
            ArrayList knownGaps = ListUtils.filterNotNull((Iterable) gaps);
            ArrayList cycleLengths = new ArrayList<>();
            for (Object o : knownGaps) {
                long length = ((Number) o).longValue();
                // Keeps gaps from 15 to 60 days inclusive: 14 and 61 are dropped and 28 is kept,
                // so a missed log that makes a 90-day gap does not distort the average.
                if (15L <= length && length < 61L) {
                    cycleLengths.add(o);
                }
            }
            ArrayList cycleLines = new ArrayList<>();
            ArrayList startsInRange = new ArrayList<>();
            // The cycle-length figures use every logged start, but only starts inside the window
            // are listed by date.
            for (Object o : sortedStarts) {
                if ((Boolean) cypherProcessor.invoke(o)) {
                    startsInRange.add(o);
                }
            }
            if (!startsInRange.isEmpty()) {
                cycleLines.add("Periods started: " + ListUtils.joinToString(startsInRange, ", ", null, null, new DefaultCallback(9), 30));
            }
            if (!cycleLengths.isEmpty()) {
                long total = 0L;
                for (Number number : (ArrayList<Number>) cycleLengths) {
                    total = number.longValue() + total;
                }
                // Integer division: lengths 28 and 31 give 59 / 2 = 29 days. The "last N cycles"
                // count is the number of gaps kept, not the number of starts.
                long average = total / cycleLengths.size();
                Comparable shortest = ListUtils.min(cycleLengths);
                Comparable longest = ListUtils.max(cycleLengths);
                int size = cycleLengths.size();
                cycleLines.add("Cycle length: average " + average + " days, shortest " + shortest + ", longest " + longest
                        + " (last " + size + " cycles)");
            }
            ArrayList symptomDays = new ArrayList<>();
            for (Object o : (Iterable) appState.symptomHistory) {
                if ((Boolean) cypherProcessor.invoke(((SymptomDay) o).date)) {
                    symptomDays.add(o);
                }
            }
            if (!symptomDays.isEmpty()) {
                ArrayList loggedSymptoms = new ArrayList<>();
                for (SymptomDay symptomDay : (ArrayList<SymptomDay>) symptomDays) {
                    ListUtils.addAll((Iterable) symptomDay.symptoms, loggedSymptoms);
                }
                // The same pooling and TopCounter ordering as the check-in tags, but here the
                // first 8 entries are kept.
                List topSymptoms = ListUtils.takeFirst((Iterable) ListUtils.sortedWith(
                        (Iterable) GroupingKt.eachCount(new ListAccumulator(0, loggedSymptoms)).entrySet(), new TopCounter(10)), 8);
                ArrayList dates = new ArrayList<>(CollectionUtils.initialCapacity(symptomDays, 10));
                for (SymptomDay symptomDay : (ArrayList<SymptomDay>) symptomDays) {
                    dates.add(symptomDay.date);
                }
                // Distinct dates are counted, so two symptom entries on the same day still count
                // as one day.
                cycleLines.add("Symptoms logged on " + ListUtils.distinct(dates).size() + " days. Most often: "
                        + ListUtils.joinToString((Iterable) topSymptoms, ", ", null, null, new DefaultCallback(10), 30));
                ArrayList withCycleDay = new ArrayList<>();
                for (Object o : symptomDays) {
                    // Entries with a cycle day of 0 or less are left out of the per-cycle-day
                    // grouping but still count in the line above.
                    if (((SymptomDay) o).cycleDay > 0) {
                        withCycleDay.add(o);
                    }
                }
                // Groups the symptom entries by cycle day in first-seen order, then sums the
                // number of symptoms in each group. For example, two entries on cycle day 2 with 3
                // and 1 symptoms give 2 → 4.
                LinkedHashMap byCycleDay = new LinkedHashMap<>();
                for (Object o : withCycleDay) {
                    Integer cycleDay = ((SymptomDay) o).cycleDay;
                    Object group = byCycleDay.get(cycleDay);
                    if (group == null) {
                        group = new ArrayList<>();
                        byCycleDay.put(cycleDay, group);
                    }
                    ((List) group).add(o);
                }
                LinkedHashMap symptomsPerCycleDay = new LinkedHashMap<>(MapUtils.capacityFor(byCycleDay.size()));
                for (Map.Entry entry : (Set<Map.Entry>) byCycleDay.entrySet()) {
                    Object key = entry.getKey();
                    Iterable group = (Iterable) entry.getValue();
                    ArrayList daySymptoms = new ArrayList<>();
                    for (SymptomDay symptomDay : (Iterable<SymptomDay>) group) {
                        ListUtils.addAll((Iterable) symptomDay.symptoms, daySymptoms);
                    }
                    symptomsPerCycleDay.put(key, daySymptoms.size());
                }
                // The sums are ordered with TopCounter and only the first three cycle days are
                // shown.
                List busiestDays = ListUtils.takeFirst((Iterable) ListUtils.sortedWith((Iterable) symptomsPerCycleDay.entrySet(),
                        new TopCounter(10)), 3);
                if (!busiestDays.isEmpty()) {
                    cycleLines.add("Busiest cycle days for symptoms: "
                            + ListUtils.joinToString((Iterable) busiestDays, ", ", null, null, new DefaultCallback(11), 30));
                }
            }
            ArrayList signsInRange = new ArrayList<>();
            // Reads only the values of cycleSigns; each is kept when the filter accepts its date.
            for (Object o : (Iterable) appState.cycleSigns.values()) {
                if ((Boolean) cypherProcessor.invoke(((CycleDay) o).date)) {
                    signsInRange.add(o);
                }
            }
            if (!signsInRange.isEmpty()) {
                int loggedTemp = 0;
                for (CycleDay cycleDay : (ArrayList<CycleDay>) signsInRange) {
                    if (cycleDay.temperature != null) {
                        loggedTemp++;
                    }
                }
                int loggedMucus = 0;
                for (CycleDay cycleDay : (ArrayList<CycleDay>) signsInRange) {
                    // A day counts toward mucus when its value is non-zero, toward temperature
                    // when it is non-null, and toward the third count when protection equals 3.
                    if (cycleDay.mucus != 0) {
                        loggedMucus++;
                    }
                }
                int unprotectedSex = 0;
                for (CycleDay cycleDay : (ArrayList<CycleDay>) signsInRange) {
                    if (cycleDay.protection == 3) {
                        unprotectedSex++;
                    }
                }
                // The third count is appended only when at least one day matched, so the line
                // otherwise ends after the mucus count.
                String unprotectedText = unprotectedSex > 0 ? PluralFormatter.format(unprotectedSex, ", unprotected sex on ", " days") : "";
                cycleLines.add(VectorPathHelpers.concatStringIntMix("Fertility signs logged: temperature on ", loggedTemp,
                        " days, cervical mucus on ", loggedMucus, " days").append(unprotectedText).toString());
            }
            if (!cycleLines.isEmpty()) {
                arrayList.add(new Pair("Cycle", cycleLines));
            }
            // At least two starts are needed, since a comparison against typical ranges needs one
            // or more intervals; with a single start this section is skipped.
            if (sortedStarts.size() >= 2) {
                ArrayList insights = CycleCalculator.buildInsights(sortedStarts, appState.user.periodLength,
                        appState.user.cycleLength);
                ArrayList insightLines = new ArrayList<>(CollectionUtils.initialCapacity(insights, 10));
                for (Insight insight : (ArrayList<Insight>) insights) {
                    String label = insight.label;
                    String value = insight.value;
                    String typical = insight.typical;
                    String outside;
                    // Values flagged as outside the range get a suffix; the rest show only the
                    // value and the typical range.
                    if (insight.inRange) {
                        outside = "";
                    } else {
                        outside = " — outside the typical range";
                    }
                    insightLines.add(VectorPathHelpers.concatFiveStrings(label, ": ", value, " (typical ", typical).append(")").append(outside)
                            .toString());
                }
                ArrayList rangeLines = new ArrayList<>(insightLines);
                ArrayList startsInRange2 = new ArrayList<>();
                for (Object o : sortedStarts) {
                    if ((Boolean) cypherProcessor.invoke(o)) {
                        startsInRange2.add(o);
                    }
                }
                // Takes the first value from longCycles for the in-window starts, or 0 when there
                // is none. The line is added only at 60 days or more.
                Integer longestGap = (Integer) ListUtils.firstOrNull(CycleAssessment.longCycles(startsInRange2));
                int gapDays;
                if (longestGap != null) {
                    gapDays = longestGap;
                } else {
                    gapDays = 0;
                }
                if (gapDays >= 60) {
                    rangeLines.add("Longest gap between periods in this time: " + gapDays + " days");
                }
                // The transition-criteria line is added only when isPerimenopause holds, and it
                // uses the lower-cased title from assess on all starts as of today.
                if (WellnessContent.isPerimenopause(appState)) {
                    rangeLines.add("Pattern against the menopause-transition criteria (STRAW+10): "
                            .concat(CycleAssessment.assess(today, sortedStarts).title.toLowerCase(Locale.ROOT)));
                }
                // This disclaimer is added whenever the comparison section is built, so the
                // section is never left with only this line: it runs after at least one insight or
                // gap line could be added.
                rangeLines.add("Typical ranges are for adults (ACOG, NIH). This compares logged dates only and is not a diagnosis.");
                arrayList.add(new Pair("Compared with typical ranges", rangeLines));
            }
        }
        ArrayList headachesInRange = new ArrayList<>();
        for (Object o : (Iterable) appState.headaches) {
            if ((Boolean) cypherProcessor.invoke(((CycleEntry) o).date)) {
                headachesInRange.add(o);
            }
        }
        if (!headachesInRange.isEmpty()) {
            int size = headachesInRange.size();
            ArrayList pains = new ArrayList<>(CollectionUtils.initialCapacity(headachesInRange, 10));
            for (CycleEntry headacheEntry : (ArrayList<CycleEntry>) headachesInRange) {
                pains.add(Integer.valueOf(headacheEntry.severity));
            }
            // The pain average is a one-decimal Locale.US string of the severities, labelled out
            // of 10.
            String summary = EncoderBuilder.join(size, "Headaches logged: ", ", average pain ",
                    String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(ListUtils.average(pains))}, 1)),
                    " out of 10");
            int auraCount = 0;
            for (CycleEntry headacheEntry : (ArrayList<CycleEntry>) headachesInRange) {
                if (headacheEntry.aura) {
                    auraCount++;
                }
            }
            int medicineCount = 0;
            for (CycleEntry headacheEntry : (ArrayList<CycleEntry>) headachesInRange) {
                if (headacheEntry.tookMeds) {
                    medicineCount++;
                }
            }
            List headacheLines = CollectionUtils.mutableListOf(new String[]{summary,
                    StringConcat.formatCounts("With aura: ", auraCount, medicineCount, " · Took medicine for it: ")});
            // Only the first three cards are used. Each shows its factor text lower-cased with
            // withRate against baseRate as percentages.
            for (HeadacheFactor headacheCorrelation : (List<HeadacheFactor>) ListUtils.takeFirst((Iterable) HealthInsightsHelper.buildInsightCards(appState), 3)) {
                String factor = StringResources.get(headacheCorrelation.text).toLowerCase(Locale.ROOT);
                int beforePercent = headacheCorrelation.withRate;
                int otherPercent = headacheCorrelation.baseRate;
                headacheLines.add(PluralFormatter.buildIndexed(beforePercent, "Often before a headache: ", factor, " (", "% vs ")
                        .append(otherPercent).append("% of other days)").toString());
            }
            arrayList.add(new Pair("Headaches", headacheLines));
        }
        // Medicines come from a separate store rather than appState, and the section appears
        // whenever any medicine exists, even with no doses in the window.
        List meds = (List) HealthHelperStore.INSTANCE.getMeds().getValue();
        if (!meds.isEmpty()) {
            ArrayList takenInRange = new ArrayList<>();
            for (Object o : (Iterable) HealthHelperStore.INSTANCE.getTaken().getValue()) {
                if ((Boolean) cypherProcessor.invoke(((Taken) o).date)) {
                    takenInRange.add(o);
                }
            }
            ArrayList medicineLines = new ArrayList<>(CollectionUtils.initialCapacity(meds, 10));
            for (Medicine medicineEntry : (Iterable<Medicine>) meds) {
                String name = medicineEntry.name;
                String times = ListUtils.joinToString((Iterable) medicineEntry.times, ", ", null, null, new DefaultCallback(12), 30);
                ArrayList forThisMedicine = new ArrayList<>();
                for (Object o : takenInRange) {
                    // Doses are matched to a medicine by id equality, so doses whose medId matches
                    // no listed medicine are never reported.
                    if (Intrinsics.areEqual(((Taken) o).medId, medicineEntry.id)) {
                        forThisMedicine.add(o);
                    }
                }
                ArrayList takenDates = new ArrayList<>(CollectionUtils.initialCapacity(forThisMedicine, 10));
                for (Taken checkInRecord : (ArrayList<Taken>) forThisMedicine) {
                    takenDates.add(checkInRecord.date);
                }
                // Distinct dates again: two doses marked on one day count as one day taken.
                medicineLines.add(name + ": " + times + " · marked taken on " + ListUtils.distinct(takenDates).size() + " days");
            }
            arrayList.add(new Pair("Medicines with reminders", medicineLines));
        }
        return arrayList;
    }

    /**
     * Order of use: start the first page, draw the header, gather the sections, draw them and the
     * notes lines, finish the last page, write the file, then launch the share chooser. Rendering
     * runs on the caller's thread, and writing the file can throw IOException to the caller.
     */
    public static void perform(Context context, AppState appState, int days) throws IOException {
        String today = DayKeys.today();
        PdfDocument pdfDocument = new PdfDocument();
        Paint paint = new Paint();
        // Four paints set the hierarchy: a 20 pt bold title, 13 pt bold section headings, 11 pt
        // body text, and a 9 pt grey for the disclaimer and the note lines.
        paint.setTextSize(20.0f);
        Typeface typeface = Typeface.DEFAULT_BOLD;
        paint.setTypeface(typeface);
        paint.setColor(Color.rgb(30, 27, 75));
        paint.setAntiAlias(true);
        Paint paint2 = new Paint();
        paint2.setTextSize(13.0f);
        paint2.setTypeface(typeface);
        paint2.setColor(Color.rgb(76, 29, 149));
        paint2.setAntiAlias(true);
        Paint paint3 = new Paint();
        paint3.setTextSize(11.0f);
        paint3.setColor(Color.rgb(31, 41, 55));
        paint3.setAntiAlias(true);
        Paint paint4 = new Paint();
        paint4.setTextSize(9.0f);
        paint4.setColor(Color.rgb(107, 114, 128));
        paint4.setAntiAlias(true);
        // Mutable holders let drawWrappedText and startNewPage change the page, page number and y
        // that this method keeps using afterwards.
        IntBox pageNumber = new IntBox();
        DisplayNameHolder currentPage = new DisplayNameHolder();
        FloatBox y = new FloatBox();
        // Must come before the first draw, because drawWrappedText draws on the page stored in
        // currentPage.
        startNewPage(currentPage, pageNumber, pdfDocument, y);
        drawWrappedText(y, currentPage, pageNumber, pdfDocument, StringResources.get("Health summary for your doctor"), paint, 0.0f, 6.0f, 512);
        String str = appState.user.name;
        // A blank or null name drops the prefix entirely, so no stray separator starts the
        // subtitle.
        if (StringUtils.isNullOrBlank(str)) {
            str = "";
        }
        String namePrefix = str.length() > 0 ? str.concat(" · ") : "";
        String lastDays = NumberParser.replace(StringResources.get("Last {0} days"), "{0}", String.valueOf(days));
        // Uses the same -(days - 1) shift as buildInsights, so the printed range matches the
        // filtered data.
        String fromDate = formatShortDate(JournalUtils.shiftDate(-(days - 1), today));
        String toDate = formatShortDate(today);
        // The year comes from the device clock rather than from today, and only the "to" side of
        // the range is followed by it.
        int year = LocalDate.now().getYear();
        drawWrappedText(y, currentPage, pageNumber, pdfDocument,
                VectorPathHelpers.concatFiveStrings(namePrefix, lastDays, " (", fromDate, " \u2013 ").append(toDate).append(", ").append(year)
                        .append(")").toString(),
                paint3, 0.0f, 0.0f, 1536);
        drawWrappedText(y, currentPage, pageNumber, pdfDocument, StringResources.get("Made by the AlvaLio app from what this person logged and, if connected, their watch. It is not a diagnosis."), paint4, 0.0f, 10.0f, 512);
        List findings;
        // Any failure while building the pattern findings leaves the list empty instead of
        // aborting the export; at most five findings are kept.
        try {
            findings = ListUtils.takeFirst((Iterable) RhythmReminderManager.buildState(context, appState, true).findings, 5);
        } catch (Throwable th) {
            findings = Collections.emptyList();
        }
        ArrayList insightSections = buildInsights(days, appState, today);
        List extraSections;
        // Everything in this block shares one catch, so a failure in any part drops all of these
        // extra sections, including ones already built.
        try {
            ArrayList sections = new ArrayList<>();
            ArrayList recentLogs = PeriodReminders.getRecentLogs(context);
            ArrayList heavySigns = new ArrayList(PeriodProductMerger.INSTANCE.flaggedPhrases(recentLogs, PeriodReminders.isFlaggedToday(context, "clots"),
                    PeriodReminders.isFlaggedToday(context, "double"), PeriodReminders.isFlaggedToday(context, "night"),
                    appState.cyclePhase == CyclePhase.MENSTRUAL ? appState.currentCycleDay : 0));
            // The section appears if there is any recent log or any flagged sign; a period with
            // logs but no signs still lists the change counts.
            if (!recentLogs.isEmpty() || !heavySigns.isEmpty()) {
                Map changeCounts = GroupingKt.eachCount(new ListAccumulator(4, recentLogs));
                ArrayList changeLines = new ArrayList<>(changeCounts.size());
                for (Map.Entry entry : (Set<Map.Entry>) changeCounts.entrySet()) {
                    String product = (String) entry.getKey();
                    int count = ((Number) entry.getValue()).intValue();
                    // Vessel products read "emptied" and others "changed", lower-cased to fit
                    // mid-sentence.
                    changeLines.add(CycleChanges.name(product) + ": "
                            + (CycleChanges.isVessel(product) ? "Emptied" : "Changed").toLowerCase(Locale.ROOT) + " " + count
                            + " times");
                }
                ArrayList signLines = new ArrayList<>(CollectionUtils.initialCapacity(heavySigns, 10));
                Iterator it = heavySigns.iterator();
                while (it.hasNext()) {
                    signLines.add("Heavy-bleeding sign: " + (String) it.next());
                }
                sections.add(new Pair("Period products (last 48 hours)", ListUtils.plus(signLines, changeLines)));
            }
            ContraceptiveMethod method = BirthControlReminder.getMethod(context);
            if (method != ContraceptiveMethod.NONE) {
                String methodLabel = method.label;
                long startDate = BirthControlReminder.getStartDate(context);
                // Stored start dates are epoch days; 0 or less means none was saved, and the line
                // is then null.
                String started = startDate > 0L ? "Started/placed: " + LocalDate.ofEpochDay(startDate) : null;
                String lateLine;
                if (method.isDailyPill()) {
                    double hoursLate = BirthControlReminder.getHoursSinceLastTaken(context);
                    // The hours are truncated, so 2.7 hours late reads "about 2 hours late"; 0 or
                    // less gives no line.
                    lateLine = hoursLate > 0.0 ? "Current pill is about " + (int) hoursLate + " hours late" : null;
                } else {
                    lateLine = null;
                }
                sections.add(new Pair("Birth control", HexUtilsKt.nonNullParts(new String[]{methodLabel, started, lateLine})));
            }
            // Only the last six scores are kept; each Pair holds an epoch day and the score.
            List phqScores = ListUtils.takeLast(6, CheckupRepo.getPhqScores(context));
            if (!phqScores.isEmpty()) {
                ArrayList phqLines = new ArrayList<>(CollectionUtils.initialCapacity(phqScores, 10));
                for (Pair score : (Iterable<Pair>) phqScores) {
                    long epochDay = ((Number) score.getFirst()).longValue();
                    int value = ((Number) score.getSecond()).intValue();
                    phqLines.add(LocalDate.ofEpochDay(epochDay) + ": score " + value);
                }
                sections.add(new Pair("Mood check-ins (PHQ)", phqLines));
            }
            ArrayList checkupLines = new ArrayList<>();
            for (Rule vaccineItem : (Iterable<Rule>) VaccineList.screenings) {
                long doneDate = CheckupRepo.getDoneDate(context, vaccineItem.ruleId);
                // Only screenings with a stored done date above 0 produce a line, printed as an
                // ISO date.
                String line = doneDate > 0L ? vaccineItem.title + ": " + LocalDate.ofEpochDay(doneDate) : null;
                if (line != null) {
                    checkupLines.add(line);
                }
            }
            if (!checkupLines.isEmpty()) {
                sections.add(new Pair("Checkups and vaccines logged", checkupLines));
            }
            extraSections = sections;
        } catch (Throwable th) {
            extraSections = Collections.emptyList();
        }
        ArrayList combined = ListUtils.plus((Iterable) extraSections, insightSections);
        List patternSections = Collections.emptyList();
        if (!findings.isEmpty()) {
            ArrayList patternLines = new ArrayList<>(CollectionUtils.initialCapacity(findings, 10));
            for (Finding finding : (Iterable<Finding>) findings) {
                patternLines.add(StringResources.get(finding.title) + " " + StringResources.get(finding.detail));
            }
            patternSections = Collections.singletonList(new Pair("Patterns in their own logs (associations, not causes)", patternLines));
        }
        // Section order is the range insights, then the extra sections, then patterns.
        ArrayList allSections = ListUtils.plus((Iterable) patternSections, combined);
        // The placeholder is printed only when no section of any kind was produced.
        if (allSections.isEmpty()) {
            drawWrappedText(y, currentPage, pageNumber, pdfDocument, StringResources.get("Nothing was logged in these days yet."), paint3, 0.0f, 0.0f, 1536);
        }
        for (Pair section : (ArrayList<Pair>) allSections) {
            String title = (String) section.getFirst();
            List items = (List) section.getSecond();
            // Adds a 6 pt gap above each heading; the heading then takes 6 pt after itself, and
            // each bullet is indented 6 pt with the default 4 pt spacing.
            y.value += 6.0f;
            drawWrappedText(y, currentPage, pageNumber, pdfDocument, StringResources.get(title), paint2, 0.0f, 6.0f, 512);
            for (String item : (List<String>) items) {
                // Each item is passed through StringResources.get, so lines built with numbers and
                // dates reach the lookup as complete strings.
                drawWrappedText(y, currentPage, pageNumber, pdfDocument, IconPathBuilders.concat("\u2022  ", StringResources.get(item)), paint3, 6.0f, 0.0f, 1024);
            }
        }
        y.value += 10.0f;
        drawWrappedText(y, currentPage, pageNumber, pdfDocument, StringResources.get("Notes for the visit:"), paint2, 0.0f, 6.0f, 512);
        // Blank lines for handwritten notes.
        for (int line = 0; line < 4; line++) {
            // Checks for 24 pt of room before the 22 pt step, so the ruled line is not drawn
            // inside the 48 pt bottom margin.
            if (y.value + 24 > 792 - 48.0f) {
                startNewPage(currentPage, pageNumber, pdfDocument, y);
            }
            y.value += 22.0f;
            Canvas canvas = ((PdfDocument.Page) currentPage.value).getCanvas();
            float lineY = y.value;
            // Draws each line across the text width, from x = 48 to 612 - 48 = 564.
            canvas.drawLine(48.0f, lineY, 612 - 48.0f, lineY, paint4);
        }
        PdfDocument.Page page = (PdfDocument.Page) currentPage.value;
        // The last page stays open after drawing and has to be finished here, before writeTo, to
        // be included in the output.
        if (page != null) {
            pdfDocument.finishPage(page);
        }
        // The file is written to a "share" folder in the app cache with today's key in its name,
        // so a second export on the same day overwrites the first.
        File file = new File(context.getCacheDir(), "share");
        file.mkdirs();
        File file2 = new File(file, StringConcat.concat("alvalio-health-summary-", today, ".pdf"));
        try (FileOutputStream stream = new FileOutputStream(file2)) {
            pdfDocument.writeTo(stream);
        }
        pdfDocument.close();
        // The FileProvider authority is the package name plus ".fileprovider", and it has to match
        // a provider declared in the manifest or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file2);
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the content
        // URI; the ClipData below carries that grant through the chooser.
        Intent intent = new Intent("android.intent.action.SEND").setType("application/pdf").putExtra("android.intent.extra.STREAM", uri).addFlags(1);
        intent.setClipData(ClipData.newRawUri("", uri));
        // FLAG_ACTIVITY_NEW_TASK (268435456) allows the chooser to start even when the context is
        // not an Activity.
        context.startActivity(Intent.createChooser(intent, StringResources.get("Share your health summary")).addFlags(268435456));
    }

    /**
     * Turns an ISO yyyy-MM-dd string into an English month abbreviation and day with no year and
     * no leading zero. Any input that does not parse is returned unchanged.
     */
    public static String formatShortDate(String date) {
        try {
            return LocalDate.parse(date).format(DateTimeFormatter.ofPattern("MMM d", Locale.US));
        } catch (Throwable th) {
            return date;
        }
    }

    /**
     * Word-wraps text to the page width and draws it line by line, starting a new page when the
     * next line would cross the bottom margin. Each line moves y down by the text size before
     * drawing, since drawText places the baseline at y, and then by spacingAfter.
     */
    public static void drawWrappedText(FloatBox y, DisplayNameHolder page, IntBox pageNumber, PdfDocument pdfDocument, String text, Paint paint, float indent, float spacingAfter, int defaults) {
        // Bit 0x200 resets the indent, bit 0x400 uses the default spacing after each line.
        if ((defaults & 0x200) != 0) {
            indent = 0.0f;
        }
        if ((defaults & 0x400) != 0) {
            spacingAfter = 4.0f;
        }
        // The printable width is the 612 pt page minus two 48 pt margins minus the indent: 516 pt
        // at indent 0 and 510 pt for the 6 pt bullets.
        float maxWidth = 612 - 2 * 48.0f - indent;
        List words = StringUtils.split(text, new char[]{' '}, 0, 6);
        ArrayList lines = new ArrayList<>();
        String current = "";
        for (String word : (List<String>) words) {
            String candidate;
            if (current.length() == 0) {
                candidate = word;
            } else {
                candidate = ColorResolver.joinWith(current, " ", word);
            }
            // A word that would push the line past maxWidth starts a new line. The check on
            // current means a single word wider than maxWidth still goes out alone on its own
            // line, unbroken.
            if (paint.measureText(candidate) > maxWidth && current.length() > 0) {
                lines.add(current);
                current = word;
                continue;
            }
            current = candidate;
        }
        // Flushes the last partial line; if no words produced text, nothing is drawn and y does
        // not move.
        if (current.length() > 0) {
            lines.add(current);
        }
        for (String line : (ArrayList<String>) lines) {
            // With the 744 pt bottom limit, an 11 pt line at y = 735 would reach 746, so a new
            // page starts and the line is drawn at 48 + 11 = 59.
            if (paint.getTextSize() + y.value > 792 - 48.0f) {
                startNewPage(page, pageNumber, pdfDocument, y);
            }
            y.value = paint.getTextSize() + y.value;
            ((PdfDocument.Page) page.value).getCanvas().drawText(line, 48.0f + indent, y.value, paint);
            y.value += spacingAfter;
        }
    }

    /**
     * Finishes the page in progress, if any, then opens a US Letter page (612 × 792 points)
     * numbered one higher and resets y to the 48 pt top margin. It must run once before the first
     * draw so that page.value is not null.
     */
    public static final void startNewPage(DisplayNameHolder page, IntBox pageNumber, PdfDocument pdfDocument, FloatBox y) {
        PdfDocument.Page current = (PdfDocument.Page) page.value;
        if (current != null) {
            pdfDocument.finishPage(current);
        }
        pageNumber.value++;
        page.value = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(612, 792, pageNumber.value).create());
        y.value = 48.0f;
    }
}
