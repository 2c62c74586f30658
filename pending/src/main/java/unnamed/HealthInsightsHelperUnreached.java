// HealthInsightsHelper's static assessHelpLevel and buildCorrelationInsights: nothing calls them through this class and they name classes no file declares (DaySignals, CorrelationInsight, FactorPredicate, MoodLevel, ...), so they can't compile.
package unnamed;

/**
 * Two static functions over an AppState: assessHelpLevel grades recent check-in moods into a
 * MoodLevel, and buildCorrelationInsights turns per-day signals, tags, sleep ratings and energy
 * scores into a sorted list of CorrelationInsight objects.
 */
final class HealthInsightsHelperUnreached {

    /**
     * Returns NONE whenever the moodWatch setting is off. Otherwise it counts three things and
     * grades them below: check-ins with mood 1 or 2 among the 7 dates ending at after, the same
     * among the 14 dates ending there, and check-ins with mood exactly 1 among the 7.
     */
    public static MoodLevel assessHelpLevel(AppState state, String after) {
        boolean moodWatch = ((ReminderSettings) HealthHelperStore.settings.getValue()).moodWatch;
        MoodLevel level = MoodLevel.NONE;
        if (moodWatch) {
            // IntRange(0, 6) is inclusive, so offsets 0 through 6 are negated and passed with
            // after to JournalUtils.shiftDate; offset 0 keeps after itself in the window.
            IntProgression week = new IntRange(0, 6);
            ArrayList weekDates = new ArrayList<>(ListUtils.sizeOrDefault(week, 10));
            IntIterator weekIterator = week.iterator();
            while (weekIterator.hasNext()) {
                weekDates.add(JournalUtils.shiftDate(-weekIterator.nextInt(), after));
            }
            Set recent7Dates = ListUtils.toSet(weekDates);

            // Offsets 0 through 13, so this window contains the 7-date one and a low mood in the
            // last week counts toward both totals.
            IntProgression fortnight = new IntRange(0, 13);
            ArrayList fortnightDates = new ArrayList<>(ListUtils.sizeOrDefault(fortnight, 10));
            IntIterator fortnightIterator = fortnight.iterator();
            while (fortnightIterator.hasNext()) {
                fortnightDates.add(JournalUtils.shiftDate(-fortnightIterator.nextInt(), after));
            }
            Set recent14Dates = ListUtils.toSet(fortnightDates);

            Iterable checkIns = (Iterable) state.checkIns;
            int lowMoods7 = 0;
            for (CheckIn2 it : (Iterable<CheckIn2>) checkIns) {
                // Mood 1 or 2 counts as low; 0, negatives and 3 upward are skipped. Each matching
                // check-in counts, so two on one date count twice.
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

            // HELP wins when the 14-day low count reaches 8 or the 7-day mood-1 count reaches 3;
            // only otherwise can 4 or more low moods in 7 days give GENTLE. Example: lowMoods7 =
            // 5, lowMoods14 = 6, tough7 = 1 gives GENTLE; tough7 = 3 with the same counts gives
            // HELP.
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
     * Builds one DaySignals per check-in date. Factor and tag insights are collected only with at
     * least 6 check-ins; the sleep and energy insights are tried regardless, and everything is
     * merged and sorted at the end.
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
        // mapCapacity sizes the map for the number of dates, and anything below 16 is raised to
        // 16; a date seen twice keeps one entry.
        LinkedHashMap dayData = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        Map stepHistory = state.stepHistory;
        for (Object element : allDates) {
            String day = (String) element;
            Integer steps = (Integer) stepHistory.get(day);
            boolean exercised = state.activeDays.contains(day);
            // A day missing from stepHistory gets 0 steps but a null goalMet, keeping no data
            // distinct from a missed goal. Example: with a goal of 8000, 9000 steps gives true,
            // 5000 false, no entry null.
            int stepCount = steps != null ? steps : 0;
            Boolean goalMet = steps != null ? steps >= dailyStepGoal : null;
            boolean walked = walkingDates.contains(day);
            boolean prayed = prayedDates.contains(day);
            dayData.put(element, new DaySignals(exercised, stepCount, goalMet, walked, prayed));
        }

        // Second pass in the same order: a day in programDates gets its fourth DaySignals
        // argument, the one filled from walkingDates, forced to true while the other values are
        // copied.
        LinkedHashMap dayData2 = new LinkedHashMap<>(MapUtils.mapCapacity(dayData.size()));
        Set programDates = state.programDates;
        for (Map.Entry entry : (Set<Map.Entry>) dayData.entrySet()) {
            Object key = entry.getKey();
            String day = (String) entry.getKey();
            DaySignals signals = (DaySignals) entry.getValue();
            if (programDates.contains(day)) {
                signals = new DaySignals(signals.exercised, signals.steps, signals.goalMet, true, signals.prayed);
            }
            dayData2.put(key, signals);
        }

        // A morning walk starts before 12:00 in the system default zone and has a duration of at
        // least 600; its local date is kept as an ISO yyyy-MM-dd string. Example: a 900-long walk
        // starting 09:30 adds that date; one starting 12:05 adds nothing.
        ZoneId zone = ZoneId.systemDefault();
        ArrayList morningWalkDates = new ArrayList<>();
        for (WalkRecord walk : (Iterable<WalkRecord>) state.walkRecords) {
            LocalDateTime start = LocalDateTime.ofInstant(Instant.ofEpochMilli(walk.startMillis), zone);
            String it = (start.getHour() < 12 && walk.duration >= 600) ? start.toLocalDate().toString() : null;
            if (it != null) morningWalkDates.add(it);
        }

        Set morningDates = ListUtils.toSet(morningWalkDates);
        LinkedHashMap activeSteps = new LinkedHashMap<>();
        // activeDates are the stepHistory days with more than 0 steps.
        for (Map.Entry entry : (Set<Map.Entry>) stepHistory.entrySet()) {
            if (((Number) entry.getValue()).intValue() > 0) activeSteps.put(entry.getKey(), entry.getValue());
        }
        Set activeDates = activeSteps.keySet();
        boolean aiOn = u.aiAccess.isEnabled();
        CheckInFactor energy = CheckInFactor.ENERGY;
        List genuine;
        // With fewer than 6 check-ins no factor or tag insight is produced.
        if (checkIns.size() < 6) {
            genuine = EmptyLists.EMPTY;
        } else {
            ArrayList found = new ArrayList<>();
            String practiceLabel = aiOn ? "you prayed" : "you did a daily practice";
            CheckInFactor peace = CheckInFactor.PEACE;
            CheckInFactor mood = CheckInFactor.MOOD;
            // Each call gets the check-ins, the numbers 3 and 0.4, the shared found list to append
            // to, labels for days with and without the signal, the factors to compare, and a
            // FactorPredicate over dayData2 (index 1 to 4) or a CauseRule (1 or 2).
            JournalUtils.collectInsights(checkIns, 3, 0.4, found, practiceLabel, "you didn't", ListUtils.listOf(new CheckInFactor[]{peace, mood}), new FactorPredicate(dayData2, 1));
            JournalUtils.collectInsights(checkIns, 3, 0.4, found, "you hit your step goal", "you didn't", ListUtils.listOf(new CheckInFactor[]{energy, mood}), new FactorPredicate(dayData2, 2));
            CheckInFactor clarity = CheckInFactor.CLARITY;
            JournalUtils.collectInsights(checkIns, 3, 0.4, found, "you worked out", "you rested", ListUtils.listOf(new CheckInFactor[]{energy, mood, clarity}), new FactorPredicate(dayData2, 3));
            JournalUtils.collectInsights(checkIns, 3, 0.4, found, aiOn ? "you used Sanctuary" : "you did a calm session", "you didn't",
                    Collections.singletonList(peace), new FactorPredicate(dayData2, 4));
            JournalUtils.collectInsights(checkIns, 3, 0.4, found, "you slept well", "you slept poorly", ListUtils.listOf(new CheckInFactor[]{energy, clarity, mood}), new CauseRule(1));
            JournalUtils.collectInsights(checkIns, 3, 0.4, found, "you wrote a gratitude", "you didn't", ListUtils.listOf(new CheckInFactor[]{mood, peace}), new CauseRule(2));
            // Tags are flattened across all check-ins before counting, so a tag repeated within
            // one check-in adds more than one; only tags counted at least 3 times are tested.
            ArrayList allTags = new ArrayList<>();
            for (CheckIn2 it : (Iterable<CheckIn2>) checkInIterable) {
                ListUtils3.addAllInto((Iterable) it.tags, allTags);
            }
            Map tagCounts = GroupCounts.eachCount(new ListGrouping(4, allTags));
            LinkedHashMap frequentTags = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) tagCounts.entrySet()) {
                if (((Number) entry.getValue()).intValue() >= 3) {
                    frequentTags.put(entry.getKey(), entry.getValue());
                }
            }
            // Check-ins split into those whose tags contain this tag and the rest; the tag is
            // tested only when at least 3 check-ins lack it.
            for (String tag : (Set<String>) frequentTags.keySet()) {
                ArrayList withTag = new ArrayList<>();
                for (Object checkIn : checkInIterable) {
                    if (((CheckIn2) checkIn).tags.contains(tag)) withTag.add(checkIn);
                }
                ArrayList withoutTag = new ArrayList<>();
                for (Object checkIn : checkInIterable) {
                    if (!((CheckIn2) checkIn).tags.contains(tag)) withoutTag.add(checkIn);
                }
                if (withoutTag.size() >= 3) {
                    CheckInFactor[] phases = CheckInFactor.values();
                    ArrayList deltas = new ArrayList<>(phases.length);
                    for (CheckInFactor phase : phases) {
                        // With-tag average minus without-tag average, so a negative delta means
                        // the factor scores lower on tagged days.
                        Double delta = JournalUtils.averageScore(withTag, phase) - JournalUtils.averageScore(withoutTag, phase);
                        deltas.add(new Pair(phase, delta));
                    }
                    // pick the metric with the lowest difference
                    Iterator deltaIterator = deltas.iterator();
                    // lowest stays null only if CheckInFactor has no values.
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
                                // keep the earlier phase in CheckInFactor.values() order.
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
                        // Reported only for a drop of at least 0.4. Example: averages 2.9 with the
                        // tag and 3.5 without give -0.6, which passes; -0.3 is dropped, and a tag
                        // whose worst delta is positive never appears.
                        if (delta.doubleValue() <= -0.4) {
                            Locale locale = Locale.ROOT;
                            String tagText = JournalUtils.tagLabel(tag).toLowerCase(locale);
                            CheckInFactor phase = (CheckInFactor) worst.getFirst();
                            String phaseIcon = phase.icon;
                            String phaseName = phase.label.toLowerCase(locale);
                            String withAverage = JournalUtils.formatScore(JournalUtils.averageScore(withTag, phase));
                            String withoutAverage = JournalUtils.formatScore(JournalUtils.averageScore(withoutTag, phase));
                            int withCount = withTag.size();
                            int withoutCount = withoutTag.size();
                            // Text runs: icon, the lower-cased tag label in curly quotes, the
                            // lower-cased factor name, the two averages, then the two day counts.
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
        // great maps to 3, okay to 2, poor to 1; any other string yields no rating and the night
        // is skipped.
        for (CheckIn2 checkIn : (Iterable<CheckIn2>) checkInIterable) {
            String quality = checkIn.sleepQuality;
            Double rating;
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
                // A rated night is kept only when the day before had positive steps or a morning
                // walk; its flag is whether that day had a morning walk, so the other group is
                // days with steps but no such walk.
                String dayBefore = JournalUtils.shiftDate(-1, checkIn.date);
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
        // Both groups need at least 3 nights, so neither average is taken over an empty list.
        if (afterWalk.size() >= 3 && withoutWalk.size() >= 3) {
            double walkAverage = ListUtils.average(afterWalk);
            double otherAverage = ListUtils.average(withoutWalk);
            int greatAfterWalk = 0;
            for (Number rating : (ArrayList<Number>) afterWalk) {
                if (rating.doubleValue() >= 3.0) greatAfterWalk++;
            }
            // Integer division truncates: 2 great nights out of 3 gives 66, not 67.
            int walkGreatPct = greatAfterWalk * 100 / afterWalk.size();
            int greatOther = 0;
            for (Number rating : (ArrayList<Number>) withoutWalk) {
                if (rating.doubleValue() >= 3.0) greatOther++;
            }
            int otherGreatPct = greatOther * 100 / withoutWalk.size();
            double difference = walkAverage - otherAverage;
            // An insight appears only when the averages differ by at least 0.35 either way.
            // Example: 2.67 after walks against 2.2 otherwise differs by 0.47 and takes the first
            // wording; 2.0 against 2.5 takes the second.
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
            // Energy must be 1 to 5 and the previous day must have positive steps; workedOut marks
            // that day being in programDates.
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
            Locale locale = Locale.US;
            // Locale.US fixes the decimal point and one decimal place, so 3.14 becomes 3.1 on any
            // device locale.
            String workoutText = String.format(locale, "%.1f", workoutAverage);
            String otherText = String.format(locale, "%.1f", otherAverage);
            String text = VectorPathHelpers.concatFiveStrings("\u26a1 The day after a program workout your energy averages ", workoutText, ", vs ", otherText,
                    " otherwise (").append(afterWorkout.size()).append(" vs ").append(otherDays.size()).append(" days).").toString();
            extra.add(new CorrelationInsight(text, energy, workoutAverage - otherAverage, afterWorkout.size(), otherDays.size()));
        }
        // The sleep and energy insights are placed before the genuine ones, and the whole list is
        // then ordered by ComparatorFactory2(1).
        return ListUtils.sortedWith(ListUtils.plus(extra, genuineInsights), new ComparatorFactory2(1));
    }
}
