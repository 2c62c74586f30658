// protobuf's UnsafeUtil keeps these private: the byte order of the platform and the byte and
// boolean accesses that go through the aligned int holding the byte.
package unnamed;

import java.nio.ByteOrder;

public final class UnsafeBytes {
    /**
     * True when the platform stores an int's most significant byte at its lowest address, the
     * layout the BigEndian methods assume.
     */
    public static final boolean bigEndian = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    private UnsafeBytes() {
    }

    public static void putByteBigEndian(Object target, long offset, byte value) {
        // With big-endian order the lowest address holds the int's top byte, so the shift is (3 -
        // offset mod 4) * 8: offset 8 gives 24 and offset 11 gives 0.
        putByteAtShift(target, offset, ((~(int) offset) & 3) << 3, value);
    }

    public static void putByteLittleEndian(Object target, long offset, byte value) {
        // With little-endian order the shift is (offset mod 4) * 8, so offset 9 gives 8, the int's
        // bits 8 to 15.
        putByteAtShift(target, offset, (((int) offset) & 3) << 3, value);
    }

    public static boolean getBooleanBigEndian(Object target, long offset) {
        // Any nonzero byte reads as true.
        return getByteAtShift(target, offset, ((~(int) offset) & 3) << 3) != 0;
    }

    public static boolean getBooleanLittleEndian(Object target, long offset) {
        return getByteAtShift(target, offset, (((int) offset) & 3) << 3) != 0;
    }

    private static void putByteAtShift(Object target, long offset, int shift, byte value) {
        // Rewrites the whole aligned int, changing only the chosen byte's 8 bits; masking the
        // value with 0xFF keeps a negative byte's sign bits out of the other three bytes.
        long intOffset = offset & ~3L;
        int intValue = UnsafeHolder.unsafe.getInt(target, intOffset);
        int mask = 0xFF << shift;
        UnsafeHolder.unsafe.putInt(target, intOffset, (intValue & ~mask) | ((value & 0xFF) << shift));
    }

    private static byte getByteAtShift(Object target, long offset, int shift) {
        // The unsigned shift followed by the 0xFF mask leaves just the chosen byte.
        return (byte) ((UnsafeHolder.unsafe.getInt(target, offset & ~3L) >>> shift) & 0xFF);
    }
}
