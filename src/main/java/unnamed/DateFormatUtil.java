/*
 * Converts between year-month-day strings and day counts from 1970-01-01, and formats dates with
 * English month and weekday names. Parsing goes through toEpochDay and formatFromEpochDay inverts
 * it, so shiftDate moves a date by whole days through the day count.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class DateFormatUtil {
    public static final List MONTH_NAMES = ListUtils.asList(new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"});
    // Starts on Thursday because day 0 (1970-01-01) was a Thursday.
    public static final List WEEKDAY_NAMES = ListUtils.asList(new String[]{"Thursday", "Friday", "Saturday", "Sunday", "Monday", "Tuesday", "Wednesday"});

    public static int daysBetween(String str, String str2) {
        // The result is the second date minus the first. For example, 2024-03-01 to 2024-03-05
        // gives 4, and the result is negative when the second date is earlier.
        return (int) (toEpochDay(str2) - toEpochDay(str));
    }

    // Converts a year/month/day date string to days since 1970-01-01.
    public static long toEpochDay(String str) {
        List parts = StringUtils.split(str, new char[]{'-'}, 0, 6);
        // Any input that does not split into exactly three parts is rejected. Non-numeric parts
        // fail in parseInt with NumberFormatException.
        if (parts.size() != 3) {
            throw new IllegalArgumentException("".concat(str));
        }
        int year = Integer.parseInt((String) parts.get(0));
        int month = Integer.parseInt((String) parts.get(1));
        int day = Integer.parseInt((String) parts.get(2));
        // Years start in March, so February and its leap day end a year. For 2024-03-01:
        // shiftedYear 2024, era 5, yearOfEra 24, shiftedMonth 0 and dayOfYear 0, giving 8766 +
        // 730485 - 719468 = 19783.
        int shiftedYear = month <= 2 ? year - 1 : year;
        // This floors the division for negative years, which plain integer division would round
        // toward zero.
        int era = shiftedYear >= 0 ? shiftedYear / 400 : (shiftedYear - 399) / 400;
        long eraValue = era;
        long yearOfEra = shiftedYear - (400 * eraValue);
        int shiftedMonth = (month + 9) % 12;
        long eraDays = era * 146097L;
        long dayOfYear = ((((shiftedMonth * 153) + 2) / 5) + day) - 1;
        return ((((yearOfEra * 365) + (yearOfEra / 4)) - (yearOfEra / 100)) + dayOfYear + eraDays) - 719468;
    }

    public static String formatWeekdayDate(String date) {
        List parts = StringUtils.split(date, new char[]{'-'}, 0, 6);
        // floorMod keeps negative day counts in 0..6. 19783 mod 7 is 1, so 2024-03-01 gives
        // Friday, March 1, and a month outside 1..12 makes MONTH_NAMES.get throw.
        String weekday = (String) WEEKDAY_NAMES.get((int) Math.floorMod(toEpochDay(date), 7L));
        Object month = MONTH_NAMES.get(Integer.parseInt((String) parts.get(1)) - 1);
        int day = Integer.parseInt((String) parts.get(2));
        return weekday + ", " + month + " " + day;
    }

    // Converts days since 1970-01-01 back to a formatted year/month/day date.
    public static String formatFromEpochDay(long epochDay) {
        long shiftedDays = epochDay + 719468;
        long daysPerEra = 146097;
        // Subtracting 146096 before dividing floors the era when shiftedDays is negative.
        long era = (shiftedDays >= 0 ? shiftedDays : shiftedDays - 146096) / daysPerEra;
        long dayOfEra = shiftedDays - (daysPerEra * era);
        // For 19783: shiftedDays 739251, era 5, dayOfEra 8766, yearOfEra 24, dayOfYear 0 and
        // shiftedMonth 0, which give day 1, month 3 and year 2024.
        long yearOfEra = ((dayOfEra - (dayOfEra / 1460)) + (dayOfEra / 36524) - (dayOfEra / 146096)) / 365;
        long dayOfYear = dayOfEra - ((yearOfEra / 4) + (yearOfEra * 365) - (yearOfEra / 100));
        long shiftedMonth = ((5 * dayOfYear) + 2) / 153;
        long day = (dayOfYear - ((153 * shiftedMonth) + 2) / 5) + 1;
        long month = shiftedMonth < 10 ? shiftedMonth + 3 : shiftedMonth - 9;
        long year = (era * 400) + yearOfEra;
        // January and February belong to the previous March-based year, so one is added back to
        // the year.
        int yearCarry = month <= 2 ? 1 : 0;
        return String.format(Locale.US, "%04d-%02d-%02d", Arrays.copyOf(new Object[]{Long.valueOf(year + yearCarry), Long.valueOf(month), Long.valueOf(day)}, 3));
    }

    public static String shiftDate(int i, String date) {
        return formatFromEpochDay(toEpochDay(date) + i);
    }

    public static String formatMonthDay(String date) {
        List parts = StringUtils.split(date, new char[]{'-'}, 0, 6);
        int monthIndex = Integer.parseInt((String) parts.get(1)) - 1;
        String monthShort = StringUtils.truncate(3, (String) MONTH_NAMES.get(monthIndex));
        return EncoderBuilder.joinWith(Integer.parseInt((String) parts.get(2)), monthShort, " ");
    }

    /** A date with its weekday, e.g. "Sunday, November 29" (formatWeekdayDate). */
    public static String formatLong(String date) {
        return formatWeekdayDate(date);
    }

    /** A date as its day and short month name (formatMonthDay). */
    public static String formatShort(String date) {
        return formatMonthDay(date);
    }

    /** The date i days after date (shiftDate). */
    public static String addDays(int i, String date) {
        return shiftDate(i, date);
    }
}
