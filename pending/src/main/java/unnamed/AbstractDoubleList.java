package unnamed;

import java.util.RandomAccess;

public abstract class AbstractDoubleList extends AbstractListBase implements RandomAccess, PrimitiveDoubleList {
    public abstract void addDouble(double value);

    public abstract void ensureCapacity(int minCapacity);
}
