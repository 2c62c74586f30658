// For the bundled copy of Guava's CompactHashMap entry set (MapView): the served guava 31.1-android keeps
// CompactHashing package-private. Works on MultiValueMap's table and links.
package unnamed;

import java.util.Objects;

public final class HashTableOps {
    private HashTableOps() {
    }

    /** Unlinks from its bucket the entry holding both key and value and returns its index, or -1 when none does. */
    public static int removeEntry(Object key, Object value, int mask, Object table, Object[] keys, int[] next, Object[] values) {
        int[] heads = (int[]) table;
        int bucket = MultiValueMap.hash(key) & mask;
        int previous = -1;
        for (int link = heads[bucket]; link != 0; link = next[link - 1]) {
            int index = link - 1;
            if (Objects.equals(keys[index], key) && Objects.equals(values[index], value)) {
                if (previous == -1) {
                    heads[bucket] = next[index];
                } else {
                    next[previous] = next[index];
                }
                return index;
            }
            previous = index;
        }
        return -1;
    }
}
