/*
 * Closes a resource at the end of a use block without hiding the exception that ended it.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableUtils {
    public static final void closeWithSuppressed(Closeable resource, Throwable origin) {
        try {
            if (resource == null) {
                return;
            }
            // With no origin, a close failure propagates. Otherwise it is attached to origin as a
            // suppressed exception, so origin stays the primary error.
            if (origin == null) {
                resource.close();
            } else {
                try {
                    resource.close();
                } catch (Throwable suppressed) {
                    kotlin.ExceptionsKt.addSuppressed(origin, suppressed);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked, and callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
