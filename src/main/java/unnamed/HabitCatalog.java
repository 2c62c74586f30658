/*
 * Holds the habit templates and the pure rules that score habit check-ins and daily activity.
 * Check-ins are grouped by day key and counted as distinct user ids, and a day qualifies for a
 * group streak when that count reaches requiredDays(goalDays). currentStreak walks back from
 * today, longestStreak scans the sorted qualifying days, and completionRate relates distinct
 * day-user pairs to the possible total. isCompleted, progressPercent, categoryTag and describe map
 * each HowStep ordinal to a flag, a percentage, a tag or a label. Day keys are stepped with
 * DayKeys.shift and compared with String.compareTo, so their string order must match calendar
 * order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public abstract class HabitCatalog {
    /**
     * Seven built-in templates with goal lengths of 30, 30, 21, 30, 21, 14 and 30 days; only the
     * custom one has an empty task text and passes true as its final argument.
     */
    public static final List<HabitTemplate> DEFAULT_HABITS = CollectionUtils.listOf(new HabitTemplate[]{
            new HabitTemplate(
                    "morning_prayer_move", "30 Days of Morning Prayer & Movement", "\uD83C\uDF05",
                    "Pray, then move for 10+ minutes", 30, HowStep.PRAY_AND_MOVE,
                    "Start every day with God and your body — together.", SceneTheme.DAWN, false
            ),
            new HabitTemplate(
                    "step_squad", "Step Goal Squad", "\uD83D\uDC5F",
                    "Hit your daily step goal", 30, HowStep.STEP_GOAL,
                    "Everyone walks, everyone counts — verified by your step counter.", SceneTheme.MEADOW, false
            ),
            new HabitTemplate(
                    "daily_word", "Daily Word Together", "\uD83D\uDCD6",
                    "Read today's Scripture", 21, HowStep.SCRIPTURE,
                    "One passage a day, read side by side.", SceneTheme.FOREST, false
            ),
            new HabitTemplate(
                    "move_every_day", "Move Every Day", "\uD83D\uDCAA",
                    "Finish any workout or walk", 30, HowStep.WORKOUT,
                    "Any guided workout or prayer walk counts.", SceneTheme.DAY, false
            ),
            new HabitTemplate(
                    "gratitude_circle", "Gratitude Circle", "\uD83D\uDE4F",
                    "Check in with one gratitude", 21, HowStep.CHECKIN,
                    "Name one good gift every day.", SceneTheme.MOUNTAIN, false
            ),
            new HabitTemplate(
                    "evening_peace", "Evening Peace", "\uD83C\uDF19",
                    "Finish a Sanctuary session", 14, HowStep.SANCTUARY,
                    "Wind down together with guided audio.", SceneTheme.NIGHT, false
            ),
            new HabitTemplate(
                    "custom", "Your own habit", "✨",
                    "", 30, HowStep.MANUAL,
                    "Name any daily habit and invite your people.", SceneTheme.STREAM, true
            )
    });

    /**
     * Its goal length is 0, and requiredDays turns that into 1, so a streak day needs one distinct
     * check-in.
     */
    public static final HabitTemplate FRIEND_STREAK_HABIT = new HabitTemplate(
            "friend_streak",
            "Friend streak",
            "\uD83D\uDD25",
            "Pray or read the Bible every day, both of you",
            0,
            HowStep.PRAY_OR_READ,
            "Keep a streak alive together. It only grows on days you both show up.",
            SceneTheme.DAWN,
            false
    );

    /**
     * Needs 60% of goalDays, rounded up, but at least 2 and never more than goalDays; a goalDays
     * of 1 or less gives 1. For example, 21 gives ceil(12.6) = 13, 14 gives ceil(8.4) = 9, and 2
     * gives 2.
     */
    public static final int requiredDays(int goalDays) {
        if (goalDays <= 1) return 1;
        int fraction = Math.max(2, (int) Math.ceil(goalDays * 0.6));
        return fraction <= goalDays ? fraction : goalDays;
    }

    /**
     * Returns each day key mapped to the number of distinct uids that checked in that day, with
     * days in first-seen order. The same uid twice on one day counts once, so check-ins by A, B
     * and A on one day give 2.
     */
    public static final LinkedHashMap countUidsPerDate(List checkIns) {
        LinkedHashMap groupedByDate = new LinkedHashMap();
        Iterator groupIter = ((Iterable) checkIns).iterator();
        while (groupIter.hasNext()) {
            Object checkIn = groupIter.next();
            String date = ((HabitCheckinDoc) checkIn).getDate();
            Object group = groupedByDate.get(date);
            if (group == null) {
                group = MapUtils.putNewList(groupedByDate, date);
            }
            ((List) group).add(checkIn);
        }
        LinkedHashMap result = new LinkedHashMap(MapCapacity.capacityFor(groupedByDate.size()));
        Iterator entryIter = groupedByDate.entrySet().iterator();
        while (entryIter.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIter.next();
            Object key = entry.getKey();
            List list = (List) entry.getValue();
            java.util.ArrayList mapped = new java.util.ArrayList(CollectionUtils.sizeOrDefault(list, 10));
            Iterator checkInIter = list.iterator();
            while (checkInIter.hasNext()) {
                mapped.add(((HabitCheckinDoc) checkInIter.next()).getUid());
            }
            java.util.Set distinct = ListUtils.toSet(mapped);
            result.put(key, Integer.valueOf(distinct.size()));
        }
        return result;
    }

    /**
     * Counts back day by day while each day's distinct-uid count reaches requiredDays(goalDays). A
     * day with no check-ins counts as 0 and ends the run.
     */
    public static final int currentStreak(int goalDays, String today, List entries) {
        LinkedHashMap countsPerDate = countUidsPerDate(entries);
        int required = requiredDays(goalDays);
        Integer todayCount = (Integer) countsPerDate.get(today);
        String checkDate;
        if (todayCount != null) {
            todayCount = todayCount.intValue();
        } else {
            todayCount = 0;
        }
        // If today has not yet qualified, counting starts at yesterday, so an unfinished today
        // does not reset the streak. With 13 required, today at 5 and the three days before at 13
        // or more, the result is 3.
        if (todayCount < required) {
            checkDate = DayKeys.shift(-1, today);
        } else {
            checkDate = today;
        }

        int streak = 0;
        while (true) {
            String current = checkDate;
            Integer count = (Integer) countsPerDate.get(current);
            Integer countVal;
            if (count != null) {
                countVal = count.intValue();
            } else {
                countVal = 0;
            }

            if (countVal < required) {
                return streak;
            }

            streak++;
            checkDate = DayKeys.shift(-1, current);
        }
    }

    /**
     * Keeps only qualifying days, sorts their keys, and finds the longest run in which each key is
     * the day after the one before it. With no qualifying day the result is 0. Qualifying days d,
     * d+1, d+3, d+4 and d+5 form runs of 2 and 3, giving 3.
     */
    public static final int longestStreak(int goalDays, List entries) {
        int required = requiredDays(goalDays);
        LinkedHashMap countsPerDate = countUidsPerDate(entries);
        Map filtered = new LinkedHashMap();
        Iterator entryIter = countsPerDate.entrySet().iterator();
        while (entryIter.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIter.next();
            Integer countVal = (Integer) entry.getValue();
            int count = countVal;
            if (count >= required) {
                filtered.put(entry.getKey(), countVal);
            }
        }

        List sortedDates = ListUtils.sorted(filtered.keySet());
        int maxStreak = 0;
        String prevDate = null;
        int currStreak = 0;
        Iterator dateIter = sortedDates.iterator();
        while (dateIter.hasNext()) {
            String date = (String) dateIter.next();
            if (prevDate != null) {
                String expectedNext = DayKeys.shift(1, prevDate);
                if (expectedNext.equals(date)) {
                    currStreak += 1;
                } else {
                    currStreak = 1;
                }
            } else {
                currStreak = 1;
            }
            maxStreak = Math.max(maxStreak, currStreak);
            prevDate = date;
        }

        return maxStreak;
    }

    /**
     * Counts days from from to to inclusive by stepping from forward, so equal keys give 1 and
     * adjacent days give 2. Returns null when from is blank or to sorts before from, and the count
     * never goes past 10000.
     */
    public static final Integer daysBetween(String from, String to) {
        if (StringUtils.isBlank(from) || to.compareTo(from) < 0) {
            return null;
        }

        int count = 1;
        String iterDate = from;
        while (iterDate.compareTo(to) < 0 && count < 10000) {
            iterDate = DayKeys.shift(1, iterDate);
            count++;
        }

        return count;
    }

    /**
     * Fraction of possible check-ins done in the inclusive range. It counts distinct day-and-uid
     * pairs among check-ins dated startDate through endDate, divides by range length times
     * goalDays, then clamps to 0..1. With 7 days, goalDays 2 and 10 distinct pairs, the rate is 10
     * / 14 ≈ 0.71. An invalid range, or a goalDays of zero or less, returns 0.0 before any
     * division.
     */
    public static final double completionRate(List entries, int goalDays, String startDate, String endDate) {
        Integer totalDaysObj = daysBetween(startDate, endDate);
        if (totalDaysObj == null) {
            return 0.0;
        }
        int totalDays = totalDaysObj.intValue();
        if (goalDays <= 0) {
            return 0.0;
        }

        Iterable inRange = (Iterable) entries;
        java.util.ArrayList filtered = new java.util.ArrayList();
        Iterator checkInIter = inRange.iterator();
        while (checkInIter.hasNext()) {
            HabitCheckinDoc checkIn = (HabitCheckinDoc) checkInIter.next();
            if (checkIn.getDate().compareTo(startDate) >= 0 && checkIn.getDate().compareTo(endDate) <= 0) {
                filtered.add(checkIn);
            }
        }

        java.util.ArrayList keys = new java.util.ArrayList(CollectionUtils.sizeOrDefault(filtered, 10));
        Iterator filteredIter = filtered.iterator();
        while (filteredIter.hasNext()) {
            HabitCheckinDoc checkIn = (HabitCheckinDoc) filteredIter.next();
            // Joining day and uid makes repeated check-ins by one user on one day count once.
            keys.add(checkIn.getDate() + "|" + checkIn.getUid());
        }

        java.util.Set uniqueKeys = ListUtils.toSet(keys);
        double rate = (double) uniqueKeys.size() / (totalDays * goalDays);
        return MathUtil.clamp(rate, 0.0, 1.0);
    }

    /**
     * Same as isCompleted, using today's day key from DayKeys.today().
     */
    public static Boolean isCompletedToday(HowStep step, AppState uiState) {
        String today = DayKeys.today();
        return isCompleted(step, uiState, today);
    }

    /**
     * Decides whether the step's activity is done for day, returning null for ordinal 0 and a
     * Boolean for ordinals 1 to 8. Only the coach log, check-ins and sanctuary log are matched
     * against day. prayerDone, the step count and the reading and reflection flags are taken from
     * uiState as they are, whatever day is passed.
     */
    public static final Boolean isCompleted(HowStep step, AppState uiState, String day) {
        Iterable coachDone = (Iterable) uiState.coachLog;
        // The Collection test only lets an empty collection skip the scan; any other Iterable is
        // scanned.
        boolean coachCompleted = !(coachDone instanceof Collection) || !((Collection) coachDone).isEmpty();
        boolean coachCompletedOnDay = false;
        if (coachCompleted) {
            Iterator iter = coachDone.iterator();
            while (iter.hasNext()) {
                if (Intrinsics.areEqual(((WorkoutLog) iter.next()).date, day)) {
                    coachCompletedOnDay = true;
                    break;
                }
            }
        }

        Iterable prayerDone = (Iterable) uiState.prayerDone;
        boolean prayerCompleted = !(prayerDone instanceof Collection) || !((Collection) prayerDone).isEmpty();
        boolean anyPrayerCompleted = false;
        if (prayerCompleted) {
            Iterator iter = prayerDone.iterator();
            while (iter.hasNext()) {
                // prayerDone holds Booleans, and a single true entry is enough.
                if ((Boolean) iter.next()) {
                    anyPrayerCompleted = true;
                    break;
                }
            }
        }

        boolean reflectionDone = uiState.coachWordDoneToday;
        boolean readingDone = uiState.bibleReadToday;
        int stepCount = uiState.todaySteps;

        switch (step.ordinal()) {
            case 0:
                return null;
            case 1:
                // Steps are compared with the user's own stepGoal.
                return stepCount >= uiState.user.stepGoal;
            case 2:
                return anyPrayerCompleted;
            case 3:
                return coachCompletedOnDay;
            case 4:
                return reflectionDone || readingDone;
            case 5: {
                Iterable checkIns = (Iterable) uiState.checkIns;
                boolean hasCheckIns = !(checkIns instanceof Collection) || !((Collection) checkIns).isEmpty();
                boolean checkinCompleted = false;
                if (hasCheckIns) {
                    Iterator iter = checkIns.iterator();
                    while (iter.hasNext()) {
                        CheckIn2 checkIn = (CheckIn2) iter.next();
                        // A check-in counts only when its note is not blank.
                        if (Intrinsics.areEqual(checkIn.date, day) && !StringUtils.isBlank(checkIn.note)) {
                            checkinCompleted = true;
                            break;
                        }
                    }
                }
                return checkinCompleted;
            }
            case 6: {
                Iterable sessions = (Iterable) uiState.sanctuaryLog;
                boolean hasSessions = !(sessions instanceof Collection) || !((Collection) sessions).isEmpty();
                boolean sanctuaryCompleted = false;
                if (hasSessions) {
                    Iterator iter = sessions.iterator();
                    while (iter.hasNext()) {
                        // Sanctuary entries are Pairs whose first element is the day key.
                        Pair pair = (Pair) iter.next();
                        if (Intrinsics.areEqual(pair.getFirst(), day)) {
                            sanctuaryCompleted = true;
                            break;
                        }
                    }
                }
                return sanctuaryCompleted;
            }
            case 7:
                // Needs a prayer plus either a coach log entry for day or at least 2000 steps.
                return anyPrayerCompleted && (coachCompletedOnDay || stepCount >= 2000);
            case 8:
                // Any one of prayer, devotional, Bible reading or reflection is enough.
                return anyPrayerCompleted || uiState.devotionalReadToday || readingDone || reflectionDone;
            default:
                // Any ordinal beyond 8 throws.
                throw new IllegalStateFailure(false);
        }
    }

    /**
     * Maps a step to a category tag. Ordinals 0 and 5 have none and return null, and ordinals
     * above 8 throw.
     */
    public static final String categoryTag(HowStep step) {
        switch (step.ordinal()) {
            case 0:
            case 5:
                return null;
            case 1:
                return "walk";
            case 2:
            case 7:
            case 8:
                return "faith";
            case 3:
            case 4:
                return "coach";
            case 6:
                return "audio";
            default:
                throw new IllegalStateFailure(false);
        }
    }

    /**
     * Counts consecutive days on which partnerUid has at least one check-in. Dates are
     * deduplicated first, so several check-ins on one day count once.
     */
    public static final int countConsecutiveDays(String partnerUid, String today, List entries) {
        java.util.Iterator entryIter = ((Iterable) entries).iterator();
        java.util.ArrayList filteredEntries = new java.util.ArrayList();
        while (entryIter.hasNext()) {
            Object elem = entryIter.next();
            String uid = ((HabitCheckinDoc) elem).getUid();
            if (Intrinsics.areEqual(uid, partnerUid)) filteredEntries.add(elem);
        }

        java.util.ArrayList dates = new java.util.ArrayList(CollectionUtils.sizeOrDefault(filteredEntries, 10));
        java.util.Iterator dateIter = filteredEntries.iterator();
        while (dateIter.hasNext()) {
            String date = ((HabitCheckinDoc) dateIter.next()).getDate();
            dates.add(date);
        }

        java.util.Set uniqueDates = ListUtils.toSet(dates);
        int streak = 0;
        String current;
        // Counting starts at today only if today already has a check-in, and otherwise at
        // yesterday. Check-ins today, yesterday and three days ago give 2.
        if (uniqueDates.contains(today)) {
            current = today;
        } else {
            current = DayKeys.shift(-1, today);
        }

        while (true) {
            String d = current;
            String date = d;
            if (uniqueDates.contains(date)) {
                streak++;
                current = DayKeys.shift(-1, date);
            } else {
                break;
            }
        }

        return streak;
    }

    /**
     * Builds one summary per friend who received cheers. Cheers whose toUid is in friendIds are
     * grouped by toUid, and each group gives its count and its latest createdAt. The summaries are
     * ordered with a CategoryComparator over TopCounter(15). Cheers to non-friends are dropped,
     * and friends with no cheers get no entry.
     */
    public static final ArrayList buildPartnerSummaries(List cheers, List friendIds) {
        Iterable filtered = (Iterable) cheers;
        java.util.ArrayList filteredCheers = new java.util.ArrayList();
        java.util.Iterator cheerIter = filtered.iterator();
        while (cheerIter.hasNext()) {
            Object cheer = cheerIter.next();
            String toUid = ((HabitCheerDoc) cheer).getToUid();
            if (friendIds.contains(toUid)) {
                filteredCheers.add(cheer);
            }
        }

        LinkedHashMap grouped = new LinkedHashMap();
        java.util.Iterator groupIter = filteredCheers.iterator();
        while (groupIter.hasNext()) {
            Object cheer = groupIter.next();
            String toUid = ((HabitCheerDoc) cheer).getToUid();
            Object groupList = grouped.get(toUid);
            if (groupList == null) {
                groupList = MapUtils.putNewList(grouped, toUid);
            }
            ((java.util.List) groupList).add(cheer);
        }

        java.util.ArrayList summaries = new java.util.ArrayList(grouped.size());
        java.util.Iterator summaryIter = grouped.entrySet().iterator();
        while (summaryIter.hasNext()) {
            Map.Entry entry = (Map.Entry) summaryIter.next();
            String uid = (String) entry.getKey();
            java.util.List partnerCheers = (java.util.List) entry.getValue();
            int sentThisWeek = partnerCheers.size();
            Iterator it = ((Iterable) partnerCheers).iterator();
            Long lastInteractionMs;
            // Groups are only created when a cheer is added to them, so this branch is never
            // taken.
            if (!it.hasNext()) {
                throw new java.util.NoSuchElementException();
            } else {
                Long maxTimestamp = ((HabitCheerDoc) it.next()).getCreatedAt();
                while (it.hasNext()) {
                    Long nextTimestamp = ((HabitCheerDoc) it.next()).getCreatedAt();
                    // Keeps the largest createdAt by natural Long order.
                    if (((Comparable) maxTimestamp).compareTo((Object) nextTimestamp) < 0) {
                        maxTimestamp = nextTimestamp;
                    }
                }
                lastInteractionMs = maxTimestamp;
            }

            summaries.add(new Triple(uid, sentThisWeek, lastInteractionMs));
        }

        TopCounter sortingKey = new TopCounter(15);
        Iterable sorted = (Iterable) ListUtils.sortedWith(summaries, new CategoryComparator(sortingKey, 3));
        java.util.ArrayList result = new java.util.ArrayList(CollectionUtils.sizeOrDefault(sorted, 10));
        Iterator resultIter = sorted.iterator();
        while (resultIter.hasNext()) {
            Triple summary = (Triple) resultIter.next();
            // The latest timestamp is dropped after sorting; each result holds only uid and count.
            result.add(new Pair(summary.getFirst(), summary.getSecond()));
        }

        return result;
    }

    /**
     * Manual habits keep the step's own description. Otherwise ordinals 2, 4, 6, 7 and 8 get fixed
     * display text, and the rest fall back to the description.
     */
    public static final String describe(HowStep step, boolean isManual) {
        if (isManual) {
            return step.description;
        }

        return switch (step.ordinal()) {
            case 2 -> "Complete a daily practice in Faithwalk";
            case 4 -> "Read today's reflection";
            case 6 -> "Finish a calm session";
            case 7 -> "Complete a daily practice and move (workout, walk, or 2,000+ steps)";
            case 8 -> "Complete a daily practice or read today's reflection";
            default -> step.description;
        };
    }

    /**
     * Returns progress from 0 to 100 for day, or null for ordinal 0. Only ordinals 1 and 7 give
     * partial values.
     */
    public static final Integer progressPercent(HowStep step, AppState uiState, String day) {
        Iterable coachDone = (Iterable) uiState.coachLog;
        boolean hasCoach = !(coachDone instanceof Collection) || !((Collection) coachDone).isEmpty();
        boolean coachTodayFlag = false;
        if (hasCoach) {
            java.util.Iterator coachIter = coachDone.iterator();
            while (coachIter.hasNext()) {
                if (((WorkoutLog) coachIter.next()).date.equals(day)) {
                    coachTodayFlag = true;
                    break;
                }
            }
        }

        Iterable prayerDone = (Iterable) uiState.prayerDone;
        boolean hasPrayer = !(prayerDone instanceof Collection) || !((Collection) prayerDone).isEmpty();
        boolean anyPrayerCompleted = false;
        if (hasPrayer) {
            java.util.Iterator prayerIter = prayerDone.iterator();
            while (prayerIter.hasNext()) {
                if ((Boolean) prayerIter.next()) {
                    anyPrayerCompleted = true;
                    break;
                }
            }
        }

        switch (step.ordinal()) {
            case 0:
                return null;
            case 1: {
                int stepCount = uiState.todaySteps;
                int stepGoal = uiState.user.stepGoal;
                // The long product keeps large step counts from overflowing int. 4500 steps
                // against a 6000 goal gives 75, and a goal of 0 or less gives 0.
                return stepGoal > 0 ? MathUtil.clampInt((int) (stepCount * 100L / stepGoal), 0, 100) : 0;
            }
            case 7: {
                int stepCount = uiState.todaySteps;
                int prayerScore = 0;
                if (anyPrayerCompleted) {
                    prayerScore = 50;
                }

                int coachScore;
                if (coachTodayFlag || stepCount >= 2000) {
                    coachScore = 50;
                } else {
                    // Partial movement is capped at 49, so only a finished movement part scores
                    // 50. 1000 steps give 25, or 75 with a prayer.
                    coachScore = MathUtil.clampInt((int) (50L * stepCount / 2000), 0, 49);
                }

                return prayerScore + coachScore;
            }
            default:
                // Every other step is all or nothing: 100 when isCompleted returns true, else 0.
                return Intrinsics.areEqual(isCompleted(step, uiState, day), Boolean.TRUE) ? 100 : 0;
        }
    }
}
