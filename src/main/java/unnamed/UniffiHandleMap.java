package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps the Kotlin/Java objects that native code refers to by handle. Handles come from a counter
 * that starts at 1 and steps by 2, so they are always odd and never collide with the even handles
 * that Rust gives its own objects.
 */
public final class UniffiHandleMap<T> {
    private final ConcurrentHashMap<Long, T> map = new ConcurrentHashMap<>();
    private final AtomicLong counter = new AtomicLong(1L);

    public final long insert(T obj) {
        long handle = counter.getAndAdd(2L);
        map.put(handle, obj);
        return handle;
    }

    /**
     * Gives a second handle to the same object; each handle is removed on its own.
     */
    public final long clone(long handle) {
        T obj = map.get(handle);
        if (obj == null) {
            throw sneakyThrow(new InternalException("UniffiHandleMap.clone: Invalid handle", 5));
        }
        return insert(obj);
    }

    public final T get(long handle) {
        T obj = map.get(handle);
        if (obj == null) {
            throw sneakyThrow(new InternalException("UniffiHandleMap.get: Invalid handle", 5));
        }
        return obj;
    }

    /**
     * An unknown or already removed handle throws, so a handle can be removed only once.
     */
    public final T remove(long handle) {
        T obj = map.remove(handle);
        if (obj == null) {
            throw sneakyThrow(new InternalException("UniffiHandleMap: Invalid handle", 5));
        }
        return obj;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
