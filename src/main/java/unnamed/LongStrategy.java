// protobuf's ListFieldSchema keeps its full-runtime kind (ListFieldSchemaFull) private:
// MemoryAccessor's longStrategy, for repeated fields held as plain lists.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LongStrategy extends MemoryAccessor {
    /**
     * The JDK's unmodifiable-list class, so isAssignableFrom can tell whether a field already
     * holds a read-only view.
     */
    private static final Class<?> unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

    /**
     * Freezes the field's list by wrapping it read-only, unless it already is one, so a second
     * call adds no extra wrapper.
     */
    @Override
    public final void putLong(Object msg, long offset) {
        List list = (List) UnsafeUtil.unsafe.getObjectAt(msg, offset);
        if (!unmodifiableListClass.isAssignableFrom(list.getClass())) {
            UnsafeUtil.putObjectAt(msg, offset, Collections.unmodifiableList(list));
        }
    }

    /**
     * Appends the source's list to the target's; when the target was empty the field takes the
     * source's list object itself, e.g. [] and [a, b] leave the target holding that same [a, b].
     */
    @Override
    public final void putObject(Object targetMsg, Object srcMsg, long offset) {
        List srcList = (List) UnsafeUtil.unsafe.getObjectAt(srcMsg, offset);
        List targetList = getList(targetMsg, offset);
        int targetSize = targetList.size();
        if (targetSize > 0 && srcList.size() > 0) {
            targetList.addAll(srcList);
        }
        UnsafeUtil.putObjectAt(targetMsg, offset, targetSize > 0 ? targetList : srcList);
    }

    /**
     * Swaps an empty or read-only list for an ArrayList copy with 10 spare slots, stored back in
     * the field.
     */
    @Override
    public final List getList(Object msg, long offset) {
        List list = (List) UnsafeUtil.unsafe.getObjectAt(msg, offset);
        if (list.isEmpty() || unmodifiableListClass.isAssignableFrom(list.getClass())) {
            List mutableCopy = new ArrayList(list.size() + 10);
            mutableCopy.addAll(list);
            UnsafeUtil.putObjectAt(msg, offset, mutableCopy);
            list = mutableCopy;
        }
        return list;
    }
}
