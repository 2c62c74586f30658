/*
 * Computes a per-entry insight report from app state. buildInsights finds the freedom entry whose
 * id matches the given key, gathers its urges and check-ins, and turns them into dated events
 * through buildUrgeEvents. Those events feed a weekday-by-band count grid, eight weekly totals and
 * a series of threshold checks, each of which may add an InsightItem to a critical, soon or watch
 * list. Daily sleep, mood and step metrics are split into day groups and tested through
 * compareGroupRates. One Calendar and one SimpleDateFormat, both set to the given time zone, are
 * reused throughout a call.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TimeZone;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.ranges.IntProgression;
import kotlin.collections.IntIterator;

/**
 * Local heuristic insight engine: turns logged urges, slips, check-ins and optional daily metrics into
 * prioritised insight cards, a time-of-day risk map and weekly buckets.
 */
public abstract class InsightEngine {

    /** First hour of each time-of-day band. */
    public static final List TIME_OF_DAY_STARTS = ListUtils.listOf(new Integer[]{5, 12, 17, 21});
    /**
     * Indexed by the band number that timeOfDayIndex returns, so its order must match
     * TIME_OF_DAY_STARTS.
     */
    public static final List TIME_OF_DAY_LABELS = ListUtils.listOf(new String[]{"Morning", "Afternoon", "Evening", "Late night"});
    /**
     * Same band indexing as the labels; these phrases are spliced straight into insight text after
     * words like "happened".
     */
    public static final List TIME_OF_DAY_PHRASES = ListUtils.listOf(new String[]{"in the morning", "in the afternoon", "in the evening", "late at night"});
    /** Feeling tag to the word used for it in insight text. */
    public static final Object FEELING_LABELS = MapUtils.mapOf(new Pair[]{
            new Pair(UrgeTag.TIRED, "tired"),
            new Pair(UrgeTag.LONELY, "lonely"),
            new Pair(UrgeTag.STRESSED, "stressed"),
            new Pair(UrgeTag.ANGRY, "angry"),
            new Pair(UrgeTag.BORED, "bored"),
            new Pair(UrgeTag.DOWN, "down"),
            new Pair(UrgeTag.ANXIOUS, "anxious"),
            new Pair(UrgeTag.CELEBRATING, "celebrating")
    });

    /** Time-of-day band of an hour: 0 morning (5-11), 1 afternoon (12-16), 2 evening (17-20), 3 late night. */
    public static final int timeOfDayIndex(int hour) {
        // Hours are expected in 0-23, as Calendar.HOUR_OF_DAY returns them. Any other value,
        // including negatives or 24 and above, falls through to 3. Late night therefore covers
        // 21-23 and 0-4, wrapping past midnight.
        if (5 <= hour && hour < 12) return 0;
        if (12 <= hour && hour < 17) return 1;
        if (17 <= hour && hour < 21) return 2;
        return 3;
    }

    /** Median of a non-empty list (average of the two middle values for even counts). */
    public static final int medianOf(ArrayList values) {
        List sorted = ListUtils.sorted(values);
        // For even counts the two middle values are summed and halved with integer division, so 3
        // and 6 give 4, not 4.5. An empty list is not guarded here; the two callers in this class
        // pass at least three run lengths or ten step counts.
        return sorted.size() % 2 == 1 ? ((Number) PercentilesKt.percentile(2, sorted)).intValue() : (((Number) sorted.get(sorted.size() / 2 - 1)).intValue() + ((Number) PercentilesKt.percentile(2, sorted)).intValue()) / 2;
    }

    /**
     * Events for the entry's urges, plus a slip event for each run start that has no logged slip within
     * six hours of it, sorted.
     */
    public static final List buildUrgeEvents(FreedomEntry bf, List urges) {
        Iterable iterable = urges;
        ArrayList urgeEvents = new ArrayList();
        for (Object item : iterable) {
            Urge urge = (Urge) item;
            // Only urges whose habitId equals the entry's id belong to it. Intrinsics.areEqual
            // treats two nulls as equal.
            if (Intrinsics.areEqual(urge.habitId, bf.id)) {
                urgeEvents.add(item);
            }
        }
        ArrayList result = new ArrayList(ListUtils.collectionSizeOrDefault(urgeEvents, 10));
        Iterator iterator = urgeEvents.iterator();
        while (iterator.hasNext()) {
            Urge urge = (Urge) iterator.next();
            // Outcome 3 is the value treated as a slip here and in every later slip or held count
            // in this class.
            result.add(new UrgeEvent(urge.time, urge.outcome == 3));
        }
        ArrayList events = new ArrayList(result);
        ArrayList relapseUrges = new ArrayList();
        for (Object item : urgeEvents) {
            Urge urge = (Urge) item;
            if (urge.outcome == 3) {
                relapseUrges.add(item);
            }
        }
        ArrayList relapseTimes = new ArrayList(ListUtils.collectionSizeOrDefault(relapseUrges, 10));
        Iterator iterator2 = relapseUrges.iterator();
        while (iterator2.hasNext()) {
            Urge urge = (Urge) iterator2.next();
            relapseTimes.add(Long.valueOf(urge.time));
        }
        // Each run start becomes a synthetic slip unless some outcome-3 urge lies within six hours
        // before or after it, because the gap is taken as an absolute value. Example: a run
        // starting at 10:00 with a slip logged at 13:00 has a 3 h gap and adds nothing. With no
        // slips logged at all, every run start is added.
        relapseLoop: for (Run run : (List<Run>) bf.runs) {
            if (!relapseTimes.isEmpty()) {
                Iterator iterator3 = relapseTimes.iterator();
                while (iterator3.hasNext()) {
                    long gap = ((Number) iterator3.next()).longValue() - run.start;
                    // The labelled continue moves to the next run as soon as one slip time
                    // matches, so the add below is reached only when none matched.
                    if (Math.abs(gap) <= 21600000L) continue relapseLoop;
                }
            }
            events.add(new UrgeEvent(run.start, true));
        }
        // Logged and synthetic events are merged before sorting with Comparators(13), so callers
        // receive one combined list.
        return ListUtils.sortedWith(events, new Comparators(13));
    }

    /**
     * Builds the insight report for one freedom entry. The daily metrics (sleep, mood, steps) are optional;
     * with empty metrics those comparisons are skipped.
     */
    public static final LifeInsightReport buildInsights(AppUiState appUiState, String dateKey, long nowMillis, DailyMetrics dailyMetrics, TimeZone freedom) {
        // The dateKey argument is compared against each entry's id, and the first match wins.
        FreedomEntry freedomEntry = null;
        for (FreedomEntry bf : (Iterable<FreedomEntry>) appUiState.struggles) {
            String id = bf.id;
            if (Intrinsics.areEqual(id, dateKey)) {
                freedomEntry = bf;
                break;
            }
        }
        // An unknown id still yields a report of the usual shape: no insights, no risk map, eight
        // zero buckets to match the eight built below, and zero counts.
        if (freedomEntry == null) {
            EmptyList insights = EmptyList.INSTANCE;
            ArrayList weekBuckets = new ArrayList(8);
            for (int i = 0; i < 8; i++) {
                weekBuckets.add(new WeekBucket(0, 0));
            }
            return new LifeInsightReport(insights, null, weekBuckets, 0, 0);
        }

        List<UrgeEvent> events = InsightEngine.buildUrgeEvents(freedomEntry, (List) appUiState.urges);

        ArrayList bfCheck = new ArrayList();

        // These check-ins feed the quiet-slip check, the active-day sets, the 14-day steady count
        // and the final check-in total.
        for (CheckInEntry e : (Iterable<CheckInEntry>) appUiState.checkIns) {
            if (Intrinsics.areEqual(e.habitId, freedomEntry.id)) {
                bfCheck.add(e);
            }
        }

        // The Calendar and the formatter share one time zone, so the weekday, the hour and the
        // yyyy-MM-dd key all describe the same local day.
        Calendar calendar = Calendar.getInstance(freedom);
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        fmt.setTimeZone(freedom);

        // Build a 7 day × 4 bucket grid of counts, slots indexed [weekday (Sun=0)][bucket].
        ArrayList matrix = new ArrayList(7);
        for (int i = 0; i < 7; i++) {
            matrix.add(new int[4]);
        }
        for (UrgeEvent urgeEvent : events) {
            calendar.setTimeInMillis(urgeEvent.timeMillis());
            // DAY_OF_WEEK (field 7) runs from 1 for Sunday to 7 for Saturday, so subtracting 1
            // gives the row. Field 11 is HOUR_OF_DAY, which picks the band.
            int weekday = (calendar.get(7) - 1);
            ((int[]) matrix.get(weekday))[timeOfDayIndex((calendar.get(11)))]++;
        }

        // Risk map appears only once there's enough to be meaningful.
        RiskMap m;
        // Below five events the report carries a null risk map. The same five-event floor gates
        // the heads-up card further down.
        if (events.size() >= 5) {
            ArrayList bucketIterable2 = new ArrayList(ListUtils.collectionSizeOrDefault(matrix, 10));

            for (Object row : matrix) {
                bucketIterable2.add(SetFactory.cellOf((int[]) row));
            }

            // RiskMap gets the total event count and one converted cell per weekday row, Sunday
            // first.
            m = new RiskMap(events.size(), bucketIterable2);
        } else {
            m = null;
        }

        // Eight weekly buckets, oldest first: total hard moments and slips per week.
        IntProgression dayIterable = MathUtils.intRange(7, 0);
        ArrayList weeks = new ArrayList(ListUtils.collectionSizeOrDefault(dayIterable, 10));
        Iterator dayIterator = ((Iterable) dayIterable).iterator();
        while (dayIterator.hasNext()) {
            int dayAgo = ((IntIterator) dayIterator).nextInt();
            // The cast makes the whole product long. For dayAgo 7 it is 56 days, about 4.8 billion
            // ms, which would overflow int. Bucket d spans (now − 7(d+1) days, now − 7d days], so
            // dayAgo 0 is the seven days ending now.
            long dayTime = nowMillis - ((long) (7 * (dayAgo + 1)) * 24 * 60 * 60 * 1_000);
            long dayEnd = nowMillis - ((long) (7 * (dayAgo)) * 24 * 60 * 60 * 1_000);

            ArrayList<UrgeEvent> weekEvents = new ArrayList<>();
            for (UrgeEvent e : events) {
                // The lower bound is exclusive and the upper inclusive, so an event exactly on a
                // boundary lands in one bucket only. Events after now or more than 56 days back
                // fall in none.
                if (e.timeMillis() > dayTime && e.timeMillis() <= dayEnd) {
                    weekEvents.add(e);
                }
            }
            int weekSlips = 0;
            for (UrgeEvent e : weekEvents) {
                if (e.slip) {
                    weekSlips++;
                }
            }
            weeks.add(new WeekBucket(weekEvents.size(), weekSlips));
        }

        ArrayList critical = new ArrayList();
        ArrayList soon = new ArrayList();
        ArrayList watch = new ArrayList();

        // Plain totals of the same events per band and per weekday, used only by the heads-up
        // check.
        int[] byTime = new int[4];
        int[] byDow = new int[7];

        for (UrgeEvent urgeEvent : events) {
            calendar.setTimeInMillis(urgeEvent.timeMillis());
            byTime[timeOfDayIndex(calendar.get(11))]++;
            calendar.setTimeInMillis(urgeEvent.timeMillis());
            byDow[calendar.get(7) - 1]++;
        }

        if (events.size() >= 5) {

            // Finds the band with the most events. The strict comparison keeps the earlier index
            // on ties.
            Iterator indexIterator = ((Iterable) SetFactory.indicesOf(byTime)).iterator();
            Integer maxElementOrNull = null;

            if (indexIterator.hasNext()) {
                int iBy = ((Number) indexIterator.next()).intValue();
                int b = byTime[iBy];
                if (indexIterator.hasNext()) {
                    do {
                        int iBy2 = ((Number) indexIterator.next()).intValue();
                        int b2 = byTime[iBy2];
                        if (b < b2) {
                            iBy = iBy2;
                            b = b2;
                        }
                    } while (indexIterator.hasNext());
                }
                maxElementOrNull = iBy;
            }

            int peak = maxElementOrNull;
            // The peak band needs at least three events and at least 40% of all events, compared
            // in integer percent. Example: 4 evening events out of 10 gives 400 ≥ 400 and
            // qualifies; 3 out of 10 does not.
            if (byTime[peak] >= 3 && (byTime[peak] * 100) >= (events.size() * 40)) {
                calendar.setTimeInMillis(nowMillis);
                int nowHour = calendar.get(11);

                boolean inWindow = InsightEngine.timeOfDayIndex(nowHour) == peak;
                boolean approaching = false;
                if (!inWindow) {
                    // Hours from now until the peak band starts, wrapped into 0-23. Example: at
                    // 15:00 with an evening peak starting at 17 this is 2, so the card warns
                    // ahead. At 22:00 with a morning peak it is 7, and nothing is shown.
                    int hoursAway = (((Number) TIME_OF_DAY_STARTS.get(peak)).intValue() - nowHour + 24) % 24;
                    if (1 <= hoursAway && hoursAway < 4) {
                        approaching = true;
                    }
                }

                if (inWindow || approaching) {
                    calendar.setTimeInMillis(nowMillis);
                    int today = calendar.get(7) - 1;
                    int byDowVal = byDow[today];
                    // The weekday sentence is added only when today's weekday holds at least three
                    // events and at least 30% of all events.
                    boolean hardDow = byDowVal >= 3 && (byDowVal * 100) >= (events.size() * 30);

                    String title = inWindow ? "You're in one of your harder stretches" : "A harder stretch is coming up";

                    String s1 = ViewPathUtils.appendAll((new StringBuilder().append(byTime[peak]).append(" of your ")
                            .append(events.size()).append(" hard moments happened ")
                            .append(TIME_OF_DAY_PHRASES.get(peak))), ".",
                            hardDow ? (" " + RecoveryData.getWeekdayNames().get(today) + " are also a harder day for you.") : "",
                            " Decide now what you'll do instead: leave the room, call someone, or tap “I need help now” before it builds.");

                    // Priority 1 goes with the critical list; soon items below use 2 and watch
                    // items use 3.
                    critical.add(new InsightItem("heads_up", 1, title, s1));
                }
            }
        }

        // This list includes the synthetic run-start slips from buildUrgeEvents, so every
        // slip-based check below counts them too.
        ArrayList<UrgeEvent> slips = new ArrayList<>();
        for (UrgeEvent e : events) {
            if (e.slip) {
                slips.add(e);
            }
        }
        if (slips.size() >= 3) {
            int[] bySlipTime = new int[4];
            for (UrgeEvent urgeEvent : slips) {
                calendar.setTimeInMillis(urgeEvent.timeMillis());
                bySlipTime[timeOfDayIndex(calendar.get(11))]++;
            }
            Iterator slipIndexIterator = ((Iterable) SetFactory.indicesOf(bySlipTime)).iterator();
            Integer b3 = null;

            if (slipIndexIterator.hasNext()) {
                int iSlipTime = ((Number) slipIndexIterator.next()).intValue();
                int b = bySlipTime[iSlipTime];
                if (slipIndexIterator.hasNext()) {
                    do {
                        int iSlipTime2 = ((Number) slipIndexIterator.next()).intValue();
                        int b2 = bySlipTime[iSlipTime2];
                        if (b < b2) {
                            iSlipTime = iSlipTime2;
                            b = b2;
                        }
                    } while (slipIndexIterator.hasNext());
                }
                b3 = iSlipTime;
            }
            int bySlipTimePeak = b3;
            // The busiest band must hold at least half the slips. 3 of 5 gives 6 ≥ 5 and
            // qualifies; 2 of 5 does not. Ties keep the earlier band, as above.
            if ((bySlipTime[bySlipTimePeak] * 2) >= slips.size()) {
                String s1 = "Your slips cluster " + TIME_OF_DAY_PHRASES.get(bySlipTimePeak);
                String s2 = bySlipTime[bySlipTimePeak] + " of your " + slips.size()
                        + " slips happened " + TIME_OF_DAY_PHRASES.get(bySlipTimePeak)
                        + ". That's the stretch to plan for first: change where your phone sleeps, who you're with, or what's within reach.";
                soon.add(new InsightItem("slip_window", 2, s1, s2));
            }
        }

        // Length of each earlier clean run, in whole days.
        Iterable runIterable2 = (Iterable) freedomEntry.runs;
        ArrayList runDays = new ArrayList(ListUtils.collectionSizeOrDefault(runIterable2, 10));
        for (Run run : (Iterable<Run>) runIterable2) {
            // Negative durations clamp to zero and partial days are dropped, so a run of 2.9 days
            // counts as 2.
            runDays.add((int) ((MathUtils.maxLong(run.end - run.start, 0L) / (24 * 60 * 60 * 1_000))));
        }

        if (runDays.size() >= 3) {

            int median = medianOf(runDays);
            int daysClean = RecoveryData.daysSinceStart(freedomEntry, nowMillis);
            // Near-wall fires when the current day count is within one day of the median run, with
            // a median of at least 2 and at least day 1. Example: a median of 10 matches days 9,
            // 10 and 11.
            if (median >= 2 && daysClean >= 1 && daysClean <= median + 1
                    && median - 1 <= daysClean) {
                String s1 = ColorResolver.joinArgs("Your earlier clean runs usually lasted about ", median, " days, and you're on day ", daysClean, ". That stretch has been harder for you, so add support now: check in every day and tell someone you trust.");
                critical.add(new InsightItem("near_wall", 1, "You're near where past runs ended", s1));
            } else if (daysClean >= 3 && daysClean > median + 1) {
                String s1 = ColorResolver.joinArgs("Your earlier clean runs usually lasted about ", median, " days. You're on day ", daysClean, ", further than you've usually gone.");
                watch.add(new InsightItem("past_wall", 3, "You're past where your runs usually ended", s1));
            }
            if (runDays.size() >= 6) {
                // Compares the mean of the last three run lengths with the mean of the three
                // before them, in list order. Example: 4, 5, 6 then 6, 7, 8 gives 5.0 against 7.0.
                // Since 7.0 ≥ 6.5 and the gain is 2, the card is added.
                double recent = ListUtils.average(ListUtils.takeLast(3, (Iterable) runDays));
                double earlier = ListUtils.average(ListUtils.takeLast(3, ListUtils.dropLast(3, (Iterable) runDays)));
                if (recent >= 1.3 * earlier && recent - earlier >= 2.0) {
                    String s1 = ColorResolver.joinArgs("Your last three runs averaged ", MathUtil.roundToInt(recent), " days, up from ", MathUtil.roundToInt(earlier), " before. That's real progress, even with the slips in between.");
                    watch.add(new InsightItem("longer_runs", 3, "Your clean runs are getting longer", s1));
                }
            }
        }

        Iterable urgeIterable2 = (Iterable) appUiState.urges;
        ArrayList<Urge> bfUrges = new ArrayList<>();
        // Only logged urges are counted here, with no synthetic slips, so these rates can differ
        // from the event-based slip counts above.
        for (Object item : urgeIterable2) {
            Urge urge = (Urge) item;
            if (Intrinsics.areEqual(urge.habitId, freedomEntry.id)) {
                bfUrges.add(urge);
            }
        }

        // Share of this entry's urges that ended in a slip.
        double overallSlipRate;
        if (bfUrges.isEmpty()) {
            overallSlipRate = 0.0;
        } else {
            int slipCount = 0;
            for (Urge urge : bfUrges) {
                if (urge.outcome == 3) {
                    slipCount++;
                }
            }
            // A fraction from 0 to 1, and 0 when the entry has no urges. It later sets the bar a
            // feeling must beat.
            overallSlipRate = (double) slipCount / bfUrges.size();
        }

        Iterable keys = (Iterable) ((Map) FEELING_LABELS).keySet();
        int capacity = ListUtils.collectionSizeOrDefault(keys, 10);
        // Builds one list per feeling tag, in FEELING_LABELS key order. An urge carrying several
        // tags appears in each of their lists.
        LinkedHashMap byTag = new LinkedHashMap(MathUtils.coerceAtLeast(MapUtils.mapCapacity(capacity), 16));
        for (Object tagKey : keys) {
            UrgeTag tag = (UrgeTag) tagKey;
            ArrayList tagUrges = new ArrayList();
            for (Urge urge : bfUrges) {
                if (urge.tags.contains(tag)) {
                    tagUrges.add(urge);
                }
            }
            byTag.put(tagKey, tagUrges);
        }
        LinkedHashMap frequentTags = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) byTag.entrySet()) {
            // Only tags with at least three urges are considered by either trigger card.
            if (((List) entry.getValue()).size() >= 3) {
                frequentTags.put(entry.getKey(), entry.getValue());
            }
        }

        Iterable entryIterable2 = (Iterable) frequentTags.entrySet();
        ArrayList achievementIterable2 = new ArrayList(ListUtils.collectionSizeOrDefault(entryIterable2, 10));
        for (Map.Entry entry : (Iterable<Map.Entry>) entryIterable2) {
            UrgeTag tag = (UrgeTag) entry.getKey();
            List list = (List) entry.getValue();
            Integer total = list.size();
            int slipCount = 0;
            for (Object o : list) {
                if (((Urge) o).outcome == 3) {
                    slipCount++;
                }
            }
            Integer slipped = slipCount;

            // TagTally holds the slipped count in its hits slot here. The later pass reuses the
            // type with held counts instead.
            TagTally metrics = new TagTally(tag, total, slipped);

            achievementIterable2.add(metrics);
        }

        ArrayList strong = new ArrayList();
        for (Object o : achievementIterable2) {
            TagTally candidate = (TagTally) o;
            int tot2 = ((Number) candidate.total()).intValue();
            int slipped = ((Number) candidate.hits()).intValue();
            if (slipped >= 2) {
                double rate = ((double) slipped / tot2);
                // A tag is strong when at least two of its urges slipped, at least 40% slipped,
                // and its rate beats the overall rate by 20 points or more. Example: with 25%
                // overall, a tag with 3 slips out of 6 has 50% ≥ 45% and qualifies.
                if (rate >= 0.40 && rate >= 0.20 + overallSlipRate) {
                    strong.add(o);
                }
            }
        }

        // The feeling with the highest slip rate.
        Iterator strongIterator = strong.iterator();
        TagTally top = null;
        if (strongIterator.hasNext()) {
            top = (TagTally) strongIterator.next();
            if (strongIterator.hasNext()) {
                double topRate = (double) ((Number) top.hits()).intValue() / ((Number) top.total()).intValue();
                do {
                    TagTally candidate = (TagTally) strongIterator.next();
                    double rate = (double) ((Number) candidate.hits()).intValue() / ((Number) candidate.total()).intValue();
                    // The strict comparison keeps the earlier tag, in byTag order, when two rates
                    // tie.
                    if (Double.compare(topRate, rate) < 0) {
                        top = candidate;
                        topRate = rate;
                    }
                } while (strongIterator.hasNext());
            }
        }
        if (top != null) {
            UrgeTag tag = (UrgeTag) top.tag;
            int tot2 = ((Number) top.total()).intValue();
            int slipped = ((Number) top.hits()).intValue();
            String title = "Feeling " + String.valueOf(((Map) FEELING_LABELS).get(tag)) + " is your hardest trigger";
            Object label = ((Map) FEELING_LABELS).get(tag);
            int overallSlips = 0;
            for (Urge urge : bfUrges) {
                if (urge.outcome == 3) {
                    overallSlips++;
                }
            }
            // Recomputed from the same urges as overallSlipRate, but rounded to a whole percent; 3
            // slips out of 12 gives 25.
            int overallPercent = InsightEngine.percentOf(overallSlips, bfUrges.size());
            String body = VectorPathHelpers.concatStringIntMix("You slipped on ", slipped, " of ", tot2, " urges that came when you were ")
                    .append(label).append(", against ").append(overallPercent)
                    .append("% of urges overall. Have a plan ready for exactly that feeling.").toString();
            soon.add(new InsightItem("trigger_hard", 2, title, body));
        }

        Iterable achievementIterable3 = (Iterable) frequentTags.entrySet();
        ArrayList achievementIterable33 = new ArrayList(ListUtils.collectionSizeOrDefault(achievementIterable3, 10));
        for (Map.Entry entry : (Iterable<Map.Entry>) achievementIterable3) {
            UrgeTag tag = (UrgeTag) entry.getKey();
            List list = (List) entry.getValue();

            Integer total = list.size();
            int heldCount = 0;
            for (Object o : list) {
                // Any outcome other than 3 counts as held.
                if (((Urge) o).outcome != 3) {
                    heldCount++;
                }
            }
            Integer held = heldCount;

            TagTally metrics = new TagTally(tag, total, held);

            achievementIterable33.add(metrics);
        }
        ArrayList steadyCandidates = new ArrayList();
        for (Object o : achievementIterable33) {
            TagTally ie = (TagTally) o;
            int tot = ((Number) ie.total()).intValue();
            int held = ((Number) ie.hits()).intValue();
            // Every urge under the tag must have been held, and there must be at least four of
            // them.
            if (tot >= 4 && held == tot) {
                steadyCandidates.add(o);
            }
        }
        // The fully held feeling with the most urges.
        Iterator steadyIterator = steadyCandidates.iterator();
        TagTally steadyTag = null;
        if (steadyIterator.hasNext()) {
            steadyTag = (TagTally) steadyIterator.next();
            if (steadyIterator.hasNext()) {
                int maxTotal = ((Number) steadyTag.total()).intValue();
                do {
                    TagTally candidate = (TagTally) steadyIterator.next();
                    int candidateTotal = ((Number) candidate.total()).intValue();
                    // Ties on total keep the earlier tag.
                    if (maxTotal < candidateTotal) {
                        steadyTag = candidate;
                        maxTotal = candidateTotal;
                    }
                } while (steadyIterator.hasNext());
            }
        }
        if (steadyTag != null) {
            UrgeTag tag = (UrgeTag) steadyTag.tag;
            int tot = ((Number) steadyTag.total()).intValue();

            String title = "You hold up well when you're " + String.valueOf(((Map) FEELING_LABELS).get(tag));
            String body = "You rode out or reached out on all " + tot + " urges that came when you were "
                    + String.valueOf(((Map) FEELING_LABELS).get(tag)) + ". Whatever you do then is working.";
            watch.add(new InsightItem("trigger_strong", 3, title, body));
        }

        // Compare the last two weeks with the two before, once the entry is at least four weeks old.
        long fourWeeksAgo = nowMillis - 2419200000L;
        // Runs only for entries created at least 28 days (2,419,200,000 ms) before now. The
        // windows are (now − 28 d, now − 14 d] for prior and (now − 14 d, now] for recent.
        if (freedomEntry.created <= fourWeeksAgo) {
            long twoWeeksAgo = nowMillis - 1209600000L;
            int recentCount = 0;
            for (UrgeEvent event : events) {
                if (event.timeMillis() > twoWeeksAgo && event.timeMillis() <= nowMillis) {
                    recentCount++;
                }
            }
            int priorCount = 0;
            for (UrgeEvent event : events) {
                if (event.timeMillis() > fourWeeksAgo && event.timeMillis() <= twoWeeksAgo) {
                    priorCount++;
                }
            }

            // Fewer needs at least 3 prior events and a recent count of at most 70% of prior.
            // Example: 7 against 10 gives 70 ≤ 70.
            if (priorCount >= 3 && (recentCount * 10) <= (priorCount * 7)) {
                String s1 = ColorResolver.joinArgs("You logged ", recentCount, " in the last two weeks, down from ", priorCount, " in the two weeks before.");
                watch.add(new InsightItem("fewer", 3, "Fewer hard moments lately", s1));
            } else if (recentCount >= 3 && (recentCount * 10) >= (priorCount * 14) && recentCount - priorCount >= 2) {
                String s1 = ColorResolver.joinArgs("You logged ", recentCount, " in the last two weeks, up from ", priorCount, " in the two before. That's information, not failure. Ask what changed — sleep, stress, a new routine — and lean on someone this week.");
                soon.add(new InsightItem("more", 2, "More hard moments lately", s1));
            }
        }

        // Earliest check-in date, or null when there are none.
        String earliest = null;
        Iterator iterator5 = bfCheck.iterator();
        if (iterator5.hasNext()) {
            earliest = ((CheckInEntry) iterator5.next()).date;
            while (iterator5.hasNext()) {
                String id = ((CheckInEntry) iterator5.next()).date;
                // String comparison gives the chronological minimum as long as check-in dates use
                // the same yyyy-MM-dd form that fmt produces.
                if (earliest.compareTo(id) > 0) {
                    earliest = id;
                }
            }
        }

        String first = earliest;

        // Needs some check-in history and at least three slips, synthetic ones included.
        if (first != null && slips.size() >= 3) {
            Set up;

            ArrayList bfCheck2 = new ArrayList(ListUtils.collectionSizeOrDefault(bfCheck, 10));
            for (Object o : bfCheck) {
                CheckInEntry checkIn = (CheckInEntry) o;
                bfCheck2.add(checkIn.date);
            }
            up = ListUtils.toSet(bfCheck2);
            BoxContentLambda copy = new BoxContentLambda(7, freedom, fmt);
            ArrayList bfCheck22 = new ArrayList(ListUtils.collectionSizeOrDefault(slips, 10));
            for (UrgeEvent urgeEvent : slips) {
                long millis = urgeEvent.timeMillis();
                // Each slip gives one key in the configured zone, so two slips on one day are
                // counted twice below.
                bfCheck22.add(fmt.format(new Date(millis)));
            }

            ArrayList ie = new ArrayList();
            for (Object o : bfCheck22) {
                String dateKey2 = (String) o;
                String day2OnsetString = (String) copy.invoke(dateKey2, 2);
                // Keeps only slip dates whose copy.invoke(date, 2) key is on or after the first
                // check-in date. Other slips take no part in the quiet count.
                if (day2OnsetString.compareTo(first) >= 0) {
                    ie.add(o);
                }
            }

            // Slips preceded by two days without a check-in.
            int quiet = 0;
            for (Object o : ie) {
                String slipDate = (String) o;
                if (!up.contains(copy.invoke(slipDate, 1)) && !up.contains(copy.invoke(slipDate, 2))) {
                    quiet++;
                }
            }
            // Needs at least three judged slips, with two-thirds of them quiet. 3 of 4 gives 9 ≥
            // 8; 2 of 4 gives 6 < 8.
            if (ie.size() >= 3 && (quiet * 3) >= ((ie.size()) * 2)) {
                soon.add(new InsightItem("quiet", 2, "Going quiet is a warning sign",
                        (quiet + " of " + ie.size() + " slips came after two days without a check-in. A thirty-second check-in on a hard day keeps you honest and keeps help close.")));
            }
        }

        Iterable checkInIterable2 = bfCheck;
        ArrayList cbIterable2 = new ArrayList(ListUtils.collectionSizeOrDefault(bfCheck, 10));
        for (Object o : checkInIterable2) {
            CheckInEntry checkIn = (CheckInEntry) o;
            cbIterable2.add(checkIn.date);
        }
        ArrayList dateIterable2 = new ArrayList(ListUtils.collectionSizeOrDefault(events, 10));
        for (UrgeEvent o : events) {
            long millis = o.timeMillis();
            dateIterable2.add(fmt.format(new Date(millis)));
        }
        // Every date with an event or any check-in, kept as a sorted set of keys. These are the
        // candidate days for the sleep, mood and step comparisons.
        SortedSet allActive = ListUtils.toSortedSet(ListUtils.plus((List) dateIterable2, (List) cbIterable2));

        ArrayList cbIterable22 = new ArrayList(ListUtils.collectionSizeOrDefault(events, 10));
        for (UrgeEvent o : events) {
            long millis = o.timeMillis();
            cbIterable22.add(fmt.format(new Date(millis)));
        }

        ArrayList bfCheck3 = new ArrayList();
        for (Object o : bfCheck) {
            CheckInEntry checkIn = (CheckInEntry) o;
            // Check-ins of kind 1 are left out of the hard-moment days; all other kinds count.
            if (checkIn.kind != 1) {
                bfCheck3.add(o);
            }
        }
        ArrayList cbIterable23 = new ArrayList(ListUtils.collectionSizeOrDefault(bfCheck3, 10));
        for (Object o : bfCheck3) {
            CheckInEntry checkIn = (CheckInEntry) o;
            cbIterable23.add(checkIn.date);
        }

        // Days with a hard moment: event dates plus check-ins whose level is not 1.
        Set checked = ListUtils.toSet(ListUtils.plus(cbIterable23, cbIterable22));

        String today = SpacerHelper.dateKey(nowMillis, fmt);
        ArrayList bfCheck4 = new ArrayList();
        for (Object o : allActive) {
            String s = (String) o;
            // Only keys strictly before today's key are kept, so today never enters the sleep,
            // mood or step groups.
            if (s.compareTo(today) < 0) bfCheck4.add(o);
        }
        ArrayList cbList = new ArrayList();
        for (Object o : bfCheck4) {
            String s = (String) o;
            boolean containsKey = dailyMetrics.sleepByDate.containsKey(s);
            // Only days with a sleep entry take part, so days without one sit in neither group.
            if (containsKey) {
                cbList.add(o);
            }

        }

        ArrayList poorDates = new ArrayList();
        for (Object o : cbList) {
            String s = (String) o;
            // Only the exact string "poor" puts a day in the flagged group. Any other stored value
            // counts as an other day.
            boolean containsKey = Intrinsics.areEqual(dailyMetrics.sleepByDate.get(s), "poor");
            if (containsKey) {
                poorDates.add(o);
            }

        }

        ArrayList otherDates = new ArrayList();
        for (Object o : cbList) {
            String s = (String) o;
            boolean containsKey = Intrinsics.areEqual(dailyMetrics.sleepByDate.get(s), "poor");
            if (!containsKey) {
                otherDates.add(o);
            }

        }

        // Each group's rate is the share of its days found in checked, the set of hard-moment
        // days.
        Pair rates = InsightEngine.compareGroupRates(checked, poorDates, otherDates);
        if (rates != null) {
            String bodyText = ColorResolver.joinArgs(
                    "Hard moments showed up on ", ((Number) rates.getFirst()).intValue(), "% of the days you logged poor sleep, against ",
                    ((Number) rates.getSecond()).intValue(), "% of other days. Sleep is part of this fight. A steady bedtime and the phone out of reach help.");
            soon.add(new InsightItem("sleep", 2, "Rough nights, harder days", bodyText));
        }

        ArrayList bfCheck5 = new ArrayList();
        for (Object o : bfCheck4) {
            String s = (String) o;
            boolean containsKey = dailyMetrics.moodByDate.containsKey(s);
            if (containsKey) {
                bfCheck5.add(o);
            }

        }
        ArrayList lowMood = new ArrayList();
        for (Object o : bfCheck5) {
            String s = (String) o;
            Integer i = (Integer) dailyMetrics.moodByDate.get(s);
            // Values of 2 or less are low and 3 or more are other. A null value defaults to 3,
            // which places the day in the other group.
            boolean le2 = (i != null ? i : 3) <= 2;
            if (le2) {
                lowMood.add(o);
            }

        }

        ArrayList cl2 = new ArrayList();
        for (Object o : bfCheck5) {
            String s = (String) o;
            Integer i = (Integer) dailyMetrics.moodByDate.get(s);
            boolean ge2 = (i != null ? i : 3) >= 3;
            if (ge2) {
                cl2.add(o);
            }

        }

        Pair moodRates = InsightEngine.compareGroupRates(checked, lowMood, cl2);
        if (moodRates != null) {
            String moodBody = ColorResolver.joinArgs("Hard moments showed up on ", ((Number) moodRates.getFirst()).intValue(), "% of the days you logged a low mood, against ", ((Number) moodRates.getSecond()).intValue(), "% of other days. When you're low, treat the whole day as higher risk and stay near people.");
            soon.add(new InsightItem("mood", 2, "Low days, harder days", moodBody));
        }

        ArrayList bfCheck62 = new ArrayList();
        for (Object o : bfCheck4) {
            String s = (String) o;
            Integer i = (Integer) dailyMetrics.stepsByDate.get(s);
            // A missing steps entry becomes -1 and is dropped, while a reading of zero steps is
            // kept.
            boolean ge2 = (i != null ? i : -1) >= 0;
            if (ge2) {
                bfCheck62.add(o);
            }

        }

        // The median split needs at least ten days with a steps reading.
        if (bfCheck62.size() >= 10) {

            ArrayList stepCounts = new ArrayList(ListUtils.collectionSizeOrDefault(bfCheck62, 10));
            for (Object o : bfCheck62) {
                String s = (String) o;
                stepCounts.add(Integer.valueOf(((Number) MapUtils.getValue(dailyMetrics.stepsByDate, s)).intValue()));
            }
            int median2 = InsightEngine.medianOf(stepCounts);

            ArrayList cl3 = new ArrayList();
            for (Object o : bfCheck62) {
                String s = (String) o;
                // Days below the median are still and days at or above it are active, so ties
                // count as active. Example: with a median of 5,000, a 4,999-step day is still and
                // a 5,000-step day is active.
                boolean lt2 = ((Number) MapUtils.getValue(dailyMetrics.stepsByDate, s)).intValue() < median2;
                if (lt2) {
                    cl3.add(o);
                }

            }
            ArrayList cl22 = new ArrayList();
            for (Object o : bfCheck62) {
                String s = (String) o;
                boolean ge3 = ((Number) MapUtils.getValue(dailyMetrics.stepsByDate, s)).intValue() >= median2;
                if (ge3) {
                    cl22.add(o);
                }

            }

            Pair stepRates = InsightEngine.compareGroupRates(checked, cl3, cl22);
            if (stepRates != null) {
                int er = ((Number) stepRates.getFirst()).intValue();
                int eh = ((Number) stepRates.getSecond()).intValue();

                // %,d with Locale.US groups thousands with commas, so 5000 is printed as 5,000.
                String stepsBody = ComposeHelpers.appendIntString(PluralFormatter.phraseWithCount(er, "On days you walked under about ",
                        String.format(Locale.US, "%,d", median2), " steps, hard moments showed up on ", "% of days, against "), eh,
                        "% on more active days. A walk is one of the quickest ways to break an urge.");
                soon.add(new InsightItem("steps", 2, "Still days, harder days", stepsBody));
            }
        }

        int reached = 0;
        for (Urge urge : bfUrges) {
            // Outcome 2 is the one counted as reaching out, matching the card's text.
            if (urge.outcome == 2) {
                reached++;
            }
        }
        if (reached >= 2) {
            String reachedTitle = PluralFormatter.countPhrase(reached, "You've reached out ", " times");

            watch.add(new InsightItem("reached_out", 3, reachedTitle,
                    "Telling someone is the hardest step and one of the most effective. Every time counts."));
        }

        ArrayList<Urge> hardUrges = new ArrayList<>();
        for (Urge urge : bfUrges) {
            // Intensity 4 or above counts as intense, matching the "4 or 5 out of 5" in the card.
            boolean ge3 = urge.intensity >= 4;
            if (ge3) {
                hardUrges.add(urge);
            }

        }
        int held = 0;
        for (Urge urge : hardUrges) {
            if (urge.outcome != 3) {
                held++;
            }
        }
        // Needs at least three intense urges, with at least two of them not ending in a slip.
        if (hardUrges.size() >= 3 && held >= 2) {
            String intenseHeldBody = ColorResolver.joinArgs("You rode out or reached out on ", held, " of ", hardUrges.size(), " urges you rated 4 or 5 out of 5.");
            watch.add(new InsightItem("intense_held", 3, "You've held through the intense ones", intenseHeldBody));
        }

        // Check-ins over the last 14 days, today included.
        String windowStart = SpacerHelper.dateKey(nowMillis - 1123200000L, fmt);
        int thEnd = 0;
        for (Object o : bfCheck) {
            CheckInEntry checkIn = (CheckInEntry) o;
            // Entries are counted, not distinct dates, so two check-ins on one date both count
            // toward the 7.
            if (checkIn.date.compareTo(windowStart) >= 0 && checkIn.date.compareTo(today) <= 0) {
                thEnd++;
            }
        }
        if (thEnd >= 7) {
            String steadyBody = PluralFormatter.countPhrase(thEnd, "You've checked in on ",
                    " of the last 14 days. Showing up honestly is most of the work.");
            watch.add(new InsightItem("steady", 3, "Steady check-ins", steadyBody));
        }

        // The reported count of hard moments includes the synthetic run-start slips.
        int hardMoments2 = events.size();
        int checkInDays = 0;
        // Counts check-in entries rather than distinct days, so it equals the size of bfCheck.
        for (Object ignored : bfCheck) {
            checkInDays++;
        }

        // The final order is every critical item, which is not capped, then up to 4 soon items,
        // then up to 3 watch items.
        ArrayList urgent = ListUtils.plus(ListUtils.take(soon, 4), critical);
        // The report carries the merged items, the risk map (null under five events), the eight
        // weekly buckets, the event count and the check-in entry count.
        return new LifeInsightReport(ListUtils.plus(ListUtils.take(watch, 3), urgent), m, weeks, hardMoments2, checkInDays);
    }

    /**
     * Compares how often the checked dates fall on the flagged days versus the other days. Returns both
     * rates as rounded percentages when each group has at least four days, the flagged rate is at least
     * 40% and at least 25 points above the other; otherwise null.
     */
    public static final Pair compareGroupRates(Set checkedDates, ArrayList withFlag, ArrayList withoutFlag) {
        // Both groups need at least four days; smaller samples return null.
        if (withFlag.size() >= 4 && withoutFlag.size() >= 4) {
            int aEngaged = 0;
            for (Object e : withFlag) {
                String s = (String) e;
                if (checkedDates.contains(s)) aEngaged++;
            }
            // The rate is the share of the group's dates that appear in checkedDates.
            double aRate = withFlag.isEmpty() ? 0.0 : aEngaged / (double) withFlag.size();

            int bEngaged = 0;
            for (Object e : withoutFlag) {
                String s = (String) e;
                if (checkedDates.contains(s)) bEngaged++;
            }
            double bRate = withoutFlag.isEmpty() ? 0.0 : bEngaged / (double) withoutFlag.size();

            // The negated comparisons mean the flagged rate must reach 0.40 and lead by at least
            // 0.25. Example: 3 of 5 flagged days against 3 of 10 others gives 0.6 and 0.3, a lead
            // of 0.3, so (60, 30) is returned.
            if (!(aRate < 0.40) && !((aRate - bRate) < 0.25)) {
                Integer pA = MathUtil.roundToInt(aRate * 100);
                Integer pB = MathUtil.roundToInt(bRate * 100);
                return new Pair(pA, pB);
            }
        }
        return null;
    }

    public static LifeInsightReport buildInsights(AppUiState appUiState, String dateKey, long nowMillis, DailyMetrics dailyMetrics) {
        // Uses the JVM default time zone for every day, hour and weekday calculation.
        return buildInsights(appUiState, dateKey, nowMillis, dailyMetrics, TimeZone.getDefault());
    }

    /** Rounded percentage of count out of total; 0 when total is 0. */
    public static final int percentOf(int count, int total) {
        // The division is done in double before rounding. Example: 1 of 3 gives 33.33, which
        // rounds to 33.
        return total == 0 ? 0 : MathUtil.roundToInt(count * 100.0 / total);
    }

}
