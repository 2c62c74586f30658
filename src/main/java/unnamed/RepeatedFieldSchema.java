/*
 * Reads and writes Internal.ProtobufList fields of a message object at a raw offset through
 * UnsafeUtil. AbstractList2.isMutable serves as the frozen or writable flag. Lists are frozen in
 * place, merged by appending source items to the target, and copied to a writable list before
 * being handed out for change. Because freezing never copies, putObject and getList both copy a
 * frozen list before they write to it.
 */
package unnamed;

import com.google.protobuf.Internal;
import java.util.List;

public final class RepeatedFieldSchema extends MemoryAccessor {
    @Override 
    public final void putLong(Object msg, long offset) {
        AbstractList2 list = (AbstractList2) ((Internal.ProtobufList) UnsafeUtil.unsafe.getObjectAt(msg, offset));
        // Only clears the flag and makes no copy, so any later writer must copy first.
        if (list.isMutable) list.isMutable = false;
    }

    @Override 
    public final void putObject(Object targetMsg, Object srcMsg, long offset) {
        UnsafeWrapper uw = UnsafeUtil.unsafe;
        Internal.ProtobufList targetList = (Internal.ProtobufList) uw.getObjectAt(targetMsg, offset);
        Internal.ProtobufList srcList = (Internal.ProtobufList) uw.getObjectAt(srcMsg, offset);
        int targetSize = targetList.size();
        int srcSize = srcList.size();
        // Append the source items, copying the target first if it is frozen
        if (targetSize > 0 && srcSize > 0) {
            if (!((AbstractList2) targetList).isMutable) {
                // Example: a frozen target [a] and a source [b, c] give a writable copy with
                // capacity 3, which becomes [a, b, c].
                targetList = targetList.mutableCopyWithCapacity(targetSize + srcSize);
            }
            targetList.addAll(srcList);
        }
        // If the target was empty, the source list itself is stored, so both messages then share
        // one list object. Otherwise the target, possibly the copy made above, is written back.
        if (targetSize > 0) srcList = targetList;
        UnsafeUtil.putObjectAt(targetMsg, offset, srcList);
    }

    @Override
	public final List getList(Object msg, long offset) {
        Internal.ProtobufList list = (Internal.ProtobufList) UnsafeUtil.unsafe.getObjectAt(msg, offset);
        if (!((AbstractList2) list).isMutable) {
            int size = list.size();
            // Capacity is 10 for an empty list and double the size otherwise; for example, a
            // frozen list of 4 becomes a writable copy with room for 8. The copy is written back
            // so later calls reuse it.
            Internal.ProtobufList mutableCopy = list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
            UnsafeUtil.putObjectAt(msg, offset, mutableCopy);
            list = mutableCopy;
        }
        return list;
    }
}
