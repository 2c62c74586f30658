/*
 * Rations incoming step counts against time-based budgets and watches the history of finished
 * segments for motion that looks mechanical. parseSamples and parseRanges turn comma-separated
 * text records into Bucket lists and start/end pairs. computeNextState takes one reading plus the
 * previous SegmentState and credits what the budgets allow. Each time the open segment reaches 15
 * minutes, it closes that segment into a Bucket and reclassifies the recent history with
 * stableTailLength and summarizeRange. The returned Outcome2 carries the next SegmentState, which
 * must be passed back on the following call, because the budgets, open segment, withhold flag and
 * ranges live only there.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.collections.builders.SetBuilder;
import kotlin.jvm.internal.Intrinsics;

public abstract class StepGuardHasher {
    /**
     * Each record from TextSplitter is split on commas and must have exactly six fields: end wall
     * time in ms, duration in ms, steps, credited steps, a charging marker and a day string. A
     * record failing any check is dropped silently rather than failing the whole parse.
     */
    public static List parseSamples(String text) {
        Iterable lines = (Iterable) TextSplitter.split(text, new char[]{}, 0, 6);
        ArrayList buckets = new ArrayList<>();
        for (String line : (Iterable<String>) lines) {
            List parts = TextSplitter.split(line, new char[]{','}, 0, 6);
            Bucket bucket = null;
            if (parts.size() == 6) {
                Long endWallOrNull = NumberParser.toLongOrNull((String) parts.get(0));
                if (endWallOrNull != null) {
                    long endWallMs = endWallOrNull;
                    Long durOrNull = NumberParser.toLongOrNull((String) parts.get(1));
                    if (durOrNull != null) {
                        long durMs = durOrNull;
                        Integer stepsOrNull = NumberParser.toIntOrNull((String) parts.get(2));
                        if (stepsOrNull != null) {
                            int steps = stepsOrNull;
                            Integer creditedOrNull = NumberParser.toIntOrNull((String) parts.get(3));
                            if (creditedOrNull != null) {
                                int credited = creditedOrNull;
                                // A bucket is built only when duration is positive, steps and
                                // credited are non-negative and field 5 passes the pattern; a
                                // charging marker other than exactly "1" reads as false.
                                if (durMs > 0L && steps >= 0 && credited >= 0
                                        && Pattern.compile("").matcher((CharSequence) parts.get(5)).matches()) {
                                    bucket = new Bucket(endWallMs, durMs, steps, credited, Intrinsics.areEqual(parts.get(4), "1"), (String) parts.get(5));
                                }
                            }
                        }
                    }
                }
            }
            if (bucket != null) {
                buckets.add(bucket);
            }
        }
        // Only the last 64 valid buckets survive, the same cap computeNextState applies when it
        // appends.
        return ListOps.takeLast(64, buckets);
    }

    /**
     * Each comma-split record must have exactly two long fields, with end strictly greater than
     * start. For example, "100,200" gives (100, 200), while "200,100", "100,100" and "100,200,300"
     * are dropped. Unlike parseSamples, the result has no cap.
     */
    public static ArrayList parseRanges(String text) {
        Iterable lines = (Iterable) TextSplitter.split(text, new char[]{}, 0, 6);
        ArrayList ranges = new ArrayList<>();
        for (String line : (Iterable<String>) lines) {
            List parts = TextSplitter.split(line, new char[]{','}, 0, 6);
            String startText = (String) ListOps.getOrNull(0, parts);
            Long start = startText != null ? NumberParser.toLongOrNull(startText) : null;
            String endText = (String) ListOps.getOrNull(1, parts);
            Long end = endText != null ? NumberParser.toLongOrNull(endText) : null;
            Pair range = (parts.size() == 2 && start != null && end != null && end > start) ? new Pair(start, end) : null;
            if (range != null) {
                ranges.add(range);
            }
        }
        return ranges;
    }

    /** Largest tail length (down to minSize) whose rate variation stays within maxVariation, or 0. */
    public static int stableTailLength(List buckets, double maxVariation, int minSize) {
        // Tries the longest tail first and shrinks it one bucket at a time, so the first passing
        // length is the largest. Example with rates 5, 10, 10, 10, maxVariation 0.004 and minSize
        // 2: length 4 has mean 8.75 and variation about 0.25, so it fails; length 3 has zero
        // spread, so 3 is returned.
        int size = buckets.size();
        // A list shorter than minSize can never qualify, and any non-zero result is at least
        // minSize.
        if (minSize <= size) {
            while (true) {
                List tail = buckets.subList(buckets.size() - size, buckets.size());
                // Starts at the largest double so that a tail of fewer than two buckets, or one
                // whose mean rate is zero or negative, always fails the check.
                double variation = Double.MAX_VALUE;
                if (tail.size() >= 2) {
                    double sum = 0.0;
                    for (Bucket bucket : (Iterable<Bucket>) tail) {
                        sum += bucket.getRate();
                    }
                    double mean = sum / tail.size();
                    if (!(mean <= 0.0)) {
                        double squares = 0.0;
                        for (Bucket bucket : (Iterable<Bucket>) tail) {
                            squares += (bucket.getRate() - mean) * (bucket.getRate() - mean);
                        }
                        // Coefficient of variation: the population standard deviation of the rates
                        // divided by their mean, so the threshold is relative to the rate.
                        variation = Math.sqrt(squares / tail.size()) / mean;
                    }
                }
                if (variation <= maxVariation) {
                    return size;
                }
                if (size == minSize) {
                    return 0;
                }
                size--;
            }
        }
        return 0;
    }

    /**
     * Advances the guard by one reading. steps is the new count, nowMs is compared with the stored
     * timestamps, wallMs and day label a closed bucket, charging is the current device state, and
     * the predicate is applied to bucket end times. Returns the next state, the credited and
     * uncredited counts, the flags of a segment closed by this call, and the credit removed per
     * day.
     */
    public static Outcome2 computeNextState(SegmentState state, int steps, long nowMs, long wallMs, String day, boolean charging, HealthConnectFunctionAdapter healthConnectFunctionAdapter) {
        long lastMs = state.lastTimestamp;
        // The clock went backwards since the last update.
        boolean clockReset = lastMs >= 0L && nowMs < lastMs;
        // The first call (negative lastTimestamp) assumes 15 minutes have passed, and after a
        // backwards clock jump nowMs itself is taken as the elapsed time. Example: last 1,000,000
        // and now 1,060,000 give 60,000 ms.
        long elapsedMs = lastMs < 0L ? 900000L : clockReset ? nowMs : nowMs - lastMs;
        int newSteps = steps < 0 ? 0 : steps;
        double elapsedSeconds = MathUtil.atLeast(elapsedMs, 0L) / 1000.0;
        // Two budgets: a short one refilling at 4.5 steps per second with at most 25 carried over,
        // and a long one refilling at 3.3 per second with at most 90 carried over. The carried
        // values are clamped again here in case stored values fall outside those ranges.
        double shortBudget = 4.5 * elapsedSeconds + MathUtil.clamp(state.spare, 0.0, 25.0);
        double longBudget = elapsedSeconds * 3.3 + MathUtil.clamp(state.spareSmoothed, 0.0, 90.0);
        // The grant is the smallest of the reading and both budgets, truncated. Example: 10 s
        // elapsed with carries 0 and 90 gives budgets 45 and 123, so a reading of 200 grants 45. A
        // reading of 5,000 on a first call with zero carries grants 2,970.
        int granted = (int) Math.min(newSteps, Math.min(shortBudget, longBudget));
        if (granted < 0) {
            granted = 0;
        }
        boolean flagged = state.withhold;
        // While the stored withhold flag is set, granted still uses up budget but nothing is
        // credited. The flag read here comes from the previous state, not from the verdict
        // computed below.
        int credited = flagged ? 0 : granted;
        long segmentStartMs = state.bucketStart;
        int segmentSteps;
        int segmentCredited;
        boolean segmentCharging;
        // The open segment continues only if one exists (non-negative start), the clock did not
        // jump back and now is not before its start. Otherwise a fresh segment opens with zero
        // totals and the current charging state.
        if (segmentStartMs >= 0L && !clockReset && nowMs >= segmentStartMs) {
            segmentSteps = state.bucketSteps;
            segmentCredited = state.bucketCredit;
            segmentCharging = state.flag;
        } else {
            // After a backwards clock jump the new segment is anchored at 0, so segmentMs below
            // equals nowMs.
            segmentStartMs = clockReset ? 0L : nowMs;
            segmentCharging = charging;
            segmentCredited = 0;
            segmentSteps = 0;
        }
        int totalSteps = segmentSteps + newSteps;
        int totalCredited = segmentCredited + credited;
        // The segment counts as charging only if it was charging when opened and still is now; a
        // single non-charging reading clears it for the rest of the segment.
        boolean chargingThroughout = segmentCharging && charging;
        EmptySet noFlags = EmptySet.INSTANCE;
        HashMap removedByDay = new HashMap<>();
        long segmentMs = nowMs - segmentStartMs;
        List buckets = state.buckets;
        List ranges = state.windows;
        Set flags;
        // Once the open segment spans at least 15 minutes, it is closed into a Bucket stamped with
        // wallMs and day and appended, and the history is cut to its last 64 entries.
        if (segmentMs >= 900000L) {
            buckets = ListOps.takeLast(64, ListOps.plus((Collection) buckets, new Bucket(wallMs, segmentMs, totalSteps, totalCredited, chargingThroughout, day)));
            SegmentSummary summary;
            if (buckets.isEmpty()) {
                summary = new SegmentSummary(1, 0, 0, 0L);
            } else {
                boolean empty = buckets.isEmpty();
                // Trailing run of qualified buckets.
                List qualified;
                // Walks backwards from the end while buckets are qualified. If the walk runs off
                // the front, every bucket is qualified and the whole list is copied. Otherwise
                // next() steps back over the first unqualified bucket, and only the buckets after
                // it are collected.
                collect: {
                    if (!empty) {
                        ListIterator iterator = buckets.listIterator(buckets.size());
                        do {
                            if (!iterator.hasPrevious()) {
                                qualified = ListOps.toList((Iterable) buckets);
                                break collect;
                            }
                        } while (((Bucket) iterator.previous()).isQualified());
                        iterator.next();
                        int count = buckets.size() - iterator.nextIndex();
                        if (count != 0) {
                            ArrayList tail = new ArrayList<>(count);
                            qualified = tail;
                            while (iterator.hasNext()) {
                                tail.add(iterator.next());
                            }
                        } else {
                            qualified = EmptyList.INSTANCE;
                        }
                    } else {
                        qualified = EmptyList.INSTANCE;
                    }
                }
                // The strict check needs a tail of at least 8 buckets within 0.4% relative
                // variation, and the loose check at least 12 within 0.8%; each returns 0 when no
                // tail passes.
                int stableCount = stableTailLength(qualified, 0.004, 8);
                int looseCount = stableTailLength(qualified, 0.008, 12);
                int kind;
                // Kind 3 when the strict tail reaches 16 or the loose tail reaches 24. When the
                // strict tail has 8 to 15 buckets, the charging and predicate votes below choose
                // between kind 3 and kind 2. Kind 2 when only the loose tail reaches 12, otherwise
                // kind 1. stableCount is replaced by looseCount whenever the loose tail drove the
                // decision, and it is zeroed for kind 1.
                if (stableCount < 16) {
                    if (looseCount < 24) {
                        if (stableCount >= 8) {
                            List recent = ListOps.takeLast(stableCount, qualified);
                            Iterable iterable = (Iterable) recent;
                            boolean isCollection = iterable instanceof Collection;
                            int chargingCount;
                            if (isCollection && ((Collection) iterable).isEmpty()) {
                                chargingCount = 0;
                            } else {
                                chargingCount = 0;
                                for (Bucket bucket : (Iterable<Bucket>) iterable) {
                                    if (bucket.charging && ++chargingCount < 0) {
                                        CollectionHelpers.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                            // Kind 3 needs at least half of the strict tail charging and then at
                            // least half matching the predicate; the predicate is only called when
                            // the charging vote passes. Example: 9 buckets need 5 of each, since 4
                            // × 2 = 8 is below 9.
                            if (chargingCount * 2 >= recent.size()) {
                                int matchCount;
                                if (isCollection && ((Collection) iterable).isEmpty()) {
                                    matchCount = 0;
                                } else {
                                    matchCount = 0;
                                    for (Bucket bucket : (Iterable<Bucket>) iterable) {
                                        if ((Boolean) healthConnectFunctionAdapter.invoke(bucket.endWallMs) && ++matchCount < 0) {
                                            CollectionHelpers.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                }
                                if (matchCount * 2 >= recent.size()) {
                                    kind = 3;
                                } else {
                                    kind = 2;
                                }
                            } else {
                                kind = 2;
                            }
                        } else if (looseCount >= 12) {
                            stableCount = looseCount;
                            kind = 2;
                        } else {
                            kind = 1;
                            stableCount = 0;
                        }
                    } else {
                        stableCount = looseCount;
                        kind = 3;
                    }
                } else {
                    kind = 3;
                }
                // Trailing run of short, busy buckets.
                List active = EmptyList.INSTANCE;
                collected: {
                    noTail: {
                        if (!buckets.isEmpty()) {
                            ListIterator iterator = buckets.listIterator(buckets.size());
                            while (iterator.hasPrevious()) {
                                Bucket bucket = (Bucket) iterator.previous();
                                // A bucket stays in the trailing active run while it lasts at most
                                // 45 minutes and its rate is at least 0.8. The first bucket
                                // failing either test ends the run, and if the newest bucket
                                // fails, the run is empty.
                                if (bucket.durMs <= 2700000L && bucket.getRate() >= 0.8) {
                                    continue;
                                }
                                iterator.next();
                                int count = buckets.size() - iterator.nextIndex();
                                if (count == 0) {
                                    break noTail;
                                }
                                ArrayList tail = new ArrayList<>(count);
                                active = tail;
                                while (iterator.hasNext()) {
                                    tail.add(iterator.next());
                                }
                                break collected;
                            }
                            active = ListOps.toList((Iterable) buckets);
                        }
                    }
                }
                // Sums durations backwards from the newest active bucket while each rate is at
                // least 85% of the larger neighbouring rate, a missing neighbour counting as 0.
                // Example with rates 2.0, 1.0, 1.1: the last passes (1.1 ≥ 0.85 × 1.0), the middle
                // fails (1.0 < 0.85 × 2.0), so only the last duration counts.
                int index = ((Collection) active).size() - 1;
                long activeMs;
                if (index >= 0) {
                    activeMs = 0L;
                    while (true) {
                        int previousIndex = index - 1;
                        Bucket before = (Bucket) ListOps.getOrNull(index - 1, active);
                        double beforeRate = before != null ? before.getRate() : 0.0;
                        Bucket after = (Bucket) ListOps.getOrNull(index + 1, active);
                        double afterRate;
                        if (after != null) {
                            afterRate = after.getRate();
                        } else {
                            afterRate = 0.0;
                        }
                        double max = Math.max(beforeRate, afterRate);
                        if (((Bucket) active.get(index)).getRate() < max * 0.85) {
                            break;
                        }
                        activeMs += ((Bucket) active.get(index)).durMs;
                        if (previousIndex < 0) {
                            break;
                        }
                        index = previousIndex;
                    }
                } else {
                    activeMs = 0L;
                }
                // Counts charging, qualified buckets that ended less than 24 hours before the
                // newest bucket's end, measured on wall time rather than nowMs.
                long latestMs = ((Bucket) ListOps.last(buckets)).endWallMs;
                Iterable iterable = (Iterable) buckets;
                int recentCharging;
                if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                    recentCharging = 0;
                } else {
                    recentCharging = 0;
                    for (Bucket bucket : (Iterable<Bucket>) iterable) {
                        if (bucket.charging && bucket.isQualified() && latestMs - bucket.endWallMs < 86400000L && ++recentCharging < 0) {
                            CollectionHelpers.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                summary = new SegmentSummary(kind, stableCount, recentCharging, activeMs);
            }
            SetBuilder builder = new SetBuilder();
            // Kinds 3 and 2 give mutually exclusive flags, while NO_REST needs an active run of 8
            // hours and CHARGING_STEPS needs at least six recent charging buckets.
            int verdict = summary.kind;
            if (verdict == 3) {
                builder.add("MACHINE_MOTION");
            }
            if (verdict == 2) {
                builder.add("STEADY_CADENCE");
            }
            long continuousMs = summary.continuousMs;
            if (continuousMs >= 28800000L) {
                builder.add("NO_REST");
            }
            if (summary.chargingCount >= 6) {
                builder.add("CHARGING_STEPS");
            }
            Set builtFlags = SetsKt.build(builder);
            Pair range;
            // For kind 3, the last stableCount buckets (clamped to 1..size) lose their credit.
            // Example: 20 buckets and stableCount 16 give start 4, so buckets at positions 4 to 19
            // that have credit are replaced by copies with credited 0, and the range spans those
            // 16.
            if (verdict == 3) {
                int size = buckets.size();
                int size1 = buckets.size();
                int start = size - MathUtil.clampInt(summary.stableCount, 1, size1);
                Iterable iterable = (Iterable) buckets;
                int capacity = CollectionHelpers.collectionSizeOrDefault(iterable, 10);
                ArrayList adjusted = new ArrayList<>(capacity);
                int position = 0;
                for (Object item : iterable) {
                    int next = position + 1;
                    if (position < 0) {
                        CollectionHelpers.throwIndexOverflow();
                        throw null;
                    }
                    Bucket bucket = (Bucket) item;
                    if (position >= start && bucket.credited > 0) {
                        String bucketDay = bucket.day;
                        Integer removed = (Integer) removedByDay.get(bucketDay);
                        int previous;
                        if (removed != null) {
                            previous = removed;
                        } else {
                            previous = 0;
                        }
                        // Stripped credit accumulates per bucket day and is returned in the
                        // Outcome2.
                        removedByDay.put(bucketDay, previous + bucket.credited);
                        bucket = new Bucket(bucket.endWallMs, bucket.durMs, bucket.steps, 0, bucket.charging, bucket.day);
                    }
                    adjusted.add(bucket);
                    position = next;
                }
                range = summarizeRange(adjusted.size() - start, adjusted);
                buckets = adjusted;
            } else if (!flagged && verdict != 3 && continuousMs < 43200000L) {
                range = null;
            } else {
                range = summarizeRange(1, buckets);
            }
            if (range != null) {
                long rangeStart = ((Number) range.getFirst()).longValue();
                long rangeEnd = ((Number) range.getSecond()).longValue();
                ArrayList kept = new ArrayList<>();
                // Ranges older than nine days are dropped; overlapping ones are merged.
                for (Pair existing : (List<Pair>) ListOps.sortedWith((Iterable) ranges, new EntryFilter(0))) {
                    if (wallMs - ((Number) existing.getSecond()).longValue() < 777600000L) {
                        Number existingStart = (Number) existing.getFirst();
                        // Overlap includes touching endpoints, and each overlapping range widens
                        // the new one instead of being kept. Example: new (100, 200) and stored
                        // (150, 300) merge into (100, 300). Stored ranges that fail the age test
                        // are discarded even when they overlap.
                        if (existingStart.longValue() <= rangeEnd) {
                            Number existingEnd = (Number) existing.getSecond();
                            if (existingEnd.longValue() >= rangeStart) {
                                rangeStart = Math.min(rangeStart, existingStart.longValue());
                                rangeEnd = Math.max(rangeEnd, existingEnd.longValue());
                                continue;
                            }
                        }
                        kept.add(existing);
                    }
                }
                Long mergedStart = rangeStart;
                Long mergedEnd = rangeEnd;
                // The merged range joins the kept ones, and the list is re-sorted with
                // EntryFilter(1) and cut to its last 24 ranges.
                ranges = ListOps.takeLast(24, ListOps.sortedWith(ListOps.plus(kept, new Pair(mergedStart, mergedEnd)), new EntryFilter(1)));
            }
            // After a close, a new empty segment opens at nowMs with the current charging state.
            // The withhold flag for later readings then comes from this verdict alone: kind 3 or
            // an active run of 12 hours.
            segmentStartMs = nowMs;
            flags = builtFlags;
            chargingThroughout = charging;
            flagged = verdict == 3 || continuousMs >= 43200000L;
            totalSteps = 0;
            totalCredited = 0;
        } else {
            flags = noFlags;
        }
        double grantedSteps = granted;
        // Unused budget carries into the next call, capped at 25 and 90; granted is subtracted
        // even when the steps were withheld.
        double shortLeft = Math.min(25.0, shortBudget - grantedSteps);
        double longLeft = Math.min(90.0, longBudget - grantedSteps);
        SegmentState nextState = new SegmentState(nowMs, shortLeft, longLeft, segmentStartMs, totalSteps, totalCredited, chargingThroughout, buckets, flagged, ranges);
        // A zero or negative reading is echoed back as the credited count. The second count is the
        // part of the reading not credited, including withheld steps.
        int creditedSteps = steps <= 0 ? steps : credited;
        return new Outcome2(nextState, creditedSteps, newSteps - credited, flags, removedByDay);
    }

    /**
     * Returns the span of the last count buckets, from the first one's start (end minus duration)
     * to the last one's end, or null when that tail is empty.
     */
    public static Pair summarizeRange(int count, List buckets) {
        List recent = ListOps.takeLast(count, buckets);
        if (recent.isEmpty()) {
            return null;
        }
        Long start = ((Bucket) ListOps.first(recent)).endWallMs - ((Bucket) ListOps.first(recent)).durMs;
        Long end = ((Bucket) ListOps.last(recent)).endWallMs;
        return new Pair(start, end);
    }
}
