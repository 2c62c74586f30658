/*
 * Parses, analyses and re-serializes a daily check-in log kept as one text string, and holds the
 * fixed label, warning, verse, prayer and tip lists. parseLog turns '|'-separated records of
 * '~'-separated fields into DailyCheck values, one per date, and serializeEntries joins records
 * back with the same '|' separator. buildInsights compares hot flashes with next-day sleep, step
 * counts with later flares and energy, and sleep with energy, and adds a sentence only when each
 * group is large enough and the gap is wide enough. buildSummary and dailySeries cover the 30 days
 * ending today, through entriesInWindow and averagePositive. Dates are yyyy-MM-dd strings, so
 * plain string comparison orders them by day, and DateFormatUtil.shiftDate supplies neighbouring
 * dates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgression;
import kotlin.collections.IntIterator;
import kotlin.collections.GroupingKt;
import kotlin.jvm.functions.Function1;

public abstract class InsightEngine2 {

    /**
     * Each scale has five labels, ordered from worst to best for energy, sleep and mood, and from
     * none to severe for pain.
     */
    public final static List energyLabels = CollectionUtils.listOf(new String[]{"Empty", "Low", "Okay", "Good", "Full of energy"});

    public final static List painLabels = CollectionUtils.listOf(new String[]{"None", "Mild", "Moderate", "Bad", "Severe"});

    public static final List sleepLabels = CollectionUtils.listOf(new String[]{"Awful", "Poor", "Okay", "Good", "Great"});

    public static final List moodLabels = CollectionUtils.listOf(new String[]{"Very low", "Low", "Okay", "Good", "Great"});

    public final static List warningSigns = CollectionUtils.listOf(new String[]{"Chest pain, trouble breathing, or fainting: call emergency services.", "A sudden, severe headache, weakness on one side, or trouble speaking: call emergency services.", "A hot, red, very swollen joint with a fever: see a doctor the same day.", "Pain, tiredness or low mood that's getting worse week by week: book a visit with your doctor."});

    public final static List verses = CollectionUtils.listOf(new CardText[]{new CardText("Isaiah 40:31", "But they that wait upon the LORD shall renew their strength; they shall mount up with wings as eagles; they shall run, and not be weary; and they shall walk, and not faint."), new CardText("2 Corinthians 12:9", "And he said unto me, My grace is sufficient for thee: for my strength is made perfect in weakness."), new CardText("Matthew 11:28", "Come unto me, all ye that labour and are heavy laden, and I will give you rest."), new CardText("Psalm 73:26", "My flesh and my heart faileth: but God is the strength of my heart, and my portion for ever."), new CardText("Psalm 139:14", "I will praise thee; for I am fearfully and wonderfully made: marvellous are thy works; and that my soul knoweth right well."), new CardText("Isaiah 46:4", "And even to your old age I am he; and even to hoar hairs will I carry you: I have made, and I will bear; even I will carry, and deliver you."), new CardText("Psalm 4:8", "I will both lay me down in peace, and sleep: for thou, LORD, only makest me dwell in safety."), new CardText("Lamentations 3:22-23", "It is of the LORD's mercies that we are not consumed, because his compassions fail not. They are new every morning: great is thy faithfulness.")});

    public final static List prayers = CollectionUtils.listOf(new String[]{"Lord, You know this body better than I do. Give me strength for what today asks, and peace to rest when it asks for rest.", "Father, on the days I can't do much, remind me that Your love for me isn't measured in steps.", "Jesus, You touched the sick and gave rest to the weary. Be near me in the pain, and guide the hands of those who care for me."});

    public final static List tips = CollectionUtils.listOf(new String[]{"Your body isn't failing a test. It's telling you what today can hold. Listening is strength.", "Rest is part of the plan, not a break from it.", "Small and steady beats big and then wiped out.", "Notice one thing your body did for you today, even on a hard day.", "You can't control every symptom, but you can keep showing up gently."});

    // Replaces the log's separator characters and collapses runs of spaces
    public static String sanitizeNote(String note) {
        // The note becomes field 10 of a record whose fields are split on '~' and whose records
        // are split on '|'. A stray separator left in the note would break the record apart when
        // the log is parsed again.
        String spaced = Pattern.compile("[|~^\\r\\n\\t]").matcher(note).replaceAll(" ");
        // Collapsing runs after the replacement means "a|b  c" comes out as "a b c". The result is
        // then trimmed and passed to limitLength with a bound of 240.
        return StringUtils.limitLength(240, StringUtils.trim(Pattern.compile(" {2,}").matcher(spaced).replaceAll(" ")).toString());
    }

    public static String formatClock(int hour, int minute) {
        // Both parts are clamped before formatting, so (25, 7) gives "23:07" and (-3, 75) gives
        // "00:59".
        return String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(MathUtils.coerceIn(hour, 0, 23)), Integer.valueOf(MathUtils.coerceIn(minute, 0, 59))}, 2));
    }

    public static String formatOneDecimal(double value) {
        // Locale.US keeps a '.' decimal point on any device locale, so 2.666 gives "2.7" and 3.0
        // gives "3.0".
        return String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
    }

    // Records are separated by '|', fields by '~'; only the first record per date is kept after sorting
    public static ArrayList<DailyCheck> parseLog(String s) {
        List records = StringUtils.split(s == null ? "" : s, new String[]{"|"}, 0, 6);
        ArrayList arrayList = new ArrayList();
        Iterator iterator = records.iterator();
        while (iterator.hasNext()) {
            DailyCheck check;
            List fields = StringUtils.split((String) iterator.next(), new String[]{"~"}, 0, 6);
            // Field layout is: 0 date, 1 to 4 energy, pain, sleep and mood, 5 flare flag, 6
            // symptoms, 7 hot flashes, 8 walk minutes, 9 medication, 10 note. Only the first six
            // are required, and the later ones are read with getOrNull. A record that is too short
            // or has a malformed date is dropped without error.
            if (fields.size() >= 6 && Pattern.compile("\\d{4}-\\d{2}-\\d{2}").matcher((CharSequence) fields.get(0)).matches()) {
                String dateString = (String) fields.get(0);
                // A missing or non-numeric score becomes 0, which later code treats as "not
                // logged".
                int energy = parseScore(1, fields);
                int pain = parseScore(2, fields);
                int sleep = parseScore(3, fields);
                int mood = parseScore(4, fields);
                // Only the exact text "1" marks a flare day; any other value leaves it unflagged.
                boolean flagged = Intrinsics.areEqual(fields.get(5), "1");
                String symptomText = (String) ListUtils.getOrNull(6, fields);
                if (symptomText == null) {
                    symptomText = "";
                }

                Iterable iterable = StringUtils.split(symptomText, new String[]{","}, 0, 6);
                ArrayList symptoms = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));

                Iterator iterator2 = iterable.iterator();
                while (iterator2.hasNext()) {
                    symptoms.add(StringUtils.trim((String) iterator2.next()).toString());
                }
                ArrayList validSymptoms = new ArrayList();
                for (Object element : symptoms) {
                    String it = (String) element;
                    // Only ids of 1 to 30 lower-case letters or underscores survive, so "Joint
                    // Pain" is dropped. The set built below removes repeated ids.
                    if (Pattern.matches("[a-z_]{1,30}", it)) {
                        validSymptoms.add(element);
                    }
                }
                Set symptomsSet = ListUtils.toSet(validSymptoms);

                int hotFlashes;
                String hotFlashText = (String) ListUtils.getOrNull(7, fields);
                Integer n;
                if (hotFlashText != null && (n = NumberParser.toIntOrNull(hotFlashText)) != null) {
                    // -1 means "not logged". Clamping also turns any negative number into -1 and
                    // caps the value at 60, so "75" gives 60 and "abc" gives -1.
                    hotFlashes = MathUtils.coerceIn(n, -1, 60);
                } else {
                    hotFlashes = -1;
                }
                int walkMinutes;
                String walkText = (String) ListUtils.getOrNull(8, fields);
                Integer n2;
                if (walkText != null && (n2 = NumberParser.toIntOrNull(walkText)) != null) {
                    // Same sentinel rule as hot flashes, with a cap of 600 minutes.
                    walkMinutes = MathUtils.coerceIn(n2, -1, 600);
                } else {
                    walkMinutes = -1;
                }
                String medicationText = (String) ListUtils.getOrNull(9, fields);
                Boolean medicationTaken;
                // Three states: "1" means taken, "0" means not taken, and anything else, including
                // a missing field, gives null for not recorded.
                if (Intrinsics.areEqual(medicationText, "1")) {
                    medicationTaken = Boolean.TRUE;
                } else {
                    medicationTaken = Intrinsics.areEqual(medicationText, "0") ? Boolean.FALSE : null;
                }

                String note = (String) ListUtils.getOrNull(10, fields);

                check = new DailyCheck(dateString, energy, pain, sleep, mood, flagged, symptomsSet, hotFlashes, walkMinutes, medicationTaken, sanitizeNote(note == null ? "" : note));
            } else {
                check = null;
            }
            if (check != null) {
                arrayList.add(check);
            }
        }
        // After sorting, the first record seen for each date wins. Which duplicate survives
        // therefore depends on the order IntKeyComparator(2) imposes.
        Iterable sorted = (Iterable) ListUtils.sortedWith(arrayList, new IntKeyComparator(2));
        HashSet seenDates = new HashSet();
        ArrayList uniques = new ArrayList();
        for (Object element : sorted) {
            if (seenDates.add(((DailyCheck) element).date)) {
                uniques.add(element);
            }
        }
        return uniques;
    }

    /**
     * Reads field index as a score clamped to 0..5. "7" gives 5, "-2" gives 0, and a missing or
     * non-numeric field gives 0.
     */
    public static final int parseScore(int index, List parts) {
        int i = 0;
        String part = (String) ListUtils.getOrNull(index, parts);
        if (part != null) {
            Integer integer = NumberParser.toIntOrNull(part);
            if (integer != null) {
                i = MathUtils.coerceIn(integer, 0, 5);
            }
        }
        return i;
    }

    /**
     * Splits on commas, trims each id and keeps only those equal to a Condition's id. Unknown ids
     * are skipped, and the returned set collapses repeats.
     */
    public static Set parseSymptoms(String raw) {
        Iterator iterator = (StringUtils.split(raw == null ? "" : raw, new String[]{","}, 0, 6)).iterator();
        ArrayList names = new ArrayList();

        while (iterator.hasNext()) {
            String id = StringUtils.trim((String) iterator.next()).toString();
            Condition match = null;
            Condition[] values = Condition.values();

            for (int i = 0; i < values.length; ++i) {
                Condition it = values[i];
                if (it.id.equals(id)) {
                    match = it;
                    break;
                }
            }
            if (match != null) {
                names.add(match);
            }
        }
        return ListUtils.toSet(names);
    }

    public static Pair parseClockTime(String raw) {
        // The anchors make find behave as a full match. "7:05" gives (7, 5), while "7:5" and
        // "07:05pm" give null.
        Pattern regex = Pattern.compile("^(\\d{1,2}):(\\d{2})$");
        if (raw == null) {
            raw = "";
        }
        kotlin.text.MatchResult match = new kotlin.text.Regex(regex).find(raw, 0);
        if (match == null) {
            return null;
        }
        int hour = Integer.parseInt((String) match.getGroupValues().get(1));
        int minute = Integer.parseInt((String) match.getGroupValues().get(2));
        // The range check rejects values the pattern allows, so "24:00" and "9:60" both give null.
        if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60) {
            return null;
        }
        return new Pair(Integer.valueOf(hour), Integer.valueOf(minute));
    }

    /**
     * Builds zero or more insight sentences from the check-in log and a map of date to step count.
     * Each of the four comparisons below is independent, and each adds at most one sentence.
     */
    public static ArrayList buildInsights(String today, Map steps, List allLog) {
        ArrayList buildDrivenInsights = new ArrayList();
        ArrayList list = new ArrayList();
        for (Object element : allLog) {
            DailyCheck day = (DailyCheck) element;
            // Skips only dates after today, so today's own check-in stays in the list.
            if (day.date.compareTo(today) >= 0 && !Intrinsics.areEqual(day.date, today)) {
                continue;
            }
            list.add(element);
        }

        int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(list, 10));
        // byDate serves the next-day lookups below. If two entries share a date, the later one
        // overwrites the earlier.
        LinkedHashMap byDate = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object element : list) {
            byDate.put(((DailyCheck) element).date, element);
        }

        ArrayList hotDays = new ArrayList();
        for (Object element : list) {
            if (((DailyCheck) element).hotFlashes >= 0) {
                hotDays.add(element);
            }
        }

        // Pairs of (hot flashes on a day, sleep rating of the following day)
        ArrayList resultPairs = new ArrayList();
        for (Object element : hotDays) {
            DailyCheck day = (DailyCheck) element;
            // For a hot-flash day, the sleep rating comes from the following date's check-in. That
            // is taken as the night after the flashes.
            DailyCheck dailyCheck = (DailyCheck) byDate.get(DateFormatUtil.shiftDate(1, day.date));
            int sleep = dailyCheck != null ? dailyCheck.sleep : 0;
            // A missing next-day entry or a sleep score of 0 counts as not logged, and the pair is
            // skipped.
            Pair pair = sleep > 0 ? new Pair(Integer.valueOf(day.hotFlashes), Integer.valueOf(sleep)) : null;
            if (pair != null) {
                resultPairs.add(pair);
            }
        }

        ArrayList collection2 = new ArrayList();
        for (Object element : resultPairs)
            if (((Number) ((Pair) element).getFirst()).intValue() >= 4) collection2.add(element);

        ArrayList sleepAfterHot = new ArrayList(
                CollectionUtils.collectionSizeOrDefault(collection2, 10)
        );
        for (Object element : collection2) {
            sleepAfterHot.add(Integer.valueOf(((Number) ((Pair) element).getSecond()).intValue()));
        }

        ArrayList collection3 = new ArrayList();
        for (Object element : resultPairs)
            if (((Number) ((Pair) element).getFirst()).intValue() < 4) collection3.add(element);

        ArrayList sleepAfterCalm = new ArrayList(
                CollectionUtils.collectionSizeOrDefault(collection3, 10)
        );
        for (Object element : collection3) {
            sleepAfterCalm.add(Integer.valueOf(((Number) ((Pair) element).getSecond()).intValue()));
        }

        // Both groups need at least three pairs, and the averages must differ by 0.5 or more in
        // either direction. For example, hot 2.3 against calm 3.0 gives a gap of 0.7, so the
        // sentence is added.
        if (sleepAfterHot.size() >= 3 && sleepAfterCalm.size() >= 3) {
            double avgHot = ListUtils.average(sleepAfterHot);
            double avgCool = ListUtils.average(sleepAfterCalm);
            if (Math.abs(avgHot - avgCool) >= 0.5)
                buildDrivenInsights.add(
                        ViewPathUtils.concatStrings(
                                "After days with 4 or more hot flashes, you rated your sleep ",
                                formatOneDecimal(avgHot),
                                " out of 5, vs ",
                                formatOneDecimal(avgCool),
                                " after calmer days."
                        )
                );
        }

        LinkedHashMap eligible = new LinkedHashMap();
        for (Object o : steps.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            // Step counts are taken only from dates before today, unlike the check-in list, which
            // includes today.
            if (((String) entry.getKey()).compareTo(today) < 0)
                eligible.put(entry.getKey(), entry.getValue());
        }

        LinkedHashMap positiveCounts = new LinkedHashMap();
        for (Object o : eligible.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            // Zero counts are left out of both the median and every step comparison below.
            if (((Number) entry.getValue()).intValue() > 0)
                positiveCounts.put(entry.getKey(), entry.getValue());
        }

        // Median of the positive step counts
        int median;
        List counts = ListUtils.toList((Iterable) positiveCounts.values());
        if (counts.isEmpty()) {
            median = 0;
        } else {
            List sorted = ListUtils.sorted((Iterable) counts);
            int s = sorted.size();
            // For an even count, sorted.get(s/2 - 1) is averaged with the percentile value using
            // integer division, so a sum of 9001 gives 4500.
            median = s % 2 == 1 ? ((Number) PercentilesKt.percentile(2, sorted)).intValue() : (((Number) sorted.get(s / 2 - 1)).intValue() + ((Number) PercentilesKt.percentile(2, sorted)).intValue()) / 2;
        }
        if (median > 0) {
            int calmDays = 0;
            int surgeFlares = 0;
            int calmFlares = 0;
            int surgeDays = 0;

            for (Object o : positiveCounts.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                String key = (String) entry.getKey();
                int count = ((Number) entry.getValue()).intValue();

                // Looks at the check-ins one and two days after each step day.
                IntProgression range = new IntRange(1, 2);
                ArrayList after = new ArrayList(CollectionUtils.collectionSizeOrDefault(range, 10));
                IntIterator rangeIterator = range.iterator();
                while (rangeIterator.hasNext()) {
                    after.add((DailyCheck) byDate.get(DateFormatUtil.shiftDate(rangeIterator.nextInt(), key)));
                }

                // A day only counts when one of the two following days has activity
                for (Object element : after) {
                    DailyCheck dayA = (DailyCheck) element;
                    // The first of the two following days that has activity lets the step day
                    // count. The flare test then scans both days, not only that one, for a flag or
                    // pain of 4 or more. The break keeps each step day from being counted more
                    // than once. A step day with no activity on either following day is skipped.
                    if (dayA != null && dayA.hasActivity()) {
                        boolean resultSet = false;
                        for (Object other : after) {
                            DailyCheck n = (DailyCheck) other;
                            if (n != null && (n.flagged || n.pain >= 4)) {
                                resultSet = true;
                                break;
                            }
                        }
                        // A surge is strictly above 1.3 times the median. With a median of 5000
                        // the line is 6500, so exactly 6500 steps counts as calm.
                        if (count > median * 1.3) {
                            surgeDays++;
                            if (resultSet) {
                                surgeFlares++;
                            }
                        } else {
                            calmDays++;
                            if (resultSet) {
                                calmFlares++;
                            }
                        }
                        break;
                    }
                }
            }

            // Each group needs at least three step days. For example, 3 flares in 5 surge days
            // gives 60%, and 2 in 8 calm days gives 25%.
            if (surgeDays >= 3 && calmDays >= 3) {
                double surgeFlareRate = surgeFlares * 100.0 / surgeDays;
                double calmFlareRate = calmFlares * 100.0 / calmDays;
                // A gap of 15 points or more picks one of the two messages. In the example above,
                // 60 - 25 = 35 picks the first one, and a smaller gap adds nothing.
                if (surgeFlareRate - calmFlareRate >= 15.0) {
                    buildDrivenInsights.add(ColorResolver.concat("A flare or bad pain followed ", MathUtil.round(surgeFlareRate), "% of your big walking days within 2 days, vs ", MathUtil.round(calmFlareRate), "% of steadier days. Spreading steps out may help."));
                } else if (calmFlareRate - surgeFlareRate >= 15.0) {
                    buildDrivenInsights.add(ColorResolver.concat("Your bigger walking days weren't followed by more flares (", MathUtil.round(surgeFlareRate), "% vs ", MathUtil.round(calmFlareRate), "% after steadier days)."));
                }
            }

            ArrayList surgeNextEnergy = new ArrayList();
            ArrayList calmNextEnergy = new ArrayList();
            for (Object o : positiveCounts.entrySet()) {
                Map.Entry nextEnergy = (Map.Entry) o;

                int count = ((Number) nextEnergy.getValue()).intValue();
                DailyCheck next = (DailyCheck) byDate.get(DateFormatUtil.shiftDate(1, (String) nextEnergy.getKey()));

                int energyE;
                if (next != null) {
                    energyE = next.energy;
                } else {
                    energyE = 0;
                }

                if (energyE <= 0)
                    continue;

                // This split puts a day in the surge group from the median itself upward, unlike
                // the 1.3-times threshold used for flares.
                if (count >= median) {
                    surgeNextEnergy.add(Integer.valueOf(energyE));
                } else {
                    calmNextEnergy.add(Integer.valueOf(energyE));
                }
            }

            // Each group needs at least four next-day energy ratings, and the averages must differ
            // by at least 0.4 in either direction.
            if (surgeNextEnergy.size() >= 4 && calmNextEnergy.size() >= 4) {
                double surgeAvg = ListUtils.average(surgeNextEnergy);
                double calmAvg = ListUtils.average(calmNextEnergy);
                if (Math.abs(surgeAvg - calmAvg) >= 0.4) {
                    // The concatenated text is used as the format string. Its only placeholder,
                    // %,d, receives the median grouped under the default locale, so 5000 appears
                    // as "5,000" under US English.
                    buildDrivenInsights.add(String.format(ViewPathUtils.concatStrings("The day after walking %,d steps or more, your energy was ", formatOneDecimal(surgeAvg), " out of 5, vs ", formatOneDecimal(calmAvg), " after quieter days."), Arrays.copyOf(new Object[]{Integer.valueOf(median)}, 1)));
                }
            }
        }

        ArrayList highSleep = new ArrayList();
        for (Object element : list) {
            DailyCheck sameNight = (DailyCheck) element;
            // Sleep and energy come from the same day's record here. Energy above 0 means it was
            // logged.
            if (sameNight.sleep >= 4 && sameNight.energy > 0)
                highSleep.add(sameNight);
        }
        ArrayList energyAfterGoodSleep = new ArrayList(
                CollectionUtils.collectionSizeOrDefault(highSleep, 10)
        );
        for (Object element : highSleep) {
            energyAfterGoodSleep.add(Integer.valueOf(((DailyCheck) element).energy));
        }

        ArrayList lowSleep = new ArrayList();
        for (Object element : list)
            if (1 <= ((DailyCheck) element).sleep && ((DailyCheck) element).sleep < 3 && ((DailyCheck) element).energy > 0)
                lowSleep.add(element);

        ArrayList energyAfterPoorSleep = new ArrayList(
                CollectionUtils.collectionSizeOrDefault(lowSleep, 10)
        );
        for (Object element : lowSleep) {
            energyAfterPoorSleep.add(Integer.valueOf(((DailyCheck) element).energy));
        }

        if (energyAfterGoodSleep.size() >= 3 && energyAfterPoorSleep.size() >= 3) {
            double goodSleepAvg = ListUtils.average(energyAfterGoodSleep);
            double poorSleepAvg = ListUtils.average(energyAfterPoorSleep);
            // Only a better average after good sleep, by 0.5 or more, produces a sentence; the
            // reverse gap is ignored.
            if (goodSleepAvg - poorSleepAvg >= 0.5)
                buildDrivenInsights.add(ViewPathUtils.concatStrings("After a good night your energy was ", formatOneDecimal(goodSleepAvg), " out of 5, vs ", formatOneDecimal(poorSleepAvg), " after a poor one. Protecting sleep may be your best lever."));
        }
        return buildDrivenInsights;
    }

    public static String formatScore(Double num) {
        // Null prints "not logged". Otherwise the one-decimal value is followed by " / 5", so 3.25
        // gives "3.3 / 5".
        return (num == null) ? "not logged" : IconPathBuilders.concat(formatOneDecimal(num.doubleValue()), " / 5");
    }

    public static String serializeEntries(List<DailyCheck> entries) {
        // Sorts with IntKeyComparator(3) and keeps the first entry for each date, so no date is
        // written twice.
        Iterable iterable = (Iterable) ListUtils.sortedWith(entries, new IntKeyComparator(3));
        HashSet seenDates = new HashSet();
        ArrayList uniques = new ArrayList();
        for (Object obj : iterable) {
            if (seenDates.add(((DailyCheck) obj).date)) {
                uniques.add(obj);
            }
        }
        // The deduplicated list is passed to trimTo with a bound of 730 before joining.
        Iterable neededEntries = (Iterable) ListUtils.trimTo(730, uniques);
        Formatter formatter = new Formatter(23);
        // Records are joined with '|', the separator parseLog splits on. Formatter(23) renders
        // each entry.
        return ListUtils.joinToString(neededEntries, "|", null, null, formatter, 30);
    }

    // One value per day for the 30 days ending today, 0 where nothing was logged
    public static ArrayList dailySeries(List log, String today, Function1 fieldSelector) {
        Iterable collection = log;
        int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(collection, 10));
        LinkedHashMap m = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object element : collection) {
            m.put(((DailyCheck) element).date, element);
        }
        // Each offset from the progression is subtracted from today, so offset 0 is today and 29
        // is 29 days back. The list follows the progression's order.
        IntProgression minus = MathUtils.between(29, 0);
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(minus, 10));
        IntIterator integerIterator = minus.iterator();

        while (integerIterator.hasNext()) {
            int offset = integerIterator.nextInt();
            DailyCheck match = (DailyCheck) m.get(DateFormatUtil.shiftDate(-offset, today));
            int value = 0;
            if (match != null) {
                // A selected value of 0 looks the same in the series as a day with no entry.
                Number d = (Number) fieldSelector.invoke(match);
                value = d.intValue();
            }
            arrayList.add(Integer.valueOf(value));
        }
        return arrayList;
    }

    /**
     * Summarises the 30 days ending today. Only symptoms that belong to the selected conditions
     * are counted, and the five taken from the sorted counts are returned with their display
     * labels.
     */
    public static CheckInSummary buildSummary(String today, List log, Set conditions) {
        ArrayList entries = entriesInWindow(today, log);
        ArrayList relevant = new ArrayList();

        // A day counts when it has activity or when any of hot flashes, walk minutes or medication
        // was recorded.
        for (Object obj : entries)
            if (((DailyCheck) obj).hasActivity() || ((DailyCheck) obj).hotFlashes >= 0 || ((DailyCheck) obj).walkMinutes >= 0 || ((DailyCheck) obj).medicationTaken != null)
                relevant.add(obj);

        ArrayList symptoms = new ArrayList();
        for (Object element : conditions) {
            Condition it = (Condition) element;
            MutableCollectionUtils.addAll((Iterable) BodyEnergyNamesKt.getSymptoms(it), symptoms);
        }

        int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(symptoms, 10));
        // Maps symptom id to label. A symptom shared by two conditions keeps the label of the last
        // one seen.
        LinkedHashMap symptomLabelMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object element : symptoms) {
            Symptom it = (Symptom) element;
            symptomLabelMap.put(it.id, it.label);
        }

        ArrayList tags = new ArrayList();
        for (Object element : relevant) {
            DailyCheck it = (DailyCheck) element;
            MutableCollectionUtils.addAll((Iterable) it.symptoms, tags);
        }

        // Only symptoms belonging to the selected conditions are counted
        ArrayList knownTags = new ArrayList();
        for (Object tag : tags) {
            if (symptomLabelMap.containsKey((String) tag)) {
                knownTags.add(tag);
            }
        }
        // Each day's symptoms form a set, so a tag's count equals the number of relevant days that
        // logged it.
        Map tagCounts = GroupingKt.eachCount(new ListAccumulator(0, knownTags));

        int count = relevant.size();
        // Each average skips zero, that is unlogged, values and is null when no day has one.
        Double average = averagePositive(relevant, new Formatter(25));
        Double average2 = averagePositive(relevant, new Formatter(26));
        Double average3 = averagePositive(relevant, new Formatter(27));
        Double average4 = averagePositive(relevant, new Formatter(28));

        int flareDays = 0;
        for (Object obj : relevant) {
            if (((DailyCheck) obj).flagged) ++flareDays;
        }

        ArrayList hotFlashCounts = new ArrayList();
        for (Object obj : relevant) {
            DailyCheck it = (DailyCheck) obj;
            if (it.hotFlashes >= 0) hotFlashCounts.add(Integer.valueOf(it.hotFlashes));
        }
        // Unlike averagePositive, days with 0 hot flashes do count here; only -1 days are
        // excluded. The same holds for walk minutes below.
        Double avgHotFlashes = hotFlashCounts.isEmpty() ? null : Double.valueOf(ListUtils.average(hotFlashCounts));

        ArrayList walkCounts = new ArrayList();
        for (Object obj : relevant) {
            DailyCheck it = (DailyCheck) obj;
            if (it.walkMinutes >= 0) walkCounts.add(Integer.valueOf(it.walkMinutes));
        }
        Double avgWalk = walkCounts.isEmpty() ? null : Double.valueOf(ListUtils.average(walkCounts));

        // taggedDays counts days with medication recorded either way, and medTakenDays counts only
        // those marked taken.
        int taggedDays = 0;
        for (Object obj : relevant) {
            if (((DailyCheck) obj).medicationTaken != null) ++taggedDays;
        }
        int medTakenDays = 0;
        for (Object obj : relevant) {
            if (Intrinsics.areEqual(((DailyCheck) obj).medicationTaken, Boolean.TRUE)) ++medTakenDays;
        }

        IntKeyComparator keys1 = new IntKeyComparator(4);
        // The counts are sorted with the wrapped comparator, and the first five become the top
        // symptoms.
        Iterable sortedCounts = (Iterable) ListUtils.sortedWith((Iterable) tagCounts.entrySet(), new WrappedComparator(keys1, 1));
        Iterable topCounts = (Iterable) ListUtils.take(sortedCounts, 5);
        ArrayList list12 = new ArrayList(CollectionUtils.collectionSizeOrDefault(topCounts, 10));
        for (Object element : topCounts) {
            Map.Entry entry = (Map.Entry) element;
            String label = (String) symptomLabelMap.get(entry.getKey());
            // Falls back to the raw id when the map holds no label for it.
            if (label == null) {
                label = (String) entry.getKey();
            }
            list12.add(new Pair(label, entry.getValue()));
        }
        return new CheckInSummary(count, average, average2, average3, average4, flareDays, avgHotFlashes, avgWalk, taggedDays, medTakenDays, list12);
    }

    // Average of the selected values above zero, or null when there are none
    public static final Double averagePositive(ArrayList list, Function1 selector) {
        ArrayList values = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            values.add(selector.invoke(iterator.next()));
        }
        ArrayList positive = new ArrayList();
        for (Object value : values) {
            if (((Number) value).intValue() > 0) {
                positive.add(value);
            }
        }
        return positive.isEmpty() ? null : Double.valueOf(ListUtils.average(positive));
    }

    // Entries dated within the 30 days ending today
    public static ArrayList entriesInWindow(String today, List log) {
        // Both ends are inclusive, so the window spans today and the 29 dates before it. String
        // comparison works because dates are yyyy-MM-dd.
        String start = DateFormatUtil.shiftDate(-29, today);
        ArrayList entries = new ArrayList();
        for (Object element : log) {
            String date = ((DailyCheck) element).date;
            if (date.compareTo(start) >= 0 && date.compareTo(today) <= 0) {
                entries.add(element);
            }
        }
        return entries;
    }
}
