/*
 * Adds up the numeric map values whose string keys fall in an inclusive lexicographic range; an
 * empty map gives 0.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class RangeSumCalculator {
    // Sums the values whose keys lie in [from, to], each clamped to 0..70000.
    public static long sumValuesInRange(String from, String to, LinkedHashMap values) {
        LinkedHashMap inRange = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
            String key = (String) entry.getKey();
            // With from "a" and to "c", keys "a" and "b" pass but "d" does not. A null key throws
            // NullPointerException, and from after to matches nothing.
            if (key.compareTo(from) >= 0 && key.compareTo(to) <= 0) {
                inRange.put(entry.getKey(), entry.getValue());
            }
        }
        long sum = 0;
        for (Number number : (Collection<Number>) inRange.values()) {
            // intValue truncates each Number before clamping, so 2.9 counts as 2.
            sum += (long) RangeUtils.coerceIn(number.intValue(), 0, 70000);
        }
        return sum;
    }
}
