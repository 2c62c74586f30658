// HeadacheRepository's buildInsights and computeRiskScore: nothing calls buildInsights, and computeRiskScore's one caller (StatusFetchCoroutine) is built only by SceneStateProducer, which nothing constructs; their lines name classes and members no file declares (InsightRule, MapPredicate, ChipToggle, PeriodWindow, HeadacheItem, HeadacheRisk, DayStats.hasHeavyScreen/hasLateScreens/isLoud, ...), so they can't compile.
package unnamed;

import kotlin.sequences.SequencesKt;

/**
 * Holds two static computations. buildInsights finds day traits that go with more logged diary
 * days, and computeRiskScore adds up today's risk factors, doubling some when a matching insight
 * is present.
 */
final class HeadacheRepositoryUnreached {

    /**
     * Returns an empty list unless the diary spans enough days. Otherwise, for each of thirteen
     * rules, it compares the share of logged days among days where the rule holds with the share
     * among days where it doesn't, and keeps rules with a large enough gap.
     */
    public static final List buildInsights(List diary, Map dayFlags,
                                           Map sleepFlags, List checkIns,
                                           LinkedHashMap waterCounts, Map dayCounts,
                                           PeriodWindow inPeriodWindowFn, Map nightFlags) {
        // today is an ISO yyyy-MM-dd string, the form the diary dates also need, because days are
        // found and compared as strings.
        String today = LocalDate.now().toString();
        List emptyResult = EmptyList.INSTANCE;
        Iterator iter = diary.iterator();
        String firstEntryDate;
        if (!iter.hasNext()) {
            firstEntryDate = null;
        } else {
            // Finds the earliest date by string comparison, which puts ISO dates in calendar
            // order; on a tie the earlier entry in the list wins.
            Object minDate = iter.next();
            while (iter.hasNext()) {
                Object current = iter.next();
                String date = ((DiaryEntry) minDate).date;
                String candidate = ((DiaryEntry) current).date;
                if (date.compareTo(candidate) > 0) minDate = current;
            }
            firstEntryDate = ((DiaryEntry) minDate).date;
        }
        // An empty diary yields no insights.
        if (firstEntryDate == null) return emptyResult;
        int count = ListUtils.sizeOrDefault(diary, 10);
        List entryDates = new ArrayList(count);
        Iterator iter2 = diary.iterator();
        while (iter2.hasNext()) {
            String entryDate = ((DiaryEntry) iter2.next()).date;
            entryDates.add(entryDate);
        }
        // Several entries on one day count as a single logged day.
        Set loggedDays = ListUtils.toHashSet(entryDates);
        // LocalDate.parse throws a DateTimeParseException if the earliest date is not ISO.
        LocalDate startDate = LocalDate.parse(firstEntryDate);
        // Every calendar day from the first entry up to today, as ISO date strings
        Sequence rangeSeq = SequencesKt.generateSequence(startDate, new DispatchFunction(20));
        DispatchFunction toIsoDate = new DispatchFunction(21);
        MappedSequence isoDateSeq = new MappedSequence(rangeSeq, toIsoDate);
        AlarmPayload untilToday = new AlarmPayload(today, 19);
        List allDays = SequencesKt.toList(new BoundedSequence(3, isoDateSeq, untilToday));
        // Insights need at least two weeks of days and three logged days
        if (allDays.size() < 14 || loggedDays.size() < 3) return emptyResult;

        int capacity = MapUtils.capacity(ListUtils.sizeOrDefault(checkIns, 10));
        if (capacity < 16) capacity = 16;
        // Check-ins become a key-to-value map that starts with a capacity of at least 16; a
        // repeated key keeps its last value.
        LinkedHashMap rawChips = new LinkedHashMap(capacity);
        Iterator iter7 = checkIns.iterator();
        while (iter7.hasNext()) {
            CheckIn chip = (CheckIn) iter7.next();
            rawChips.put(chip.key, chip.value);
        }

        // Keeps the dayCounts values for days in range that are present and above zero; absent
        // days and zero days are left out.
        ArrayList filteredDayCounts = new ArrayList();
        Iterator iter8 = allDays.iterator();
        while (iter8.hasNext()) {
            Object elem = iter8.next();
            Number filtered = (Integer) dayCounts.get((String) elem);
            if (filtered != null && filtered.intValue() > 0) {
                filteredDayCounts.add(filtered);
            }
        }
        List walkData = ListUtils.toList(filteredDayCounts);
        // The percentile is taken only when there are at least 14 such days; otherwise quarter is
        // null and is passed that way to the last rule.
        Integer quarter = walkData.size() >= 14 ? (Integer) PercentilesKt.percentile(4, walkData) : null;
        CallbackAdapter periodPredicate = new CallbackAdapter(inPeriodWindowFn, 7);
        // Each rule's emoji also identifies it: computeRiskScore looks insights up by these exact
        // emoji strings, so changing one here without the matching check there loses that factor's
        // doubled weight.
        List insightTypes = ListUtils.listOf(
                new InsightRule("\uD83C\uDF26\uFE0F",
                        "Days the air pressure fell",
                        "Pressure changes are a common trigger. On falling days, drink more water and keep your medicine close.",
                        new MapPredicate(dayFlags, 8)),
                new InsightRule("\uD83D\uDE34",
                        "Days after a short or poor night",
                        "Keep the same bedtime every night, even on weekends.",
                        new ChipToggle(25, sleepFlags, rawChips)),
                new InsightRule("\uD83D\uDCA7",
                        "Days with fewer than 4 glasses of water",
                        "Keep a bottle in sight and aim for 6 glasses.",
                        new LinkedMapPredicate(waterCounts, 0)),
                new InsightRule("\uD83D\uDCF1",
                        "Days with 5+ hours of screen time",
                        "Try the 20-20-20 rule: every 20 minutes, look 20 feet away for 20 seconds.",
                        new MapPredicate(dayFlags, 0)),
                new InsightRule("\uD83C\uDF19",
                        "Days after screens late at night",
                        "Put the phone down an hour before bed.",
                        new MapPredicate(dayFlags, 1)),
                new InsightRule("\uD83D\uDD25",
                        "Hot days (30°C / 86°F or more)",
                        "On hot days, drink more and stay in the shade.",
                        new MapPredicate(dayFlags, 2)),
                new InsightRule("\uD83D\uDCA6",
                        "Very humid days",
                        "Keep cool and drink more on muggy days.",
                        new MapPredicate(dayFlags, 3)),
                new InsightRule("\uD83E\uDE78",
                        "Your period window",
                        "Plan gentler days and keep your treatment ready around your period.",
                        periodPredicate),
                new InsightRule("\uD83D\uDD0A",
                        "Loud days",
                        "On loud days, try earplugs or a quiet break.",
                        new MapPredicate(dayFlags, 4)),
                new InsightRule("\uD83D\uDE2E\u200D\uD83D\uDCA8",
                        "Mornings after a lot of snoring",
                        "Snoring can mean poor-quality sleep. If it's most nights, ask your doctor about it.",
                        new MapPredicate(nightFlags, 5)),
                new InsightRule("\uD83E\uDD27",
                        "Mornings after a night of coughing",
                        "Rest, fluids and a doctor's visit if the cough won't go away.",
                        new MapPredicate(nightFlags, 6)),
                new InsightRule("\uD83C\uDF03",
                        "Mornings after a noisy night",
                        "A fan or white noise can cover sounds that wake you.",
                        new MapPredicate(nightFlags, 7)),
                new InsightRule("\uD83D\uDECB\uFE0F",
                        "Days after you barely moved",
                        "A short walk most days can help.",
                        new ChipToggle(26, quarter, dayCounts)));

        List bestInsights = new ArrayList();
        Iterator traitsIter = insightTypes.iterator();
        while (traitsIter.hasNext()) {
            InsightRule trait = (InsightRule) traitsIter.next();
            // A rule's predicate puts a day in this group only on a Boolean true result; null or
            // any other non-false result leaves the day out of both groups.
            List triggeredDays = new ArrayList();
            Iterator allDaysIter = allDays.iterator();
            while (allDaysIter.hasNext()) {
                Object day = allDaysIter.next();
                String triggerDay = (String) day;
                Object traitResult = trait.predicate.invoke(triggerDay);
                if (Intrinsics.areEqual(traitResult, true)) {
                    triggeredDays.add(day);
                }
            }

            // This second pass calls the predicate again for every day, so each predicate runs
            // twice per day, and one that answered differently could put a day in both groups or
            // in neither.
            List untriggeredDays = new ArrayList();
            Iterator allDaysIter2 = allDays.iterator();
            while (allDaysIter2.hasNext()) {
                Object day = allDaysIter2.next();
                String triggerDay = (String) day;
                Object traitResult = trait.predicate.invoke(triggerDay);
                if (Intrinsics.areEqual(traitResult, false)) {
                    untriggeredDays.add(day);
                }
            }

            // Both groups need at least five days, which also keeps the divisions below from
            // dividing by zero.
            if (triggeredDays.size() >= 5 && untriggeredDays.size() >= 5) {
                int triggeredCount = 0;
                if (!triggeredDays.isEmpty()) {
                    Iterator it9 = triggeredDays.iterator();
                    while (it9.hasNext()) {
                        Object day = it9.next();
                        if (loggedDays.contains((String)day)) {
                            triggeredCount++;
                            if (triggeredCount < 0) ListUtils.throwCountOverflow();
                        }
                    }
                }
                // Integer division truncates the share: 3 logged days out of 7 give 300 / 7 = 42.
                int triggeredPercent = triggeredCount * 100 / triggeredDays.size();

                int untriggeredCount = 0;
                if (!untriggeredDays.isEmpty()) {
                    Iterator it11 = untriggeredDays.iterator();
                    while (it11.hasNext()) {
                        Object day = it11.next();
                        if (loggedDays.contains((String)day)) {
                            untriggeredCount++;
                            if (untriggeredCount < 0) ListUtils.throwCountOverflow();
                        }
                    }
                }
                int untriggeredPercent = untriggeredCount * 100 / untriggeredDays.size();

                // A rule is kept when its share is at least 15 points above the other days' share
                // and is itself at least 20. So 42 against 25 passes with a gap of 17, 30 against
                // 20 fails with a gap of 10, and 18 against 0 fails the floor of 20.
                if (triggeredPercent - untriggeredPercent >= 15 && triggeredPercent >= 20) {
                    bestInsights.add(
                        new HeadacheItem(trait.emoji, trait.title, triggeredPercent,
                            untriggeredPercent, triggeredDays.size(),
                            untriggeredDays.size(), trait.body));
                }
            }
        }

        // No rule passing gives an empty list; otherwise the kept insights come back in the order
        // Comparators(19) sets.
        return ListUtils.sortedWith(bestInsights, new Comparators(19));
    }

    /**
     * Adds one point for each factor present, or two where a matching insight in tomorrowInsights
     * doubles it, and lists each factor's label in the order checked. With every factor present
     * and doubled, the total reaches 18.
     */
    public static final HeadacheRisk computeRiskScore(
            WeatherNow now, DayStats stats,
            Integer sleepMin, String sleepQuality,
            Integer lastNightWater, Boolean inPeriodWindow,
            List tomorrowInsights, DailyRecord last) {
        ArrayList factors = new ArrayList();
        int score = 0;
        // A missing reading, or a reading with no change value, counts as 0.0, which is not
        // falling.
        double change24 = 0.0;
        if (now != null) {
            Double val = now.change24;
            if (val != null) change24 = val;
        }
        // Pressure counts as falling when either reading dropped by 5 or more
        boolean pressureFalling = change24 <= -5.0;
        // The 12-hour value is checked only when the 24-hour one isn't falling, so pressure adds
        // at most one factor; -5.0 counts and -4.9 doesn't.
        if (!pressureFalling) {
            double next12 = 0.0;
            if (now != null) {
                Double val = now.next12;
                if (val != null) next12 = val;
            }
            pressureFalling = next12 <= -5.0;
        }
        if (pressureFalling) {
            // A factor weighs double when one of the user's insights points to it
            int weight = 1;
            // Looks for the insight that carries the pressure rule's emoji; finding it sets the
            // weight to 2.
            Iterator pressureIter = tomorrowInsights.iterator();
            while (pressureIter.hasNext()) {
                Object item = pressureIter.next();
                String emoji = ((HeadacheItem) item).emoji;
                if (emoji.equals("\uD83C\uDF26\uFE0F")) {
                    weight = 2;
                    break;
                }
            }
            // Plain assignment is enough here, because pressure is checked first and score is
            // still 0.
            score = weight;
            factors.add("Air pressure is falling");
        }

        boolean shortSleep;
        // Under 360 minutes counts as short; unknown sleep does not.
        if (sleepMin == null || sleepMin >= 360) {
            shortSleep = false;
        } else {
            shortSleep = true;
        }
        boolean poorSleep = Intrinsics.areEqual(sleepQuality, "poor");
        // A night that is both short and poor still adds the factor only once.
        if (shortSleep || poorSleep) {
            int weight = 1;
            Iterator sleepIter = tomorrowInsights.iterator();
            while (sleepIter.hasNext()) {
                Object item = sleepIter.next();
                String emoji = ((HeadacheItem) item).emoji;
                if (emoji.equals("\uD83D\uDE34")) {
                    weight = 2;
                    break;
                }
            }
            score += weight;
            factors.add("A short night");
        }

        // periodVal is TRUE and is reused for the later stats checks, so a null from
        // hasHeavyScreen, hasLateScreens or isLoud counts as false.
        Boolean periodVal = Boolean.TRUE;
        if (inPeriodWindow != null) {
            Boolean periodFlag = inPeriodWindow;
            Boolean periodTrue = Intrinsics.areEqual(periodFlag, periodVal);
            if (periodTrue) {
                int weight = 1;
                Iterator periodIter = tomorrowInsights.iterator();
                while (periodIter.hasNext()) {
                    Object item = periodIter.next();
                    String emoji = ((HeadacheItem) item).emoji;
                    if (emoji.equals("\uD83E\uDE78")) {
                        weight = 2;
                        break;
                    }
                }
                score += weight;
                factors.add("Your period window");
            }
        }

        // Water below 4 always adds exactly 1, and no insight doubles it; screen time, late
        // screens and heat likewise add a flat 1 each.
        if (lastNightWater != null) {
            int water = lastNightWater;
            if (water < 4) {
                score++;
                factors.add("Little water yesterday");
            }
        }

        // Null stats skips the screen and loudness checks entirely.
        boolean heavyScreen = stats != null ? Intrinsics.areEqual(stats.hasHeavyScreen(), periodVal) : false;
        if (heavyScreen) {
            score++;
            factors.add("A lot of screen time today");
        }

        boolean lateScreens = stats != null ? Intrinsics.areEqual(stats.hasLateScreens(), periodVal) : false;
        if (lateScreens) {
            score++;
            factors.add("Screens late last night");
        }

        double temp = 0.0;
        if (now != null) {
            Double val = now.tempC;
            if (val != null) temp = val;
        }
        // 30.0 and above counts as hot, and a missing temperature is read as 0.0.
        if (temp >= 30.0) {
            score++;
            factors.add("A hot day");
        }

        boolean loud = stats != null ? Intrinsics.areEqual(stats.isLoud(), periodVal) : false;
        if (loud) {
            int weight = 1;
            Iterator insightIter = tomorrowInsights.iterator();
            while (insightIter.hasNext()) {
                Object item = insightIter.next();
                String emoji = ((HeadacheItem) item).emoji;
                if (emoji.equals("\uD83D\uDD0A")) {
                    weight = 2;
                    break;
                }
            }
            score += weight;
            factors.add("A loud day");
        }

        // Without a last record, snoring, coughing and night noise add nothing.
        if (last != null) {
            boolean heavySnore = last.trackedSnoring;
            int snoreMin = 0;
            // Snoring counts only when it was tracked and lasted at least 30 minutes.
            if (heavySnore) {
                int minutes = last.snoreMinutes;
                if (minutes >= 30) {
                    snoreMin = 1;
                }
            }
            if (snoreMin != 0) {
                // Snoring only counts when the user's insights point to it
                boolean snoreInsight = false;
                Iterator snoreIter = tomorrowInsights.iterator();
                while (snoreIter.hasNext()) {
                    Object item = snoreIter.next();
                    String emoji = ((HeadacheItem) item).emoji;
                    if (emoji.equals("\uD83D\uDE2E\u200D\uD83D\uDCA8")) {
                        snoreInsight = true;
                        break;
                    }
                }
                if (snoreInsight) {
                    // Unlike the doubled factors, snoring adds either a fixed 2 or nothing.
                    score += 2;
                    factors.add("A lot of snoring last night");
                }
            }

            boolean coughedLess;
            // Coughing counts only when coughs were tracked and reached at least 10; untracked
            // coughs are treated the same as few coughs.
            if (last.trackedCoughs) {
                int count = last.coughs;
                if (count >= 10) {
                    coughedLess = false;
                } else {
                    coughedLess = true;
                }
            } else {
                coughedLess = true;
            }
            if (!coughedLess) {
                int weight = 1;
                Iterator coughIter = tomorrowInsights.iterator();
                while (coughIter.hasNext()) {
                    Object item = coughIter.next();
                    String emoji = ((HeadacheItem) item).emoji;
                    if (emoji.equals("\uD83E\uDD27")) {
                        weight = 2;
                        break;
                    }
                }
                score += weight;
                factors.add("Coughing last night");
            }

            // Night noise needs 20 or more other events, and unlike snoring and coughing it isn't
            // gated on a tracked flag.
            boolean quiet = last.otherEvents < 20;
            if (!quiet) {
                // Night noise only counts when the user's insights point to it
                boolean noiseInsight = false;
                Iterator noiseIter = tomorrowInsights.iterator();
                while (noiseIter.hasNext()) {
                    Object item = noiseIter.next();
                    String emoji = ((HeadacheItem) item).emoji;
                    if (emoji.equals("\uD83C\uDF03")) {
                        noiseInsight = true;
                        break;
                    }
                }
                if (noiseInsight) {
                    score += 2;
                    factors.add("A noisy night");
                }
            }
        }

        // Example: falling pressure with its insight (2), plus a night under 360 minutes without
        // one (1), plus 31°C (1), gives score 4, with the three factors listed in that order.
        return new HeadacheRisk(score, factors);
    }
}
