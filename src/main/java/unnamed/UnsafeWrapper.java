// protobuf's UnsafeUtil.MemoryAccessor, which it keeps package-private: the accessor base that
// UnsafeMemoryAccessor extends, with the object read that RepeatedFieldSchema calls.
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeWrapper {
    public final Unsafe unsafe;

    public UnsafeWrapper(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public final Object getObjectAt(Object target, long offset) {
        return this.unsafe.getObject(target, offset);
    }

    public abstract boolean getBoolean(Object target, long offset);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract float getFloat(Object target, long offset);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract double getDouble(Object target, long offset);

    public abstract void putDouble(Object target, long offset, double value);
}
