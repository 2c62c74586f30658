package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Flogger's Tags.LightweightTagMap, private to the library: the sorted key/value pairs grouped into
 * one value set per key. The Tags copy (WrappedList) builds it from a list.
 */
public final class ItemSequence extends AbstractMap<String, Set<Object>> {
    private final Set<Map.Entry<String, Set<Object>>> entrySet;

    public ItemSequence(List<? extends Map.Entry<String, ?>> pairs) {
        Map<String, Set<Object>> map = new LinkedHashMap<>();
        for (Map.Entry<String, ?> pair : pairs) {
            Set<Object> values = map.get(pair.getKey());
            if (values == null) {
                values = new LinkedHashSet<>();
                map.put(pair.getKey(), values);
            }
            if (pair.getValue() != null) {
                values.add(pair.getValue());
            }
        }
        this.entrySet = Collections.unmodifiableMap(map).entrySet();
    }

    @Override
    public Set<Map.Entry<String, Set<Object>>> entrySet() {
        return this.entrySet;
    }
}
