/*
 * Maps a hyphen-separated date string to a season year. It returns null when the date lies outside
 * the window from late December through January.
 */
package unnamed;

import java.util.ArrayList;

public abstract class DateStringParser {
    // Parses "year-month-day"; late December keeps its year, January maps to the previous year.
    public static Integer parseDayEdge(String dateString) {
        // Every part must parse as an int or a NumberFormatException is thrown. At least three
        // parts are needed so that get(2) succeeds.
        Iterable parts = (Iterable) StringUtils.split(dateString, new String[] { "-" }, 0, 6);
        ArrayList parsedParts = new ArrayList(ListUtils.sizeOrDefault(parts, 10));
        for (String p : (Iterable<String>) parts) {
            parsedParts.add(Integer.parseInt(p));
        }
        int year = ((Number) parsedParts.get(0)).intValue();
        int month = ((Number) parsedParts.get(1)).intValue();
        int day = ((Number) parsedParts.get(2)).intValue();
        // Examples: 2023-12-20 gives 2023 and 2024-1-5 gives 2023, while 2023-12-10 and 2023-06-01
        // give null.
        if (month == 12 && day >= 15) {
            return year;
        }
        if (month == 1) {
            return year - 1;
        }
        return null;
    }
}
