package unnamed;

import java.util.RandomAccess;

public abstract class BooleanList extends A0 implements RandomAccess, WY0 {
   public abstract void addBoolean(boolean value);

   public abstract void ensureCapacity(int capacity);
}
