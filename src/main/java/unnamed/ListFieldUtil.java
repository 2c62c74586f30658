/*
 * Helpers for a repeated field stored at a raw offset in a message, read and written through
 * UnsafeAccess.
 */
package unnamed;

import com.google.protobuf.Internal;

public abstract class ListFieldUtil {
    /**
     * Replaces an immutable list with a mutable copy stored back at the offset, so later calls
     * reuse it; capacity is 10 when empty, else double the size (6 gives 12).
     */
    public static Internal.ProtobufList ensureMutableList(long offset, Object message) {
        Internal.ProtobufList list = (Internal.ProtobufList)UnsafeAccess.getObject(offset, message);
        if (!((AbstractList2)list).isMutable) {
            int size = list.size();
            int capacity = size == 0 ? 10 : size << 1;
            Internal.ProtobufList listFactory = (Internal.ProtobufList)list;
            list = listFactory.mutableCopyWithCapacity(capacity);
            UnsafeAccess.putObject(message, offset, list);
        }
        return list;
    }

    /**
     * Freezes the stored list in place by clearing its flag.
     */
    public static void makeImmutable(long offset, Object message) {
        AbstractList2 list = (AbstractList2)((Internal.ProtobufList)UnsafeAccess.getObject(offset, message));
        if (list.isMutable) {
            list.isMutable = false;
        }
    }
}
