/*
 * Static helpers for display and input. They give a relative time from milliseconds, normalize
 * phone numbers, look up an emergency number by country code, format minute-rounded durations and
 * validate coordinates. The two lists hold chunk-size and duration choices, and the three Regex
 * fields are compiled case-insensitively.
 */
package unnamed;

import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.RegexOption;
import kotlin.text.Regex;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public abstract class FormatUtils {
    public static final List chunkSizes = ListUtils.of(new Integer[]{1, 2, 4, 8});
    public static final List durationOptions = ListUtils.of(new Integer[]{0, 30, 45, 60, 90, 120});
    public static final Regex FIRST_PATTERNS = new Regex("", RegexOption.IGNORE_CASE);
    public static final Regex SECOND_PATTERNS = new Regex("", RegexOption.IGNORE_CASE);
    public static final Regex THIRD_PATTERNS = new Regex("", RegexOption.IGNORE_CASE);

    /**
     * Negative input clamps to 0 seconds. Under 10 seconds gives "just now"; otherwise the result
     * is the bare count in the largest fitting unit, so 45000 ms gives "45" and 7200000 ms gives
     * "2".
     */
    public static String relativeTime(long l) {
        long seconds = MathUtils.atLeast(l / 1000, 0L);
        return seconds < 10L ? "just now"
                : seconds < 60L ? seconds + ""
                : seconds < 3600L ? seconds / 60 + "" : seconds < 86400L ? seconds / 3600 + "" : seconds / 86400 + "";
    }

    /**
     * Trims the input and removes spaces and hyphens, then accepts only an optional leading plus
     * followed by 3 to 15 digits; anything else returns null. For example, "12-345 678" becomes
     * "12345678".
     */
    public static String normalizePhone(String s) {
        String cleaned = StringOps.replaceAll(StringOps.replaceAll(StringUtils.trim(s).toString(), " ", ""), "-", "");
        return !Pattern.compile("^\\+?[0-9]{3,15}$").matcher(cleaned).matches() ? null : cleaned;
    }

    /**
     * Matching uses the upper-cased code, so "gb" gives "999".
     */
    public static String emergencyNumber(String s) {
        String country = s.toUpperCase(Locale.ROOT);
        String number = "911";
        switch (country) {
            case "AS":
                return number;
            case "AU":
                return "000";
            case "CA":
                return number;
            case "CN":
                return "120";
            case "GB":
                return "999";
            case "GU":
                return number;
            case "HK":
                return "999";
            case "JP":
                return "119";
            case "KR":
                return "119";
            case "MO":
                return "999";
            case "MP":
                return number;
            case "MX":
                return number;
            case "MY":
                return "999";
            case "NZ":
                return "111";
            case "PH":
                return number;
            case "PR":
                return number;
            case "US":
                return number;
            case "VI":
                return number;
            default:
                break;
        }
        // Unlisted codes get "112", unless the input is blank, in which case "911" is kept.
        if (!StringUtils.isBlank(s)) {
            number = "112";
        }
        return number;
    }

    public static String formatDuration(long l) {
        // Rounds up to whole minutes: adding 59999 before dividing makes 1 ms count as 1 minute
        // and 60000 ms as exactly 1.
        long minutes = MathUtils.atLeast((l + 59999) / 60000, 0L);
        String s;
        // Under an hour prints something like "45 min". Otherwise it prints hours and zero-padded
        // minutes, so 135 minutes prints "2 h 15 min".
        if (minutes < 60L) {
            s = minutes + " min";
        } else {
            // Locale.US keeps the digits in ASCII whatever the device locale is.
            Locale locale = Locale.US;
            Object[] args = new Object[2];
            long perHour = 60;
            args[0] = minutes / perHour;
            args[1] = minutes % perHour;
            s = String.format(locale, "%d h %02d min", Arrays.copyOf(args, 2));
        }
        return s;
    }

    public static boolean isValidCoordinate(double d, double d1) {
        // The MAX_VALUE checks reject infinities, and NaN fails every comparison. The point (0, 0)
        // is also rejected, while every other pair within latitude ±90 and longitude ±180 passes.
        return Math.abs(d) <= Double.MAX_VALUE && Math.abs(d1) <= Double.MAX_VALUE && -90.0 <= d && d <= 90.0
                && -180.0 <= d1 && d1 <= 180.0 && (d != 0.0 || d1 != 0.0);
    }
}
