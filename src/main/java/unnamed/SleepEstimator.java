// The phone sleep tracker's nights: read from the "nights" preference, merged, and estimated from the sleep readings.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SleepEstimator {
    private SleepEstimator() {
    }

    /**
     * The nights stored as PhoneSleepTracker writes them: "startMs,endMs,source" joined with ';'.
     * Malformed entries are skipped; no text gives no nights.
     */
    public static List<Night> parseNights(String text) {
        ArrayList<Night> nights = new ArrayList<>();
        if (text == null) {
            return nights;
        }
        for (String entry : text.split(";")) {
            String[] parts = entry.split(",", 3);
            if (parts.length < 3) {
                continue;
            }
            try {
                nights.add(new Night(Long.parseLong(parts[0]), parts[2], Long.parseLong(parts[1])));
            } catch (NumberFormatException e) {
                // skipped
            }
        }
        return nights;
    }

    /**
     * The nights with night added: a stored night overlapping it is replaced by it, as the later
     * report of the same sleep. The result is ordered by start.
     */
    public static List<Night> mergeNight(List<Night> nights, Night night) {
        ArrayList<Night> merged = new ArrayList<>();
        for (Night other : nights) {
            if (other.endMs <= night.startMs || other.startMs >= night.endMs) {
                merged.add(other);
            }
        }
        merged.add(night);
        Collections.sort(merged, Comparator.comparingLong(n -> n.startMs));
        return merged;
    }

    /**
     * The longest run of consecutive readings that rate sleep as more likely than not (confidence
     * above 50), as a night from its first to its last reading; null when no run spans any time.
     */
    public static Night detectNight(List<SleepActivityEvent> readings) {
        ArrayList<SleepActivityEvent> sorted = new ArrayList<>(readings);
        Collections.sort(sorted, Comparator.comparingLong(r -> r.timestamp));
        long bestStart = 0L;
        long bestEnd = 0L;
        long runStart = -1L;
        for (SleepActivityEvent reading : sorted) {
            if (reading.confidence > 50) {
                if (runStart < 0L) {
                    runStart = reading.timestamp;
                }
                if (reading.timestamp - runStart > bestEnd - bestStart) {
                    bestStart = runStart;
                    bestEnd = reading.timestamp;
                }
            } else {
                runStart = -1L;
            }
        }
        return bestEnd > bestStart ? new Night(bestStart, "estimate", bestEnd) : null;
    }
}
