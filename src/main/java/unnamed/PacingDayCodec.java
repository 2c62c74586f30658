/*
 * Converts the pacing log between its stored text and DayRecord objects. decode splits the text on
 * '|' and each entry on '~', and encode writes the same four parts back in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The pacing log (PACING_DAYS) as text: "date~pain~fatigue~rest|...", rest 1 or 0. Entries without
 * four parts or with a blank date are skipped, and a non-numeric level reads as 0.
 */
public final class PacingDayCodec {

    private PacingDayCodec() {
    }

    public static List<DayRecord> decode(String raw) {
        List<DayRecord> days = new ArrayList<>();
        // A null log reads as empty text.
        for (String entry : StringUtils.split(raw == null ? "" : raw, new String[]{"|"}, 0, 6)) {
            List<String> parts = StringUtils.split(entry, new String[]{"~"}, 0, 6);
            if (parts.size() == 4 && !StringUtils.isBlank(parts.get(0))) {
                Integer pain = NumberParser.toIntOrNull(parts.get(1));
                Integer fatigue = NumberParser.toIntOrNull(parts.get(2));
                // Example: "d~3~x~1" gives date "d", pain 3, fatigue 0 and a rest day. Only the
                // exact text "1" counts as rest.
                days.add(new DayRecord(pain != null ? pain : 0, fatigue != null ? fatigue : 0, parts.get(0), "1".equals(parts.get(3))));
            }
        }
        return days;
    }

    public static String encode(List<DayRecord> days) {
        StringBuilder text = new StringBuilder();
        for (DayRecord day : days) {
            // The separator goes before every entry but the first, so an empty list encodes as "".
            if (text.length() > 0) {
                text.append('|');
            }
            text.append(day.date).append('~').append(day.painLevel).append('~').append(day.fatigueLevel).append('~').append(day.restDay ? 1 : 0);
        }
        return text.toString();
    }
}
