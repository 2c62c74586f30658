/*
 * Builds an ElementWriter whose two maps sort a set of KeyToken keys by their repeating flag. Each
 * key ends up in exactly one map, paired with a shared marker.
 */
package unnamed;

import com.google.common.flogger.util.Checks;
import java.util.HashMap;
import java.util.Set;

public abstract class KeySets {

    /**
     * Shared marker instance, built with the argument 1.
     */
    public static final FalseMarker falseValue = new FalseMarker(1);

    /**
     * Shared marker instance, also built with 1, and installed as the writer's fallback.
     */
    public static final TrueMarker trueValue = new TrueMarker(1);

    public static ElementWriter buildMap(Set set) {
        ElementWriter writer = new ElementWriter();
        // Set before any key is added, so the writer has a fallback even for an empty set.
        writer.fallbackIterWriter = KeySets.trueValue;
        for (KeyToken key : (Set<KeyToken>) set) {
            // A null element stops the build with an exception, and keys already added stay in the
            // discarded writer.
            Checks.checkNotNull(key, "key");
            HashMap iterWriters = writer.iterWriters;
            HashMap valueWriters = writer.valueWriters;
            // A repeating key goes to iterWriters with TRUE_MARKER, and any other key goes to
            // valueWriters with FALSE_MARKER.
            if (key.repeating) {
                TrueMarker emptyIterWriter = ElementWriter.TRUE_MARKER;
                if (!key.repeating) {
                    throw new IllegalArgumentException("key must be repeating");
                }
                // Removing the key from the opposite map first keeps it from sitting in both maps.
                valueWriters.remove(key);
                iterWriters.put(key, emptyIterWriter);
            }
            else {
                FalseMarker emptyValueWriter = ElementWriter.FALSE_MARKER;
                iterWriters.remove(key);
                valueWriters.put(key, emptyValueWriter);
            }
        }
        return writer;
    }
}
