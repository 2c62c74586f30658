// For the bundled copy of UnsafeFinder: the served AbstractFuture keeps its Unsafe helper private.
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;
import sun.misc.Unsafe;

public abstract class UnsafeHolder {
    public static final Unsafe unsafe;

    static {
        Unsafe found;
        try {
            found = Unsafe.getUnsafe();
        } catch (SecurityException tryReflectionInstead) {
            try {
                found = (Unsafe) AccessController.doPrivileged(new UnsafeFinder());
            } catch (PrivilegedActionException e) {
                throw new RuntimeException("Could not initialize intrinsics", e.getCause());
            }
        }
        unsafe = found;
    }
}
