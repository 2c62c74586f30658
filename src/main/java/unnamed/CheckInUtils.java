/*
 * Check-in helpers. One turns an elapsed time into a short label and another labels the days
 * between two ISO-style dates. A third builds the ordered map of streak fields shared with a
 * partner, filtered by that partner link's share settings. A fixed list of four encouragement
 * phrases is also kept here.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public abstract class CheckInUtils {
    public static final List<String> faithEncouragements = ListUtils.listOf(new String[]{"Praying for you \ud83d\ude4f", "Proud of you. Keep going.", "I'm here if you want to talk.", "One day at a time. You've got this \ud83d\udcaa"});

    /**
     * A start after now is clamped to zero and reads "just now". Minutes are counted by integer
     * division. Under 60 only the minute count is returned, and under 1440 only the hour count.
     * From there on it returns days with "day" or "days". Examples: 90 minutes gives "1" and 3000
     * minutes gives "2 days".
     */
    public static final String formatTimeAgo(long startMillis, long nowMillis) {
        long minutes = MathUtils.coerceAtLeast(nowMillis - startMillis, 0L) / 60000L;
        if (minutes < 1) {
            return "just now";
        }
        if (minutes < 60) {
            return minutes + "";
        } else if (minutes < 1440) {
            return (minutes / 60) + "";
        } else {
            long days = minutes / 1440;
            return days + " " + (days == 1 ? "day" : "days") + "";
        }
    }

    /**
     * Both strings are parsed strictly as yyyy-MM-dd in the default zone, so a value such as month
     * 13 fails. Any parse failure makes the result null. Zero or negative days give "today", 1
     * gives "yesterday", and larger counts go through StringFormats.withSuffix.
     */
    public static String formatDaysBetween(String from, String to) {
        TimeZone zone = TimeZone.getDefault();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(zone);
        format.setLenient(false);
        Object parsedFrom;
        try {
            parsedFrom = format.parse(from);
        } catch (Throwable e) {
            // A thrown parse error is captured as a kotlin Failure and then read as a null date
            // below.
            parsedFrom = new Failure(e);
        }
        String label = null;
        Date fromDate = (Date) (parsedFrom instanceof Failure ? null : parsedFrom);
        // The second date is parsed only when the first one parsed.
        if (fromDate != null) {
            Object parsedTo;
            try {
                parsedTo = format.parse(to);
            } catch (Throwable e) {
                parsedTo = new Failure(e);
            }
            Date toDate = (Date) (parsedTo instanceof Failure ? null : parsedTo);
            if (toDate != null) {
                Calendar calendar = Calendar.getInstance(zone);
                calendar.setTime(toDate);
                long toMillis = calendar.getTimeInMillis();
                calendar.setTime(fromDate);
                // Milliseconds per day; rounding absorbs daylight-saving shifts.
                int days = (int) Math.round((toMillis - calendar.getTimeInMillis()) / 8.64E07);
                // Example: a 23-hour gap is 0.96 days and rounds to 1, giving "yesterday"; a
                // 72-hour gap gives 3 and the suffixed label.
                label = days <= 0 ? "today" : days == 1 ? "yesterday" : StringFormats.withSuffix(days, "");
            }
        }
        return label;
    }

    /**
     * The map always starts with displayName and updatedAt in that order. If no struggle matches
     * the link's key, only those two are returned. Otherwise streakStart is added when days are
     * shared, and lastCheckIn is added when check-ins are shared and at least one matches the
     * struggle.
     */
    public static final LinkedHashMap buildStreakParams(AppUiState state, PartnerLink settings, long updatedAt) {
        String name = StringExtensions.trim(settings.displayName).toString();
        // The name is trimmed first, so a whitespace-only name becomes "Your partner"; the result
        // is then cut to 40 characters.
        String displayName = StringExtensions.isBlank(name) ? "Your partner" : name;
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair("displayName", StringExtensions.take(40, displayName));
        pairs[1] = new Pair("updatedAt", Long.valueOf(updatedAt));
        // The capacity is sized for the first two entries, and later puts let the map grow.
        LinkedHashMap map = new LinkedHashMap(MapUtils.capacityFor(2));
        MapUtils.putPairs(map, pairs);
        FreedomEntry item = null;
        // With duplicate ids the first struggle in list order is used.
        Iterator iterator = ((Iterable) state.struggles).iterator();
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (Intrinsics.areEqual(((FreedomEntry) candidate).id, settings.struggleKey)) {
                item = (FreedomEntry) candidate;
                break;
            }
        }
        if (item == null) {
            return map;
        }
        if (settings.shareDays) {
            map.put("streakStart", item.start);
        }
        if (settings.shareCheckIns) {
            ArrayList matching = new ArrayList();
            for (Object entry : (Iterable) state.checkIns) {
                if (Intrinsics.areEqual(((CheckInEntry) entry).habitId, item.id)) {
                    matching.add(entry);
                }
            }
            // The latest date wins; ties keep the earlier entry.
            String latest = null;
            Iterator entries = matching.iterator();
            if (entries.hasNext()) {
                latest = ((CheckInEntry) entries.next()).date;
                while (entries.hasNext()) {
                    String date = ((CheckInEntry) entries.next()).date;
                    // Dates compare as strings, which follows date order only when all are
                    // year-first text of equal width.
                    if (latest.compareTo(date) < 0) {
                        latest = date;
                    }
                }
            }
            if (latest != null) {
                map.put("lastCheckIn", latest);
            }
        }
        return map;
    }
}
