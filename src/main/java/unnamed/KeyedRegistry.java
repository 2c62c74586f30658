/*
 * Checks that no entry is stored for a message and index pair, and throws ClassCastException when
 * one is found.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class KeyedRegistry {
    public static final KeyedRegistry INSTANCE = new KeyedRegistry();
    /**
     * Set to Collections.emptyMap, so as initialised every lookup returns null and assertAbsent
     * returns normally.
     */
    public final Map entries = Collections.emptyMap();

    public final void assertAbsent(com.google.protobuf.MessageLite item, int index) {
        IdentityIndexKey key = new IdentityIndexKey(item, index);
        if (this.entries.get(key) != null) {
            throw new ClassCastException();
        }
    }
}
