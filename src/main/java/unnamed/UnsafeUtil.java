// protobuf's UnsafeUtil, which it keeps package-private: its memory accessor (the bundled
// UnsafeMemoryAccessor over the Unsafe that UnsafeHolder finds) and the object write that
// RepeatedFieldSchema calls.
package unnamed;

public final class UnsafeUtil {
    public static final UnsafeWrapper unsafe = new UnsafeMemoryAccessor(UnsafeHolder.unsafe);

    private UnsafeUtil() {
    }

    public static void putObjectAt(Object target, long offset, Object value) {
        unsafe.unsafe.putObject(target, offset, value);
    }
}
