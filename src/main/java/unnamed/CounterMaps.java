/*
 * Arithmetic on String-keyed count maps. Each method builds and returns a new LinkedHashMap rather
 * than writing into either input.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class CounterMaps {
    /**
     * Returns counts minus baseline for each key of counts, clamped by MathUtil.coerceIn to
     * 0..70000. Keys found only in baseline are ignored, and a missing baseline key counts as 0.
     * Example: counts {steps=5, laps=90000} and baseline {steps=8} give steps 5-8=-3, clamped to
     * 0, and laps 90000, clamped to 70000.
     */
    public static LinkedHashMap subtractClamped(Map counts, Map baseline) {
        LinkedHashMap result;
        // With no baseline only clamping is needed, and this branch does not cast keys to String
        // as the other one does.
        if (baseline.isEmpty()) {
            result = new LinkedHashMap(MapCapacity.mapCapacity(counts.size()));
            for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                result.put(entry.getKey(), MathUtil.coerceIn(((Number) entry.getValue()).intValue(), 0, 70000));
            }
        } else {
            result = new LinkedHashMap(MapCapacity.mapCapacity(counts.size()));
            for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                Object key = entry.getKey();
                int intValue = ((Number) entry.getValue()).intValue();
                String name = (String) entry.getKey();
                Integer baselineCount = (Integer) baseline.get(name);
                result.put(key, MathUtil.coerceIn(intValue - (baselineCount != null ? baselineCount.intValue() : 0), 0, 70000));
            }
        }
        return result;
    }

    /**
     * Sums two count maps over the union of their keys, treating absent and negative counts as 0,
     * and keeps only keys whose sum is above 0. Example: {a=3, b=-2} and {b=1, c=0} give a=3,
     * b=0+1=1 and c=0, which is dropped, so the result is {a=3, b=1}.
     */
    public static LinkedHashMap mergeCounts(Map first, Map second) {
        Iterable keys = SetOps.plus(first.keySet(), (Iterable) second.keySet());
        int capacity = MapCapacity.mapCapacity(CollectionUtils.collectionSizeOrDefault(keys, 10));
        // Capacity is floored at 16, so small unions still get the default table size.
        LinkedHashMap sums = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            String name = (String) next;
            Integer firstCount = (Integer) first.get(name);
            int intValue = Math.max(firstCount != null ? firstCount.intValue() : 0, 0);
            Integer secondCount = (Integer) second.get(name);
            sums.put(next, Integer.valueOf(intValue + Math.max(secondCount != null ? secondCount.intValue() : 0, 0)));
        }
        LinkedHashMap positive = new LinkedHashMap();
        Iterator entries = sums.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            // Zero sums are dropped here; a sum past Integer.MAX_VALUE wraps negative and is
            // dropped too.
            if (((Number) entry.getValue()).intValue() > 0) {
                positive.put(entry.getKey(), entry.getValue());
            }
        }
        return positive;
    }
}
