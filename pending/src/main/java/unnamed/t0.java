/*
 * Base type whose subclasses implement b, which returns an int from a MessageSchema3, and c, which
 * writes to a CodedOutputStream. The static helper a copies a list into another while rejecting
 * null elements.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public abstract class t0 {
    // Memoized hash code.
    protected int memoizedHashCode;

    // Appends all elements; on a null element the appended ones are removed again and an exception is thrown.
    public static void a(ArrayList arrayList, List list) {
        Charset charset = aq0.a;
        // A TrustedList source is added in one step, without checking its elements for null.
        if (arrayList instanceof TrustedList) {
            list.addAll(arrayList);
            return;
        }
        if (list instanceof ArrayList) {
            ArrayList arrayList2 = (ArrayList) list;
            arrayList2.ensureCapacity(arrayList.size() + list.size());
        }
        // Remembers the starting size, so the error index counts only elements appended by this
        // call and the rollback removes only those. For example, a list of 5 whose third new
        // element is null reports index 2 and shrinks back to 5.
        int size = list.size();
        for (Object obj : arrayList) {
            if (obj == null) {
                StringBuilder sb = new StringBuilder("Element at index ");
                sb.append(list.size() - size);
                sb.append(" is null.");
                String obj2 = sb.toString();
                // Removes from the end down to the starting size, so the indices of earlier
                // elements never shift.
                for (int size2 = list.size() - 1; size2 >= size; size2--) {
                    list.remove(size2);
                }
                throw new NullPointerException(obj2);
            }
            list.add(obj);
        }
    }

    public abstract int b(MessageSchema3 messageSchema3);

    public abstract void c(com.google.protobuf.CodedOutputStream output) throws java.io.IOException;
}
