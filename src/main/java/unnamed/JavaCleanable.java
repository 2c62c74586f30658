package unnamed;

import java.lang.ref.Cleaner;

/**
 * A registration with java.lang.ref.Cleaner (or Android's SystemCleaner, which is one).
 */
public final class JavaCleanable implements NativeHandleCleaner {
    public final Cleaner.Cleanable cleanable;

    /**
     * The kind only tells the registering sites apart; every kind cleans the same way.
     */
    public JavaCleanable(Cleaner.Cleanable cleanable, int kind) {
        this.cleanable = cleanable;
    }

    @Override
    public void clean() {
        cleanable.clean();
    }
}
