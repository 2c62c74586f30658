// protobuf's UnsafeUtil, which it keeps package-private: the object get and put that ListFieldUtil
// calls, over the Unsafe that UnsafeHolder finds.
package unnamed;

public final class UnsafeAccess {
    private UnsafeAccess() {
    }

    public static Object getObject(long offset, Object target) {
        return UnsafeHolder.unsafe.getObject(target, offset);
    }

    public static void putObject(Object target, long offset, Object value) {
        UnsafeHolder.unsafe.putObject(target, offset, value);
    }
}
