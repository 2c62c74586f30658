/*
 * Abstract accessor that declares long writes, object writes and list reads on an owner object,
 * and shares two strategy instances that are created once when the class loads.
 */
package unnamed;

import java.util.List;

public abstract class MemoryAccessor {

    public static final LongStrategy longStrategy = new LongStrategy();

    public static final RepeatedFieldSchema listStrategy = new RepeatedFieldSchema();

    public abstract void putLong(Object owner, long values);

    public abstract void putObject(Object owner, Object values, long dataLength);

    public abstract List getList(Object target, long offset);
}
