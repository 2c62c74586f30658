/*
 * Wraps an int that is read as an unsigned 32-bit value, with unsigned ordering and unsigned
 * decimal text.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedInt implements Comparable {
    public final int unsignedValue;

    public UnsignedInt(int i) {
        this.unsignedValue = i;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Example: -1 and 1 become 0x7FFFFFFF and 0x80000001, so -1 sorts after 1, as unsigned
        // 4294967295 should.
        int i = ((UnsignedInt) obj).unsignedValue;
        int i2 = this.unsignedValue;
        // Flipping the sign bit makes signed comparison order the values as unsigned.
        return Intrinsics.compare(i2 ^ 0x80000000, i ^ 0x80000000);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof UnsignedInt) && this.unsignedValue == ((UnsignedInt) obj).unsignedValue;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.unsignedValue);
    }

    @Override
    public final String toString() {
        // Masking with 0xFFFFFFFF as a long gives the unsigned value, so -1 prints as 4294967295.
        return String.valueOf(this.unsignedValue & 4294967295L);
    }
}
