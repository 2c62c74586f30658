package unnamed;

import kotlin.math.MathKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * The number helpers of the Kotlin standard library (kotlin.ranges, kotlin.math), in the argument
 * order the app's code calls them by. clamp and its synonyms keep a value within lo..hi
 * (coerceIn); atLeast and its synonyms raise it to a floor (coerceAtLeast). range, until and their
 * synonyms give the indices from start up to, not including, end; intRange and between count down
 * from the first number to the second, both included. MathUtil, NumberRanges, RangeUtils,
 * RangeHelpers, RangeUtil, Ranges, FloatUtils, Rounding and MathOps are other names for this class.
 */
public class MathUtils {

    protected MathUtils() {
    }

    // Within lo..hi.

    public static int clamp(int value, int lo, int hi) {
        return RangesKt.coerceIn(value, lo, hi);
    }

    public static long clamp(long value, long lo, long hi) {
        return RangesKt.coerceIn(value, lo, hi);
    }

    public static float clamp(float value, float lo, float hi) {
        return RangesKt.coerceIn(value, lo, hi);
    }

    public static double clamp(double value, double lo, double hi) {
        return RangesKt.coerceIn(value, lo, hi);
    }

    public static int clampInt(int value, int lo, int hi) {
        return RangesKt.coerceIn(value, lo, hi);
    }

    public static double clampDouble(double value, double lo, double hi) {
        return RangesKt.coerceIn(value, lo, hi);
    }

    public static int coerceIn(int value, int lo, int hi) {
        return RangesKt.coerceIn(value, lo, hi);
    }

    public static long coerceIn(long value, long lo, long hi) {
        return RangesKt.coerceIn(value, lo, hi);
    }

    public static float coerceIn(float value, float lo, float hi) {
        return RangesKt.coerceIn(value, lo, hi);
    }

    public static double coerceIn(double value, double lo, double hi) {
        return RangesKt.coerceIn(value, lo, hi);
    }

    // At least a floor.

    public static int coerceAtLeast(int value, int floor) {
        return RangesKt.coerceAtLeast(value, floor);
    }

    public static long coerceAtLeast(long value, long floor) {
        return RangesKt.coerceAtLeast(value, floor);
    }

    public static float coerceAtLeast(float value, float floor) {
        return RangesKt.coerceAtLeast(value, floor);
    }

    public static double coerceAtLeast(double value, double floor) {
        return RangesKt.coerceAtLeast(value, floor);
    }

    public static int atLeast(int value, int floor) {
        return RangesKt.coerceAtLeast(value, floor);
    }

    public static long atLeast(long value, long floor) {
        return RangesKt.coerceAtLeast(value, floor);
    }

    public static float atLeast(float value, float floor) {
        return RangesKt.coerceAtLeast(value, floor);
    }

    public static int clampAtLeast(int value, int floor) {
        return RangesKt.coerceAtLeast(value, floor);
    }

    public static long maxLong(long value, long floor) {
        return RangesKt.coerceAtLeast(value, floor);
    }

    public static long max(long value, long floor) {
        return RangesKt.coerceAtLeast(value, floor);
    }

    // At most a ceiling.

    public static int coerceAtMost(int value, int ceiling) {
        return RangesKt.coerceAtMost(value, ceiling);
    }

    public static long coerceAtMost(long value, long ceiling) {
        return RangesKt.coerceAtMost(value, ceiling);
    }

    public static float coerceAtMost(float value, float ceiling) {
        return RangesKt.coerceAtMost(value, ceiling);
    }

    public static double coerceAtMost(double value, double ceiling) {
        return RangesKt.coerceAtMost(value, ceiling);
    }

    /** The value, but no more than the ceiling given first (e.g. the last minute of a countdown). */
    public static long bounded(long ceiling, long value) {
        return RangesKt.coerceAtMost(value, ceiling);
    }

    // Ranges of ints.

    public static IntRange until(int start, int end) {
        return RangesKt.until(start, end);
    }

    public static IntRange range(int start, int end) {
        return RangesKt.until(start, end);
    }

    public static IntRange rangeUntil(int start, int end) {
        return RangesKt.until(start, end);
    }

    public static IntRange intRangeUntil(int start, int end) {
        return RangesKt.until(start, end);
    }

    /** The positions start until end, e.g. of a regex group in its input. */
    public static IntRange toRange(int start, int end) {
        return RangesKt.until(start, end);
    }

    public static IntProgression intRange(int from, int downTo) {
        return RangesKt.downTo(from, downTo);
    }

    public static IntProgression between(int from, int downTo) {
        return RangesKt.downTo(from, downTo);
    }

    public static IntProgression step(int step, IntProgression progression) {
        return RangesKt.step(progression, step);
    }

    // Rounding to the nearest int (a half rounds up, as Math.round does).

    public static int round(double value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static long roundToLong(double value) {
        return MathKt.roundToLong(value);
    }
}
