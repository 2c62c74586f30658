package unnamed;

import com.sun.jna.internal.Cleaner;

/**
 * A registration with JNA's cleaner, used where java.lang.ref.Cleaner is not available.
 */
public final class FallbackCleanable implements NativeHandleCleaner {
    public final Cleaner.Cleanable cleanable;

    /**
     * The kind only tells the registering sites apart; every kind cleans the same way.
     */
    public FallbackCleanable(Cleaner.Cleanable cleanable, int kind) {
        this.cleanable = cleanable;
    }

    @Override
    public void clean() {
        cleanable.clean();
    }
}
