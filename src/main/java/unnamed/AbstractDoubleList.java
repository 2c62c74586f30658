/*
 * Base for a random-access list of boxed doubles that also meets protobuf's DoubleList contract,
 * leaving primitive appends and capacity growth to subclasses.
 */
package unnamed;

import com.google.protobuf.Internal;
import java.util.RandomAccess;

public abstract class AbstractDoubleList extends AbstractList2<Double> implements RandomAccess, Internal.DoubleList {
    public abstract void addDouble(double value);

    public abstract void ensureCapacity(int minCapacity);
}
