package unnamed;

import com.sun.jna.internal.Cleaner;

/**
 * The fallback cleaner: JNA's own phantom-reference cleaner, for platforms without
 * java.lang.ref.Cleaner.
 */
public final class ReferenceFactory {
    public static final ReferenceFactory INSTANCE = new ReferenceFactory();

    private final Cleaner cleaner = Cleaner.getCleaner();

    private ReferenceFactory() {
    }

    /**
     * Runs cleanupTask once value becomes phantom reachable, or earlier through the returned
     * registration. Takes the action first, unlike java.lang.ref.Cleaner.
     */
    public Cleaner.Cleanable register(Runnable cleanupTask, Object value) {
        return cleaner.register(value, cleanupTask);
    }
}
