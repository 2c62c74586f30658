/*
 * Implements the accessor over the wrapped Unsafe. Doubles and floats are stored as their raw long
 * and int bit patterns. Byte and boolean writes go through UnsafeBytes helpers chosen by its
 * bigEndian flag.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeWrapper {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final double getDouble(Object obj, long j) {
        // Reinterprets 8 raw bytes as a double. putDouble writes through doubleToLongBits, which
        // folds every NaN into one canonical NaN, so NaN payloads do not survive a round trip.
        return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
    }

    @Override
    public final float getFloat(Object obj, long j) {
        return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        // Picks the big- or little-endian byte helper from UnsafeBytes.bigEndian and stores true
        // as 1 and false as 0.
        if (UnsafeBytes.bigEndian) {
            UnsafeBytes.putByteBigEndian(obj, j, z ? (byte) 1 : (byte) 0);
        } else {
            UnsafeBytes.putByteLittleEndian(obj, j, z ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        if (UnsafeBytes.bigEndian) {
            UnsafeBytes.putByteBigEndian(obj, j, b);
        } else {
            UnsafeBytes.putByteLittleEndian(obj, j, b);
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
    }

    @Override
    public final boolean getBoolean(Object obj, long j) {
        // Uses the same byte-order flag as the writers, so a boolean reads back at the position
        // where putBoolean stored it.
        return UnsafeBytes.bigEndian ? UnsafeBytes.getBooleanBigEndian(obj, j) : UnsafeBytes.getBooleanLittleEndian(obj, j);
    }
}
