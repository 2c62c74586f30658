package unnamed;

import java.util.List;

public final class RepeatedFieldSchema extends MemoryAccessor {
    @Override 
    public final void putLong(Object msg, long offset) {
        MutableFlagList list = (MutableFlagList) ((GrowableList) UnsafeUtil.unsafe.getObjectAt(msg, offset));
        if (list.mutable) list.mutable = false;
    }

    @Override 
    public final void putObject(Object targetMsg, Object srcMsg, long offset) {
        UnsafeWrapper uw = UnsafeUtil.unsafe;
        GrowableList targetList = (GrowableList) uw.getObjectAt(targetMsg, offset);
        GrowableList srcList = (GrowableList) uw.getObjectAt(srcMsg, offset);
        int targetSize = targetList.size();
        int srcSize = srcList.size();
        // Append the source items, copying the target first if it is frozen
        if (targetSize > 0 && srcSize > 0) {
            if (!((MutableFlagList) targetList).mutable) {
                targetList = targetList.mutableCopyWithCapacity(targetSize + srcSize);
            }
            targetList.addAll(srcList);
        }
        if (targetSize > 0) srcList = targetList;
        UnsafeUtil.putObjectAt(targetMsg, offset, srcList);
    }

    @Override
	public final List getList(Object msg, long offset) {
        GrowableList list = (GrowableList) UnsafeUtil.unsafe.getObjectAt(msg, offset);
        if (!((MutableFlagList) list).mutable) {
            int size = list.size();
            GrowableList mutableCopy = list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
            UnsafeUtil.putObjectAt(msg, offset, mutableCopy);
            list = mutableCopy;
        }
        return list;
    }
}
