package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/**
 * Scans Unsafe's declared fields as a privileged action, making each one accessible and reading it
 * with no instance. It returns the first value that is an Unsafe instance, or null when none is
 * found.
 */
public final class UnsafeFinder2 implements PrivilegedExceptionAction {
    public UnsafeFinder2() {
    }

    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws IllegalAccessException {
        Field[] declaredFields = Unsafe.class.getDeclaredFields();
        Object obj = null;
        for (Field field : declaredFields) {
            field.setAccessible(true);
            Object obj2 = field.get(null);
            if (Unsafe.class.isInstance(obj2)) {
                obj = Unsafe.class.cast(obj2);
                // Stops at the first match, so later fields are never read.
                break;
            }
        }
        return obj;
    }
}
