/*
 * Privileged action that finds the sun.misc.Unsafe singleton. It reflectively scans Unsafe's
 * declared fields and returns the first value that is an Unsafe instance.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeFinder implements PrivilegedExceptionAction {
    @Override
    public final Object run() throws IllegalAccessException {
        Unsafe unsafe = UnsafeHolder.unsafe;
        Class<Unsafe> unsafeClass = Unsafe.class;
        for (Field field : unsafeClass.getDeclaredFields()) {
            field.setAccessible(true);
            // get(null) reads only static fields, and an instance field reached here would throw.
            Object value = field.get(null);
            if (unsafeClass.isInstance(value)) {
                return unsafeClass.cast(value);
            }
        }
        // Reached only when no declared field holds an Unsafe.
        throw new NoSuchFieldError("the Unsafe");
    }
}
