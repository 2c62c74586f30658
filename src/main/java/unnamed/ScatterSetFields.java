// Reads androidx.collection's ScatterSet fields, which are @PublishedApi internal: public in bytecode, hidden from Kotlin callers.
package unnamed;

import androidx.collection.ScatterSet;

/** ScatterSet's metadata and elements arrays, for the Kotlin walks over its slots. */
public final class ScatterSetFields {
    public static long[] metadata(ScatterSet<?> set) {
        return set.metadata;
    }

    public static Object[] elements(ScatterSet<?> set) {
        return set.elements;
    }
}
