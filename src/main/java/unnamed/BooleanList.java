/*
 * A random-access list of Boolean values that also serves as protobuf's Internal.BooleanList,
 * adding primitive appends and a capacity hint that subclasses must supply.
 */
package unnamed;

import com.google.protobuf.Internal;
import java.util.RandomAccess;

public abstract class BooleanList extends AbstractList2<Boolean> implements RandomAccess, Internal.BooleanList {
   public abstract void addBoolean(boolean value);

   public abstract void ensureCapacity(int capacity);
}
