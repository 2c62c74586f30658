/*
 * Builds a fixed catalogue of walking plans once at class load. Each plan is a named list of
 * WalkPhase values made by warmUpPhase, mainPhase and coolDownPhase, and findPlan falls back to
 * FREE_WALK. Around it sit static helpers for a walk session: duration, pace and speed formatting,
 * haversine distance, coaching cues that compare the actual pace zone with the phase target, a
 * median of recent step lengths, and piecewise-linear interpolation. simplifyTrack splits a GPS
 * track into runs by segment and thins each run with markSignificantPoints. ALL_PLANS is assigned
 * only in the static block, and no helper changes static state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgression;
import kotlin.collections.IntIterator;
import kotlin.collections.EmptyList;

public abstract class RecordParser {
    /**
     * Has no phases. It is the first entry of ALL_PLANS and the result findPlan gives for any id
     * it does not find.
     */
    public static final NamedValue2 FREE_WALK = new NamedValue2(
            "free",
            "Free walk",
            "\uD83E\uDDED",
            "No plan, no targets. Just walk at your own pace.",
            EmptyList.INSTANCE,
            false
    );

    /**
     * findPlan searches this list in order and takes the first plan whose id matches.
     */
    public static final List ALL_PLANS;

    static {
        // 180 + 840 + 180 s = 1200 s, which matches the twenty minutes in the description.
        NamedValue2 easy20 = new NamedValue2(
                "easy_20",
                "Easy 20",
                "\uD83C\uDF3F",
                "A gentle start: 3 min warm-up, 14 min easy, 3 min cool-down.",
                ListUtils.listOf(
                        warmUpPhase(180),
                        mainPhase(840, PaceZone.EASY),
                        coolDownPhase(180)
                ),
                false
        );
        // 300 + 1200 + 300 s = 1800 s.
        NamedValue2 steady30 = new NamedValue2(
                "steady_30",
                "Steady 30",
                "\uD83D\uDEB6\u200D\u2642\uFE0F",
                "5 min warm-up, 20 min at a moderate pace, 5 min cool-down.",
                ListUtils.listOf(
                        warmUpPhase(300),
                        mainPhase(1200, PaceZone.MODERATE),
                        coolDownPhase(300)
                ),
                true
        );
        NamedValue2 brisk30 = new NamedValue2(
                "brisk_30",
                "Brisk 30",
                "\u26A1",
                "5 min warm-up, 20 min brisk, 5 min cool-down.",
                ListUtils.listOf(
                        warmUpPhase(300),
                        mainPhase(1200, PaceZone.BRISK),
                        coolDownPhase(300)
                ),
                true
        );

        // Warm-up, then the repeated rounds, then cool-down.
        Collection intervalsWarmUp = Collections.singletonList(warmUpPhase(300));
        // IntRange is inclusive, so the loop runs 4 times. The round number is read and discarded.
        IntProgression intervalRounds = new IntRange(1, 4);
        ArrayList intervalPhases = new ArrayList();
        IntIterator intervalIterator = intervalRounds.iterator();
        while (intervalIterator.hasNext()) {
            intervalIterator.nextInt();
            // Each round appends a 180 s brisk phase and a 120 s easy recovery, giving 8 phases
            // and 1200 s over four rounds.
            IterableUtils.addAllTo(ListUtils.listOf(
                    mainPhase(180, PaceZone.BRISK),
                    new WalkPhase(WalkPhase2.RECOVER, 120, PaceZone.EASY, "Let your breathing settle. Easy steps.")
            ), intervalPhases);
        }
        ArrayList intervalsWithWarmUp = ListUtils.plus(intervalPhases, intervalsWarmUp);
        // Total length is 300 + 1200 + 300 = 1800 s, or thirty minutes.
        ArrayList intervals = ListUtils.plus(Collections.singletonList(coolDownPhase(300)), intervalsWithWarmUp);
        NamedValue2 intervals30 = new NamedValue2(
                "intervals_30",
                "Brisk Intervals 30",
                "\u23F1\uFE0F",
                "4 rounds of 3 min brisk and 2 min easy, with warm-up and cool-down.",
                intervals,
                true
        );

        // 300 + 2100 + 300 s = 2700 s, or forty-five minutes.
        NamedValue2 long45 = new NamedValue2(
                "long_45",
                "Long & Moderate 45",
                "\uD83C\uDFDE\uFE0F",
                "5 min warm-up, 35 min moderate, 5 min cool-down. Builds endurance.",
                ListUtils.listOf(
                        warmUpPhase(300),
                        mainPhase(2100, PaceZone.MODERATE),
                        coolDownPhase(300)
                ),
                true
        );

        Collection powerWarmUp = Collections.singletonList(warmUpPhase(300));
        // Five rounds of 120 s power plus 60 s moderate recovery make 900 s. With warm-up and
        // cool-down the plan lasts 1500 s, or twenty-five minutes.
        IntProgression powerRounds = new IntRange(1, 5);
        ArrayList powerPhases = new ArrayList();
        IntIterator powerIterator = powerRounds.iterator();
        while (powerIterator.hasNext()) {
            powerIterator.nextInt();
            IterableUtils.addAllTo(ListUtils.listOf(
                    mainPhase(120, PaceZone.POWER),
                    new WalkPhase(WalkPhase2.RECOVER, 60, PaceZone.MODERATE, "Let your breathing settle. Easy steps.")
            ), powerPhases);
        }
        ArrayList powerWithWarmUp = ListUtils.plus(powerPhases, powerWarmUp);
        ArrayList power = ListUtils.plus(Collections.singletonList(coolDownPhase(300)), powerWithWarmUp);

        ALL_PLANS = ListUtils.listOf(
                FREE_WALK,
                easy20,
                steady30,
                brisk30,
                intervals30,
                long45,
                new NamedValue2(
                        "power_25",
                        "Power Intervals 25",
                        "\uD83D\uDD25",
                        "5 rounds of 2 min power and 1 min moderate, with warm-up and cool-down.",
                        power,
                        true
                )
        );
    }

    /**
     * Cool-down always targets EASY, whatever the phase before it.
     */
    public static final WalkPhase coolDownPhase(int seconds) {
        return new WalkPhase(
                WalkPhase2.COOL_DOWN,
                seconds,
                PaceZone.EASY,
                "Ease off gradually. Breathe deep, and stretch your calves and hips when you stop."
        );
    }

    /**
     * Requires points sorted ascending by first. For (0,0),(10,100) and x = 4 it returns 4·100/10
     * + 0 = 40. NaN or any x at or below the first point gives the first y, and an x past the last
     * point gives the last y.
     */
    public static final double interpolate(Pair[] sorted, double x) {
        if (Double.isNaN(x) || x <= ((Number) ((Pair) SetFactory.first(sorted)).getFirst()).doubleValue()) {
            return ((Number) ((Pair) SetFactory.first(sorted)).getSecond()).doubleValue();
        }
        int i = 1;
        int length = sorted.length;
        while (true) {
            if (i >= length) {
                break;
            }
            Pair pair2 = sorted[i];
            double xp = ((Number) pair2.getFirst()).doubleValue();
            double yp = ((Number) pair2.getSecond()).doubleValue();
            if (x <= xp) {
                Pair pair22 = sorted[i - 1];
                double xi = ((Number) pair22.getFirst()).doubleValue();
                double yi = ((Number) pair22.getSecond()).doubleValue();
                // The loop only reaches index i once x has passed the x of point i − 1, so x − xi
                // is positive. A repeated x value is skipped instead of producing a zero divisor.
                return ((x - xi) * (yp - yi) / (xp - xi)) + yi;
            }
            i++;
        }
        if (sorted.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return ((Number) sorted[sorted.length - 1].getSecond()).doubleValue();
    }

    /**
     * EASY, and any zone not listed, gets the relaxed cue.
     */
    public static final WalkPhase mainPhase(int seconds, PaceZone target) {
        String cue;
        switch (target) {
            case MODERATE: {
                cue = "A pace where you can talk, but not sing. Steady rhythm.";
                break;
            }
            case BRISK: {
                cue = "Quicker, shorter steps. Arms bent, posture tall, eyes ahead.";
                break;
            }
            case POWER: {
                cue = "Drive your arms and push off each step. You should only manage short sentences.";
                break;
            }
            default:
                cue = "Relaxed and easy. Breathe through your nose if you can.";
        }
        return new WalkPhase(WalkPhase2.MAIN, seconds, target, cue);
    }

    public static final WalkPhase warmUpPhase(int seconds) {
        return new WalkPhase(
                WalkPhase2.WARM_UP,
                seconds,
                PaceZone.EASY,
                "Start slow. Roll your shoulders, swing your arms, and let your breathing build."
        );
    }

    // Ramer-Douglas-Peucker step: keeps the farthest point from the first-last line if it lies beyond epsilon metres.
    public static final void markSignificantPoints(List pts, int first, int last, double epsilon, boolean[] keep) {
        // With no point strictly between first and last there is nothing to test.
        if (last <= first + 1) {
            return;
        }

        double maxDist = -1.0d;
        int index = -1;
        for (int i = first + 1; i < last; i++) {
            RoutePoint point = (RoutePoint) pts.get(i);
            RoutePoint start = (RoutePoint) pts.get(first);
            RoutePoint end = (RoutePoint) pts.get(last);
            // An equirectangular approximation centred on the start point: 111320 m per degree of
            // latitude, scaled by cos(latitude) for longitude. It is close enough over the short
            // spans of a track.
            double mPerDegLon = Math.cos(Math.toRadians(start.lat)) * 111320.0d;
            double segX = (end.lon - start.lon) * mPerDegLon;
            double segY = (end.lat - start.lat) * 111320.0d;
            double px = (point.lon - start.lon) * mPerDegLon;
            double py = (point.lat - start.lat) * 111320.0d;
            double segLenSq = (segY * segY) + (segX * segX);
            double dist;
            // When first and last coincide, the distance is taken straight to that single point.
            if (segLenSq == 0.0d) {
                dist = Math.sqrt((py * py) + (px * px));
            } else {
                // Clamping t to 0..1 measures distance to the segment rather than to the infinite
                // line. A point beyond either end is measured to that end.
                double t = MathUtils.clamp(((py * segY) + (px * segX)) / segLenSq, 0.0d, 1.0d);
                double dx = px - (segX * t);
                double dy = py - (segY * t);
                dist = Math.sqrt((dy * dy) + (dx * dx));
            }
            if (dist > maxDist) {
                maxDist = dist;
                index = i;
            }
        }

        // keep is shared across the recursion and indexed like pts. Only interior indices are ever
        // marked, so the caller must set first and last itself.
        if (maxDist > epsilon && index > 0) {
            keep[index] = true;
            markSignificantPoints(pts, first, index, epsilon, keep);
            markSignificantPoints(pts, index, last, epsilon, keep);
        }
    }

    /**
     * Negative input counts as 0. For example, 3725 gives "1:02:05" and 125 gives "02:05".
     */
    public static final String formatDuration(int seconds) {
        int secs = seconds < 0 ? 0 : seconds;
        int h = secs / 3600;
        int m = (secs % 3600) / 60;
        int s = secs % 60;
        if (h > 0) {
            return String.format(java.util.Locale.US, "%d:%02d:%02d", java.util.Arrays.copyOf(new Object[]{h, m, s}, 3));
        }
        return String.format(java.util.Locale.US, "%02d:%02d", java.util.Arrays.copyOf(new Object[]{m, s}, 2));
    }

    public static final String formatLongDuration(int seconds) {
        int secs = seconds < 0 ? 0 : seconds;
        // Adding 30 rounds to the nearest minute: 89 s gives 1 and 90 s gives 2. 3570 s gives 60
        // minutes and so prints "1h 00m".
        int minutes = (secs + 30) / 60;
        if (minutes >= 60) {
            int h = minutes / 60;
            int m = minutes % 60;
            return String.format(java.util.Locale.US, "%dh %02dm", java.util.Arrays.copyOf(new Object[]{h, m}, 2));
        }
        return StringFormats.withSuffix(minutes, " min");
    }

    public static final String formatPace(Double speedMs, DistanceUnit unit) {
        if (speedMs == null) {
            return "--:--";
        }
        double d = speedMs;
        // Speeds below 0.8 m/s show the placeholder. NaN fails this comparison, which is why it is
        // tested separately below.
        if (d < 0.8d) {
            return "--:--";
        }
        if (Double.isNaN(d)) {
            return "--:--";
        }
        double speed = DistanceFormat.convert(unit, d);
        double dMinPerUnit = 60.0d / speed;
        // Very slow converted speeds give over 99 minutes per unit and show the placeholder
        // instead of a long number.
        if (dMinPerUnit > 99.0d) {
            return "--:--";
        }
        int whole = (int) dMinPerUnit;
        int secs = MathUtil.round((dMinPerUnit - ((double) whole)) * 60);
        // Rounding the seconds can reach 60, which rolls into the next minute: 7.995 min gives
        // whole 7 and round(59.7) = 60, so it prints "8:00".
        Pair adjusted = secs == 60 ? new Pair(whole + 1, 0) : new Pair(whole, secs);
        return String.format(java.util.Locale.US, "%d:%02d", java.util.Arrays.copyOf(new Object[]{((Number) adjusted.getFirst()).intValue(), ((Number) adjusted.getSecond()).intValue()}, 2));
    }

    public static final String formatSpeed(Double speedMs, DistanceUnit unit) {
        if (speedMs == null) {
            return "--";
        }
        double d = speedMs;
        if (Double.isNaN(d)) {
            return "--";
        }
        // Negative speed is clamped to 0 before conversion and printed with one decimal.
        return String.format(java.util.Locale.US, "%.1f", java.util.Arrays.copyOf(new Object[]{Double.valueOf(DistanceFormat.convert(unit, Math.max(0.0d, d)))}, 1));
    }

    public static final double haversineMeters(double lat1, double lon1, double lat2, double lon2) {
        double deltaLat = Math.toRadians(lat2 - lat1);
        double deltaLon = Math.toRadians(lon2 - lon1);
        double sinLat = Math.sin(deltaLat / 2);
        double sinLon = Math.sin(deltaLon / 2);
        double cosProduct = Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(lat1));
        double h = sinLon * (sinLon * cosProduct) + sinLat * sinLat;
        // 6371008.8 m is the mean Earth radius. One degree of latitude gives about 111195 m.
        return Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)) * (2 * 6.3710088E06);
    }

    public static final String unitSuffix(DistanceUnit unit) {
        return "/" + unit.suffix;
    }

    public static final String cueFor(WalkPhase phase, PaceZone actual) {
        if (phase == null) {
            // Without a phase, the cue depends only on the actual zone, and null means not moving
            // yet.
            return actual == null ? "Walk when you're ready." : actual != PaceZone.POWER ?
                    actual == PaceZone.BRISK ? "Brisk. Great for your heart." : actual == PaceZone.EASY ?
                            "Easy stroll. Pick it up whenever you like." : actual == PaceZone.MODERATE ?
                                    "Moderate pace. This counts toward your weekly active minutes." : "Nice easy pace." : "Power pace. Each minute here counts as two active minutes.";
        }
        String baseCue = phase.cue;
        if (actual == null) {
            return StringHelpers.concat("Start moving when you're ready. ", baseCue);
        }
        // delta counts how many places actual sits after the target in PaceZone declaration order.
        // Negative means before the target.
        int delta = actual.ordinal() - phase.target.ordinal();
        if (phase.kind == WalkPhase2.WARM_UP || phase.kind == WalkPhase2.COOL_DOWN) {
            // Warm-up, cool-down and recovery accept any zone up to one place above the target.
            // Two or more places above asks the walker to ease off.
            return delta <= 1 ? baseCue : SpacerHelper.concatThree(
                    "A little fast for a ",
                    phase.kind.label.toLowerCase(java.util.Locale.US),
                    ". Ease off."
            );
        } else if (phase.kind == WalkPhase2.RECOVER) {
            return delta <= 1 ? baseCue : "Recovery time. Ease off and breathe.";
        } else if (delta < 0) {
            return UiHelpers.concatFour(
                    "Pick it up to ",
                    phase.target.label.toLowerCase(java.util.Locale.US),
                    ". ",
                    baseCue
            );
        } else {
            // Main phases treat the target zone or one place above as on target. A delta of 2 or
            // more, for example, asks the walker to ease back.
            return delta <= 1 ? StringHelpers.concat("On target. ", baseCue) : SpacerHelper.concatThree(
                    "Ease back to ",
                    phase.target.label.toLowerCase(java.util.Locale.US),
                    ". You'll last longer."
            );
        }
    }

    public static List simplifyTrack(List pts) {
        if (pts.size() <= 2) {
            // Two or fewer points are returned as the same list object, not a copy.
            return pts;
        }
        ArrayList out = new ArrayList((pts.size() / 3) + 2);
        int i = 0;
        while (i < pts.size()) {
            int end = i + 1;
            // Groups the run of consecutive points that share the segment value of point i. Each
            // run is simplified on its own, so the ends of every run are always kept.
            while (end < pts.size() && ((RoutePoint) pts.get(end)).segment == ((RoutePoint) pts.get(i)).segment) {
                end++;
            }
            List segment = pts.subList(i, end);
            boolean[] keep = new boolean[segment.size()];
            keep[0] = true;
            keep[ListUtils.lastIndex(segment)] = true;
            // keep indices are relative to the subList. A one-point run marks index 0 twice, and
            // the recursion returns at once.
            markSignificantPoints(segment, 0, ListUtils.lastIndex(segment), 4.0d, keep);
            int keepIndex = 0;
            for (Object obj : segment) {
                int keepIndex2 = keepIndex + 1;
                if (keepIndex < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                RoutePoint point = (RoutePoint) obj;
                if (keep[keepIndex]) {
                    out.add(point);
                }
                keepIndex = keepIndex2;
            }
            i = end;
        }
        return out;
    }

    public static final Double medianStepLengthM(List list) {
        List filtered = new ArrayList();
        for (Object obj : list) {
            int stepMm = ((WalkRecord) obj).stepMm;
            // Only steps from 400 to 1100 mm inclusive are counted.
            if (400 <= stepMm && stepMm < 1101) {
                filtered.add(obj);
            }
        }
        List sortedWithProperty = ListUtils.sortedWith(filtered, new RecordComparator(14));
        int take2 = 7;
        // Up to 7 records are kept, in the order RecordComparator(14) sorts them.
        List take = ListUtils.take(take2, sortedWithProperty);
        List mMs = new ArrayList(ListUtils.collectionSizeOrDefault(take, 10));
        for (Object obj2 : take) {
            int stepMm2 = ((WalkRecord) obj2).stepMm;
            mMs.add(stepMm2);
        }
        List values = ListUtils.sorted(mMs);
        if (values.isEmpty()) {
            return null;
        }
        int take3 = values.size() / 2;
        double medianMm;
        // For values 700, 720, 760 the median is 720, giving 0.72 m. For 700, 720 it is 710,
        // giving 0.71 m. No values in range gives null.
        if (values.size() % 2 == 1) {
            medianMm = ((Number) values.get(take3)).intValue();
        } else {
            medianMm = (((Number) values.get(take3 - 1)).intValue() + ((Number) values.get(take3)).intValue()) / 2.0d;
        }
        return medianMm / 1000.0d;
    }

    public static final NamedValue2 findPlan(String idOrNull) {
        NamedValue2 planOrNull = null;
        for (Object next : ALL_PLANS) {
            // The comparison handles null, so a null id finds no plan here and resolves to
            // FREE_WALK.
            if (Intrinsics.areEqual(((NamedValue2) next).id, idOrNull)) {
                planOrNull = (NamedValue2) next;
                break;
            }
        }
        return planOrNull != null ? planOrNull : FREE_WALK;
    }
}
