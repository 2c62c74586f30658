package unnamed;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import kotlin.Pair;

/**
 * Helpers for times of day. Time-of-day arithmetic goes around a 24h ring, so 23:45 and
 * 00:15 are only 30 minutes apart — a plain average of the minutes would lie by 12 hours.
 */
public abstract class TimeUtils {

    private static final int DAY_MIN = 24 * 60;

    /** Saturday or Sunday. */
    public static boolean isWeekend(LocalDate d) {
        return d.getDayOfWeek() == DayOfWeek.SATURDAY
                || d.getDayOfWeek() == DayOfWeek.SUNDAY;
    }

    /**
     * Should a recurring routine set to mode {@code weekendMode} be active on {@code d}?
     * By the mode's ordinal: 0 every day, 1 weekdays only, 2 weekends only.
     */
    public static boolean isActiveOn(int weekendMode, LocalDate d) {
        // Any ordinal other than 0, 1 or 2 throws.
        switch (StringFormats.ordinal(weekendMode)) {
            case 0:  return true;
            case 1:  return !isWeekend(d);
            case 2:  return isWeekend(d);
            default: throw new IllegalStateFailure(false);
        }
    }

    /** Distance between two minute-of-day times around the 24h ring, in [0, 720]. */
    public static int circularDistance(int a, int b) {
        // The modulo also folds inputs more than a day apart. Example: 1425 (23:45) and 15 (00:15)
        // give diff 1410, so the result is 30.
        int diff = Math.abs(a - b) % DAY_MIN;
        return Math.min(diff, DAY_MIN - diff);
    }

    /**
     * The mean time of day of a set of minute-of-day values, by circular (ring)
     * averaging so midnight-crossing values average correctly.
     *
     * @return first = mean minute-of-day in [0, 1440); second = mean resultant length in [0,1]
     *         (1 = identical times, 0 = spread evenly around the clock). An empty list
     *         returns (0, 0.0).
     */
    public static Pair circularMean(ArrayList<Integer> minutesOfDay) {
        if (minutesOfDay.isEmpty()) return new Pair(0, 0.0);
        double sin = 0, cos = 0;
        for (int m : minutesOfDay) {
            double angle = 2 * Math.PI * m / DAY_MIN;
            sin += Math.sin(angle);
            cos += Math.cos(angle);
        }
        sin /= minutesOfDay.size();
        cos /= minutesOfDay.size();
        // Evenly spread input leaves sin and cos at 0, so r is 0 and the mean falls back to 0.
        double r = Math.sqrt(sin * sin + cos * cos);
        double angle = Math.atan2(sin, cos);           // [-PI, PI]
        int mean = MathUtil.roundToInt(angle * DAY_MIN / (2 * Math.PI));
        // Shifts negative results into range. Example: an angle of -PI/2 gives -360, which is
        // stored as 1080 (6:00 PM).
        return new Pair((mean + DAY_MIN) % DAY_MIN, r);
    }

    /**
     * Spread of a set of times, in MINUTES — the circular standard deviation
     * ({@code sqrt(-2·ln r)}, radians then converted to minutes), from the same {@code r}
     * as {@link #circularMean}.
     */
    public static int stdDevMinutes(double r) {
        // Near-perfect agreement counts as zero spread.
        if (r >= 0.999999) return 0;
        // The 1e-9 floor keeps the log finite when r is 0, capping the result at about 1476
        // minutes. Example: r = 0.5 gives about 270 minutes.
        double sd = Math.sqrt(-2 * Math.log(MathUtils.coerceAtLeast(r, 1e-9)));   // radians
        return MathUtil.roundToInt(sd * DAY_MIN / (2 * Math.PI));
    }

    /** Minute-of-day to a friendly "7:00 AM" string. */
    public static String formatMinutes(int minuteOfDay) {
        int h = (minuteOfDay / 60) % 24;
        int m = minuteOfDay % 60;
        int h12 = h % 12;
        // Hours 0 and 12 both print as 12. Example: 750 gives "12:30 PM", and 1500 wraps to "1:00
        // AM".
        if (h12 == 0) h12 = 12;
        String ampm = h < 12 ? "AM" : "PM";
        return h12 + ":" + String.format("%02d", m) + " " + ampm;
    }
}
