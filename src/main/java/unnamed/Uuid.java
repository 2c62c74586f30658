/*
 * 128-bit identifier kept as two longs. It is ordered as one unsigned 128-bit number, hashed by
 * XOR of its halves and printed in the dashed 36-character layout.
 */
package unnamed;

import java.io.Serializable;
import kotlin.text.Charsets;

public final class Uuid implements Comparable, Serializable {
    public static final Uuid NIL = new Uuid(0L, 0L);
    public final long mostSignificantBits;
    public final long leastSignificantBits;

    public Uuid(long mostSignificantBits, long leastSignificantBits) {
        this.mostSignificantBits = mostSignificantBits;
        this.leastSignificantBits = leastSignificantBits;
    }

    /** Compares both halves as unsigned values by flipping their sign bits. */
    @Override
    public final int compareTo(Object obj) {
        // Comparing with anything other than a Uuid throws ClassCastException.
        Uuid other = (Uuid) obj;
        long otherMost = other.mostSignificantBits;
        long most = this.mostSignificantBits;
        // The high halves decide unless they are equal. After the sign flip, -1 (all bits set)
        // becomes Long.MAX_VALUE and sorts above 0, which becomes Long.MIN_VALUE.
        return most != otherMost ? Long.compare(most ^ 0x8000000000000000L, otherMost ^ 0x8000000000000000L)
                : Long.compare(this.leastSignificantBits ^ 0x8000000000000000L, other.leastSignificantBits ^ 0x8000000000000000L);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Uuid)) {
            return false;
        }
        Uuid other = (Uuid) obj;
        return this.mostSignificantBits == other.mostSignificantBits
                && this.leastSignificantBits == other.leastSignificantBits;
    }

    @Override
    public final int hashCode() {
        // Equal halves cancel, so any Uuid whose two halves are the same hashes to 0. This stays
        // consistent with equals.
        return Long.hashCode(this.mostSignificantBits ^ this.leastSignificantBits);
    }

    /** Formats as 8-4-4-4-12 hex digits separated by dashes. */
    @Override
    public final String toString() {
        byte[] arr = new byte[36];
        // Each byte range yields two characters per byte. High bytes 0–4, 4–6 and 6–8 fill
        // positions 0–7, 9–12 and 14–17; low bytes 0–2 and 2–8 fill 19–22 and 24–35.
        ByteEncodingKt.writeLongAsChars(this.mostSignificantBits, arr, 0, 0, 4);
        arr[8] = '-';
        ByteEncodingKt.writeLongAsChars(this.mostSignificantBits, arr, 9, 4, 6);
        arr[13] = '-';
        ByteEncodingKt.writeLongAsChars(this.mostSignificantBits, arr, 14, 6, 8);
        arr[18] = '-';
        ByteEncodingKt.writeLongAsChars(this.leastSignificantBits, arr, 19, 0, 2);
        arr[23] = '-';
        ByteEncodingKt.writeLongAsChars(this.leastSignificantBits, arr, 24, 2, 8);
        return new String(arr, Charsets.UTF_8);
    }
}
