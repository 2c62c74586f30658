// Whether sun.misc.Unsafe and its array access are usable on this runtime (read by Utf8's static block).
package unnamed;

import java.security.AccessController;

public final class Utf8Platform {
    /**
     * findUnsafe turns any Throwable, including linkage errors, into null, so a failed lookup only
     * makes this false.
     */
    public static final boolean hasUnsafe = findUnsafe() != null;
    /**
     * hasUnsafe is initialized first, and && skips hasArrayMethods whenever it is false.
     */
    public static final boolean hasArrayAccess = hasUnsafe && hasArrayMethods();

    private static Object findUnsafe() {
        try {
            return AccessController.doPrivileged(new UnsafeFinder2());
        } catch (Throwable e) {
            return null;
        }
    }

    private static boolean hasArrayMethods() {
        try {
            // Only checks that both methods exist by name; neither is invoked.
            Class<?> unsafe = Class.forName("sun.misc.Unsafe");
            unsafe.getMethod("arrayBaseOffset", Class.class);
            unsafe.getMethod("arrayIndexScale", Class.class);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
