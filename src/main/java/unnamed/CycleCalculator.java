/*
 * Static helpers for cycle and pregnancy tracking. computeCycleLengths turns period start dates
 * into day gaps, which predictCycleLength and buildInsights then average or summarize. classifyDay
 * picks a fertility estimate in priority order from LH tests, a temperature rise, cervical mucus
 * or the calendar date, using the date-keyed CycleDay map that parseDailyLogs builds from JSON.
 * cycleDayOf, gestationalWeek and pregnancyWeekInfo map dates to cycle days and pregnancy weeks.
 * Dates are strings compared lexically, so they must be zero-padded yyyy-MM-dd; parseDailyLogs
 * enforces this pattern.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgression;
import kotlin.collections.IntIterator;
import kotlin.collections.EmptyList;

public abstract class CycleCalculator {
    /**
     * Keyed by pregnancy weeks 4 to 40 only; other weeks have no entry.
     */
    public static final Object weightsByWeek = MapUtils.mapOf(new Pair[]{
            new Pair(4, Double.valueOf(0.1)),
            new Pair(5, Double.valueOf(0.2)),
            new Pair(6, Double.valueOf(0.5)),
            new Pair(7, Double.valueOf(1.0)),
            new Pair(8, Double.valueOf(1.6)),
            new Pair(9, Double.valueOf(2.3)),
            new Pair(10, Double.valueOf(3.1)),
            new Pair(11, Double.valueOf(4.1)),
            new Pair(12, Double.valueOf(5.4)),
            new Pair(13, Double.valueOf(7.4)),
            new Pair(14, Double.valueOf(8.7)),
            new Pair(15, Double.valueOf(10.1)),
            new Pair(16, Double.valueOf(11.6)),
            new Pair(17, Double.valueOf(13.0)),
            new Pair(18, Double.valueOf(14.2)),
            new Pair(19, Double.valueOf(15.3)),
            new Pair(20, Double.valueOf(25.6)),
            new Pair(21, Double.valueOf(26.7)),
            new Pair(22, Double.valueOf(27.8)),
            new Pair(23, Double.valueOf(28.9)),
            new Pair(24, Double.valueOf(30.0)),
            new Pair(25, Double.valueOf(34.6)),
            new Pair(26, Double.valueOf(35.6)),
            new Pair(27, Double.valueOf(36.6)),
            new Pair(28, Double.valueOf(37.6)),
            new Pair(29, Double.valueOf(38.6)),
            new Pair(30, Double.valueOf(39.9)),
            new Pair(31, Double.valueOf(41.1)),
            new Pair(32, Double.valueOf(42.4)),
            new Pair(33, Double.valueOf(43.7)),
            new Pair(34, Double.valueOf(45.0)),
            new Pair(35, Double.valueOf(46.2)),
            new Pair(36, Double.valueOf(47.4)),
            new Pair(37, Double.valueOf(48.6)),
            new Pair(38, Double.valueOf(49.8)),
            new Pair(39, Double.valueOf(50.7)),
            new Pair(40, Double.valueOf(51.2))});

    /**
     * Sorts the start dates, which for yyyy-MM-dd strings is date order, and takes the day gap
     * between each pair of neighbours. Only gaps from 15 to 90 days are kept, so gaps 28, 10 and
     * 92 keep just 28. A repeated date gives a gap of 0, which is dropped. Fewer than two starts
     * give an empty list.
     */
    public static ArrayList<Integer> computeCycleLengths(List periodStarts) {
        Iterator it = ((Iterable) ListUtils.sorted((Iterable) periodStarts)).iterator();
        Object gaps;
        if (!it.hasNext()) {
            gaps = EmptyList.INSTANCE;
        } else {
            ArrayList gapList = new ArrayList();
            Object next = it.next();
            while (it.hasNext()) {
                Object obj = it.next();
                gapList.add(Integer.valueOf(DateFormatUtil.daysBetween((String) next, (String) obj)));
                next = obj;
            }
            gaps = gapList;
        }
        Iterable<Number> iterable = (Iterable) gaps;
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : iterable) {
            int length = ((Number) obj2).intValue();
            if (15 <= length && length < 91) {
                arrayList.add(obj2);
            }
        }
        return arrayList;
    }

    public static int cycleDayOf(int offset, String startDate, String date) {
        // Needs a 10-char start date and a positive offset; otherwise the result is 0.
        if (startDate.length() != 10 || offset <= 0) {
            return 0;
        }
        Object result;
        try {
            // Counts days from the start shifted back by the offset. With an offset of 1, a date 5 days
            // after the start gives 6. A parse failure is caught and gives 0.
            result = Integer.valueOf(DateFormatUtil.daysBetween(DateFormatUtil.shiftDate(-offset, startDate), date));
        } catch (Throwable th) {
            result = new Failure(th);
        }
        // A failed parse becomes null. A day outside 1..60, such as a date before the shifted
        // start, also gives 0.
        Integer day = (Integer) (result instanceof Failure ? null : result);
        if (day == null || !(1 <= day.intValue() && day.intValue() < 61)) {
            return 0;
        }
        return day.intValue();
    }

    /**
     * Builds two Insight rows, or three when enough cycles are measured. Cycle length is the
     * rounded mean of the measured gaps when any exist, otherwise the cycleLength argument; it
     * counts as typical from 21 to 35. Measured 27, 29 and 31 give 29, which is typical.
     */
    public static ArrayList buildInsights(List periodStarts, int periodLength, int cycleLength) {
        ArrayList cycleLengths = computeCycleLengths(periodStarts);
        ArrayList arrayList = new ArrayList();
        if (!cycleLengths.isEmpty()) {
            cycleLength = MathUtil.roundToInt(ListUtils.average(cycleLengths));
        }
        boolean typical = 21 <= cycleLength && cycleLength < 36;
        Insight insight = new Insight(typical, "Cycle length", IconPathBuilders.numberThenText(cycleLength, " days", !cycleLengths.isEmpty() ? PluralFormatter.format(cycleLengths.size(), " (from ", " cycles)") : ""), "21–35 days", typical ? "Right in the typical range." : "Outside the usual 21–35 days. Worth mentioning to a doctor, especially if it's new.");
        arrayList.add(insight);
        // The typical period length runs from 2 to 7 days inclusive.
        typical = 2 <= periodLength && periodLength < 8;
        Insight insight2 = new Insight(typical, "Period length", StringFormats.withSuffix(periodLength, " days"), "2–7 days", typical ? "Typical." : "Periods longer than 7 days are worth checking with a doctor.");
        arrayList.add(insight2);
        // The spread row needs at least three measured cycles. Spread is longest minus shortest:
        // 26 and 35 give 9, which still counts as regular, while a spread of 10 does not.
        if (cycleLengths.size() >= 3) {
            int longest = ((Number) ListUtils.max(cycleLengths)).intValue();
            int shortest = ((Number) ListUtils.min(cycleLengths)).intValue();
            int spread = longest - shortest;
            Insight insight3 = new Insight(spread <= 9, "How much it varies", StringFormats.withSuffix(spread, " days"), "Up to 7–9 days", spread <= 9 ? "Your cycle is fairly regular." : "Your cycle length varies a lot. Stress, sleep and health conditions such as PCOS can cause this; a doctor can help.");
            arrayList.add(insight3);
        }
        return arrayList;
    }

    /**
     * Returns the estimated date paired with the method that produced it. Checks run in a fixed
     * priority: a nearby LH-positive test, then a temperature rise, then peak mucus, and finally
     * the calendar date unchanged. Each check returns as soon as it finds a result.
     */
    public static Pair classifyDay(String calendarDate, Map map, Set lhPositiveDates) {
        String lhDate = calendarDate;
        Object emptySet = kotlin.collections.EmptySet.INSTANCE;
        Iterable iterable = (Iterable) lhPositiveDates;
        ArrayList nearbyTests = new ArrayList();
        for (Object obj : iterable) {
            int daysBetween = DateFormatUtil.daysBetween(calendarDate, (String) obj);
            // Keeps LH-positive dates from 7 days before to 5 days after the calendar date, since
            // daysBetween(a, b) counts from a to b.
            if (-7 <= daysBetween && daysBetween < 6) {
                nearbyTests.add(obj);
            }
        }
        // lastOrNull takes the last match in the set's iteration order, which need not be the
        // latest date. The estimate is the day after that test.
        String positiveTest = (String) ListUtils.lastOrNull(nearbyTests);
        if (positiveTest != null) {
            lhDate = DateFormatUtil.shiftDate(1, positiveTest);
        }
        if (positiveTest != null) {
            return new Pair(lhDate, FertilityMethod.LH);
        }
        // Temperature and mucus are only considered within this window, from 10 days before to 8
        // days after the calendar date, inclusive on both ends.
        String windowStart = DateFormatUtil.shiftDate(-10, calendarDate);
        String windowEnd = DateFormatUtil.shiftDate(8, calendarDate);
        Iterable iterable3 = (Iterable) map.values();
        ArrayList tempDays = new ArrayList();
        for (Object obj2 : iterable3) {
            CycleDay cycleDay = (CycleDay) obj2;
            if (cycleDay.temperature != null && cycleDay.date.compareTo(windowStart) >= 0 && cycleDay.date.compareTo(windowEnd) <= 0) {
                tempDays.add(obj2);
            }
        }
        List sortedTemps = ListUtils.sortedWith(tempDays, new IntKeyComparator(26));
        // lastStart is the last index that still has two readings after it. Because six readings
        // must come before start, at least nine readings in the window are needed for any search.
        int lastStart = sortedTemps.size() - 3;
        Pair shift = null;
        // Three readings above the highest of the six before them, the third at least 0.36 higher
        if (6 <= lastStart) {
            int start = 6;
            search:
            while (true) {
                Iterator it = ((Iterable) sortedTemps.subList(start - 6, start)).iterator();
                if (!it.hasNext()) {
                    throw new NoSuchElementException();
                }
                double baseline = ((CycleDay) it.next()).temperature;
                while (it.hasNext()) {
                    baseline = Math.max(baseline, ((CycleDay) it.next()).temperature.doubleValue());
                }
                IntProgression offsets = new IntRange(0, 2);
                check:
                {
                    // All three readings at start, start+1 and start+2 must exceed the baseline;
                    // the first one that does not moves the search to the next start.
                    if (!(offsets instanceof Collection) || !((Collection) offsets).isEmpty()) {
                        IntIterator offsetIt = offsets.iterator();
                        while (offsetIt.hasNext()) {
                            if (!(((CycleDay) sortedTemps.get(offsetIt.nextInt() + start)).temperature > baseline)) {
                                break check;
                            }
                        }
                    }
                    int third = start + 2;
                    // With a baseline of 97.4, the third reading must be at least 97.76. The first
                    // raised day and the third day are then recorded.
                    if (((CycleDay) sortedTemps.get(third)).temperature >= baseline + 0.36) {
                        String str3 = ((CycleDay) sortedTemps.get(start)).date;
                        String str4 = ((CycleDay) sortedTemps.get(third)).date;
                        shift = new Pair(str3, str4);
                        break search;
                    }
                }
                // The first qualifying start ends the search, so the earliest rise in sorted order
                // wins.
                if (start == lastStart) {
                    break;
                }
                start++;
            }
        }
        String bbtDate;
        if (shift != null) {
            List formats = DateFormatUtil.MONTH_NAMES;
            // The estimate is the day before the first raised reading.
            bbtDate = DateFormatUtil.shiftDate(-1, (String) shift.getFirst());
        } else {
            bbtDate = null;
        }
        if (bbtDate != null) {
            return new Pair(bbtDate, FertilityMethod.BBT);
        }
        Iterable iterable4 = (Iterable) map.values();
        ArrayList mucusDays = new ArrayList();
        for (Object obj4 : iterable4) {
            CycleDay cycleDay4 = (CycleDay) obj4;
            // Mucus days are those with a nonzero mucus value that fall inside the same window.
            if (cycleDay4.mucus != 0 && cycleDay4.date.compareTo(windowStart) >= 0 && cycleDay4.date.compareTo(windowEnd) <= 0) {
                mucusDays.add(obj4);
            }
        }
        Iterator it4 = mucusDays.iterator();
        Integer bestRank = null;
        if (it4.hasNext()) {
            bestRank = StringFormats.rank(((CycleDay) it4.next()).mucus);
            while (it4.hasNext()) {
                Integer rank = StringFormats.rank(((CycleDay) it4.next()).mucus);
                if (bestRank.compareTo(rank) < 0) {
                    bestRank = rank;
                }
            }
        }
        // The highest rank must be at least 3. Among the days sharing that rank, the one with the
        // latest date is returned.
        if (bestRank != null && bestRank.intValue() >= 3) {
            Iterable iterable5 = (Iterable) mucusDays;
            ArrayList peakDays = new ArrayList();
            Iterator it5 = iterable5.iterator();
            while (it5.hasNext()) {
                Object next3 = it5.next();
                if (StringFormats.rank(((CycleDay) next3).mucus) == bestRank.intValue()) {
                    peakDays.add(next3);
                }
            }
            Iterator it6 = peakDays.iterator();
            if (!it6.hasNext()) {
                throw new NoSuchElementException();
            }
            Object next4 = it6.next();
            if (it6.hasNext()) {
                String latest = ((CycleDay) next4).date;
                do {
                    Object next5 = it6.next();
                    String candidate = ((CycleDay) next5).date;
                    if (latest.compareTo(candidate) < 0) {
                        next4 = next5;
                        latest = candidate;
                    }
                } while (it6.hasNext());
            }
            return new Pair(((CycleDay) next4).date, FertilityMethod.MUCUS);
        }
        // No other signal was found, so the calendar date is returned as given.
        return new Pair(calendarDate, FertilityMethod.CALENDAR);
    }

    /**
     * Reads at most the first 400 array items. Items that are not objects, or whose d field does
     * not match yyyy-MM-dd, are skipped. Null input is read as an empty array, and any exception
     * gives an empty map.
     */
    public static Map parseDailyLogs(String json) {
        try {
            if (json == null) {
                json = "[]";
            }
            JSONArray jSONArray = new JSONArray(json);
            IntProgression indices = MathUtils.until(0, Math.min(jSONArray.length(), 400));
            ArrayList arrayList = new ArrayList();
            IntIterator it = indices.iterator();
            while (it.hasNext()) {
                JSONObject entry = jSONArray.optJSONObject(it.nextInt());
                CycleDay cycleDay = null;
                if (entry != null) {
                    String date = entry.optString("d");
                    if (Pattern.compile("\\d{4}-\\d{2}-\\d{2}").matcher(date).matches()) {
                        double reading = entry.optDouble("t");
                        Double temperature = null;
                        // optDouble gives NaN for a missing or non-numeric t, which leaves the
                        // temperature null. Readings outside 94.0 to 101.5 are also dropped.
                        if (!Double.isNaN(reading) && 94.0d <= reading && reading <= 101.5d) {
                            temperature = Double.valueOf(reading);
                        }
                        // The m field is matched against each mucus value's name, giving 0 when
                        // none matches; the s field is matched the same way for protection.
                        int[] mucusTypes = StringFormats.enumValues(5);
                        int length = mucusTypes.length;
                        int i = 0;
                        int mucus;
                        while (true) {
                            if (i >= length) {
                                mucus = 0;
                                break;
                            }
                            mucus = mucusTypes[i];
                            if (UiHelpers.consistencyName(mucus).equals(entry.optString("m"))) {
                                break;
                            }
                            i++;
                        }
                        int[] protectionTypes = StringFormats.enumValues(3);
                        int length2 = protectionTypes.length;
                        int i2 = 0;
                        int protection;
                        while (true) {
                            if (i2 >= length2) {
                                protection = 0;
                                break;
                            }
                            protection = protectionTypes[i2];
                            if (UiHelpers.protectionName(protection).equals(entry.optString("s"))) {
                                break;
                            }
                            i2++;
                        }
                        cycleDay = new CycleDay(date, temperature, mucus, protection);
                    }
                }
                if (cycleDay != null) {
                    arrayList.add(cycleDay);
                }
            }
            int capacity = MapUtils.mapCapacity(ListUtils.collectionSizeOrDefault(arrayList, 10));
            // When two items share a date, the later one's value replaces the earlier, while the
            // date keeps the position of its first insertion.
            Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (Object obj : arrayList) {
                linkedHashMap.put(((CycleDay) obj).date, obj);
            }
            return linkedHashMap;
        } catch (Exception e) {
            return kotlin.collections.MapsKt.emptyMap();
        }
    }

    public static int predictCycleLength(int fallback, List periodStarts) {
        // The fallback is clamped to 15..90 before any use.
        int clamped = MathUtils.coerceIn(fallback, 15, 90);
        // Only the last 12 gaps, in sorted date order, are considered.
        List recent = ListUtils.takeLast(12, computeCycleLengths(periodStarts));
        if (recent.isEmpty()) {
            return clamped;
        }
        // With one or two measured cycles, the fallback counts as one more sample: 28 and 30 with
        // a fallback of 26 give (58 + 26) / 3 = 28.
        if (recent.size() < 3) {
            return MathUtil.roundToInt((ListUtils.sum((Iterable) recent) + clamped) / (recent.size() + 1.0d));
        }
        Iterable iterable = (Iterable) recent;
        // For an even count, index size/2 picks the upper of the two middle values.
        int median = ((Number) ListUtils.sorted(iterable).get(recent.size() / 2)).intValue();
        // Drop cycles more than 9 days away from the median
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (Math.abs(((Number) next).intValue() - median) <= 9) {
                arrayList.add(next);
            }
        }
        // Averages the last six kept cycles and clamps the result to 15..90. For 28, 29, 30 and 45
        // the median is 30, so 45 (15 away) is dropped and the mean of 28, 29 and 30 is 29.
        return MathUtils.coerceIn(MathUtil.roundToInt(ListUtils.average((Iterable) ListUtils.takeLast(6, (List) (!arrayList.isEmpty() ? arrayList : recent)))), 15, 90);
    }

    /**
     * The week is clamped to 1..42. Weeks 1 to 3 share one entry, and weeks 41 and 42 share the
     * last.
     */
    public static WeekInfo pregnancyWeekInfo(int week) {
        int iIntValue = MathUtils.coerceIn(week, 1, 42);
        return 1 <= iIntValue && iIntValue < 4 ? new WeekInfo("a poppy seed", "Your body is getting ready; conception happens around week 2.", "You may not feel anything yet. Start a prenatal vitamin with folic acid if you haven't.") : iIntValue == 4 ? new WeekInfo("a poppy seed", "The embryo has just settled into the womb.", "A missed period and a positive test. Book your first prenatal visit.") : iIntValue == 5 ? new WeekInfo("a sesame seed", "The heart is starting to form.", "Tiredness and tender breasts are common.") : iIntValue == 6 ? new WeekInfo("a lentil", "A tiny heartbeat may show on an ultrasound.", "Morning sickness often starts now. Small, frequent meals help.") : iIntValue == 7 ? new WeekInfo("a blueberry", "Arms and legs are budding.", "You may need the bathroom more often.") : iIntValue == 8 ? new WeekInfo("a raspberry", "Fingers and toes are forming.", "Nausea and fatigue may peak around now.") : iIntValue == 9 ? new WeekInfo("a cherry", "All the main organs have started to form.", "Mood swings are normal; be gentle with yourself.") : iIntValue == 10 ? new WeekInfo("a strawberry", "Baby can bend arms and legs.", "Your first prenatal tests may be around now.") : iIntValue == 11 ? new WeekInfo("a fig", "Baby's head is almost half its length.", "Energy may start to return soon.") : iIntValue == 12 ? new WeekInfo("a lime", "Reflexes are developing.", "The chance of miscarriage drops a lot after this week.") : iIntValue == 13 ? new WeekInfo("a lemon", "Fingerprints are forming.", "Welcome to the second trimester.") : iIntValue == 14 ? new WeekInfo("a peach", "Baby can make faces.", "Many people feel better and more energetic now.") : iIntValue == 15 ? new WeekInfo("an apple", "Baby is sensing light.", "Gentle exercise like walking is great for you both.") : iIntValue == 16 ? new WeekInfo("an avocado", "Baby's bones are hardening from soft cartilage.", "You may start to show.") : iIntValue == 17 ? new WeekInfo("a turnip", "Fat is starting to form under the skin.", "Sleeping on your side gets more comfortable now.") : iIntValue == 18 ? new WeekInfo("a bell pepper", "Baby can hear sounds.", "You may feel the first flutters.") : iIntValue == 19 ? new WeekInfo("a mango", "A protective coating covers baby's skin.", "Mild aches in the belly and back are common.") : iIntValue == 20 ? new WeekInfo("a banana", "Halfway there!", "The anatomy scan is often around now.") : iIntValue == 21 ? new WeekInfo("a carrot", "Baby is swallowing and tasting.", "Kicks get stronger.") : iIntValue == 22 ? new WeekInfo("a papaya", "Baby's senses are sharpening.", "Stretch marks may appear; moisturizing helps comfort.") : iIntValue == 23 ? new WeekInfo("a grapefruit", "Baby can hear your voice.", "Swollen ankles are common; put your feet up.") : iIntValue == 24 ? new WeekInfo("an ear of corn", "Lungs are developing quickly.", "The glucose screening is often between weeks 24 and 28.") : iIntValue == 25 ? new WeekInfo("a cauliflower", "Baby is gaining fat.", "Heartburn is common; smaller meals help.") : iIntValue == 26 ? new WeekInfo("a head of lettuce", "Eyes are starting to open.", "Back aches may increase; a pregnancy pillow can help.") : iIntValue == 27 ? new WeekInfo("a rutabaga", "Baby has sleep and wake cycles.", "The third trimester starts next week.") : iIntValue == 28 ? new WeekInfo("an eggplant", "Baby can blink.", "Start counting kicks once a day, as your doctor advises.") : iIntValue == 29 ? new WeekInfo("a butternut squash", "Muscles and lungs keep maturing.", "You may feel short of breath; slow down and rest.") : iIntValue == 30 ? new WeekInfo("a cabbage", "Baby is about 3 pounds.", "Sleep may get harder; extra pillows help.") : iIntValue == 31 ? new WeekInfo("a coconut", "Baby can turn their head.", "Practice contractions (Braxton Hicks) may start.") : iIntValue == 32 ? new WeekInfo("a jicama", "Toenails and fingernails have grown.", "Visits may get more frequent.") : iIntValue == 33 ? new WeekInfo("a pineapple", "Bones are hardening, except the skull.", "Think about your birth plan.") : iIntValue == 34 ? new WeekInfo("a cantaloupe", "Lungs are nearly ready.", "Pack your hospital bag.") : iIntValue == 35 ? new WeekInfo("a honeydew melon", "Baby is filling out.", "Group B strep testing is often weeks 36–37.") : iIntValue == 36 ? new WeekInfo("a head of romaine", "Baby may settle head down.", "Visits are now usually weekly.") : iIntValue == 37 ? new WeekInfo("a bunch of chard", "Baby is early term.", "Know the signs of labor and when to call.") : iIntValue == 38 ? new WeekInfo("a leek", "Baby is practicing breathing.", "Rest as much as you can.") : iIntValue == 39 ? new WeekInfo("a mini watermelon", "Baby is full term.", "Any day now.") : iIntValue == 40 ? new WeekInfo("a small pumpkin", "Your due date!", "Only about 1 in 20 babies arrive on the due date; you're close.") : new WeekInfo("a watermelon", "Baby is past the due date.", "Your doctor or midwife will talk with you about next steps.");
    }

    public static Integer gestationalWeek(String dueDate, String today) {
        // Days pregnant is 280 minus the days from today to the due date. A due date 14 days ahead
        // gives 266, which is week 38.
        int iDaysBetween = 280 - DateFormatUtil.daysBetween(today, dueDate);
        // Gives null when the day count is negative or above 300. Counts from 0 to 6 give week 0,
        // which is then raised to 1.
        if (!(iDaysBetween >= 0 && iDaysBetween < 301)) {
            return null;
        }
        return Integer.valueOf(MathUtils.coerceIn(iDaysBetween / 7, 1, 42));
    }
}
