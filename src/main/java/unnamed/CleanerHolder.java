/*
 * Wraps one of two cleaner back ends, chosen by kind, and registers cleanup actions on it.
 */
package unnamed;

import android.system.SystemCleaner;

import java.lang.ref.Cleaner;

public final class CleanerHolder {
    public final int kind;
    public final Object cleaner;

    public CleanerHolder(int kind) {
        this.kind = kind;
        // Kind 1 uses the ReferenceFactory singleton; any other kind, 0 included, uses the
        // platform SystemCleaner.
        switch (kind) {
            case 1:
                this.cleaner = ReferenceFactory.INSTANCE;
                return;
            default:
                this.cleaner = SystemCleaner.cleaner();
                return;
        }
    }

    public final NativeHandleCleaner register(Runnable cleanupFunction, Object obj) {
        switch (this.kind) {
            case 0:
                // The platform Cleaner runs cleanupFunction once obj becomes phantom reachable;
                // the other branch passes the two arguments in the reverse order.
                return new JavaCleanable(((Cleaner) this.cleaner).register(obj, cleanupFunction), 4);
            default:
                return new FallbackCleanable(((ReferenceFactory) this.cleaner).register(cleanupFunction, obj), 25);
        }
    }
}
