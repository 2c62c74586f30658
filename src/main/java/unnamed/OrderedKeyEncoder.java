/*
 * Appends values to a `KeyBuilder`'s byte sink so that comparing the written bytes orders keys by
 * value. A `sortOrder` of 0 writes the bytes as they are, and any other value writes their bitwise
 * complement so the order reverses. Each string ends with raw bytes 0 and 1, and `putTerminator`
 * writes two raw 0xFF bytes, inverted in the descending case.
 */
package unnamed;

import com.google.common.math.IntMath;
import java.math.RoundingMode;
import unnamed.KeyBuilder.ByteSink;

public final class OrderedKeyEncoder {
    /**
     * Shared builder whose `buffer` receives every byte written by the four put methods.
     */
    public final KeyBuilder target;

    /**
     * `i` selects the byte order: 0 means ascending, and any other value means descending.
     */
    public OrderedKeyEncoder(KeyBuilder keyBuilder, int i) {
        this.sortOrder = i;
        this.target = keyBuilder;
    }

    public final int sortOrder;

    /**
     * Writes one length byte followed by the transformed bits in big-endian order, with leading
     * zero bytes dropped. For example, 0.0 has bits 0, which become `0x8000000000000000`; that
     * needs 64 bits, so 8 bytes: a length byte of 8, then 0x80 and seven zeros.
     */
    public final void putDouble(double d) {
        switch (this.sortOrder) {
            case 0:
                ByteSink sink = this.target.buffer;
                long doubleToLongBits = Double.doubleToLongBits(d);
                boolean z = doubleToLongBits < 0;
                // Flips the sign bit (all bits for negatives) so the bytes sort in numeric order
                long j = doubleToLongBits ^ (z ? -1L : Long.MIN_VALUE);
                // Significant bit count of `j`, from 0 to 64; a value of 0 gives a length of 0 and
                // writes no payload bytes.
                int i = 64 - Long.numberOfLeadingZeros(j);
                // Rounds the bit count up to whole bytes; for example, 57 bits need 8 bytes.
                int a = IntMath.divide(i, 8, RoundingMode.UP);
                // The extra byte is room for the length prefix.
                sink.ensureCapacity(a + 1);
                byte[] bArr = sink.bytes;
                int position = sink.position;
                sink.position = position + 1;
                bArr[position] = (byte) a;
                // Fills the payload from its last byte backward, so the low byte of `j` lands last
                // and the result is big-endian.
                int i2 = (sink.position + a) - 1;
                while (i2 >= sink.position) {
                    bArr[i2] = (byte) (255 & j);
                    j >>>= 8;
                    i2--;
                }
                // Advanced only after the loop, because the loop uses the current position as its
                // lower bound.
                sink.position += a;
                return;
            default:
                ByteSink sink2 = this.target.buffer;
                long doubleToLongBits2 = Double.doubleToLongBits(d);
                boolean z2 = doubleToLongBits2 < 0;
                long j2 = doubleToLongBits2 ^ (z2 ? -1L : Long.MIN_VALUE);
                int i3 = 64 - Long.numberOfLeadingZeros(j2);
                int a2 = IntMath.divide(i3, 8, RoundingMode.UP);
                sink2.ensureCapacity(a2 + 1);
                byte[] bArr2 = sink2.bytes;
                int position2 = sink2.position;
                sink2.position = position2 + 1;
                // Descending order complements the length byte as well as the payload, so longer
                // values sort first.
                bArr2[position2] = (byte) (~a2);
                int i4 = (sink2.position + a2) - 1;
                while (i4 >= sink2.position) {
                    bArr2[i4] = (byte) (~(255 & j2));
                    j2 >>>= 8;
                    i4--;
                }
                sink2.position += a2;
                return;
        }
    }

    /**
     * A fixed-width `writeLong`, complemented for descending order.
     */
    public final void putLong(long j) {
        switch (this.sortOrder) {
            case 0:
                this.target.buffer.writeLong(j);
                return;
            default:
                this.target.buffer.writeLong(~j);
                return;
        }
    }

    /**
     * Encodes the string as UTF-8 by hand, passing each byte through `writeEscaped`, then ends it
     * with raw bytes 0 and 1.
     */
    public final void putString(String str) {
        switch (this.sortOrder) {
            case 0:
                ByteSink sink = this.target.buffer;
                int length = str.length();
                int i = 0;
                while (i < length) {
                    char charAt = str.charAt(i);
                    if (charAt < 128) {
                        sink.writeEscaped((byte) charAt);
                    } else if (charAt < 2048) {
                        // The byte cast keeps only the low eight bits of the OR, which gives the
                        // two-byte lead pattern. For example, 'é' (U+00E9) becomes 0xC3 0xA9.
                        sink.writeEscaped((byte) ((charAt >>> 6) | 960));
                        sink.writeEscaped((byte) ((charAt & '?') | 128));
                    } else if (charAt < 55296 || 57343 < charAt) {
                        sink.writeEscaped((byte) ((charAt >>> '\f') | 480));
                        sink.writeEscaped((byte) (((charAt >>> 6) & 63) | 128));
                        sink.writeEscaped((byte) ((charAt & '?') | 128));
                    } else {
                        // `Character.codePointAt` combines a surrogate pair into one code point,
                        // and the extra increment skips the low surrogate, so the pair becomes one
                        // four-byte sequence.
                        int codePointAt = Character.codePointAt(str, i);
                        i++;
                        sink.writeEscaped((byte) ((codePointAt >>> 18) | 240));
                        sink.writeEscaped((byte) (((codePointAt >>> 12) & 63) | 128));
                        sink.writeEscaped((byte) (((codePointAt >>> 6) & 63) | 128));
                        sink.writeEscaped((byte) ((codePointAt & 63) | 128));
                    }
                    i++;
                }
                // The end marker is written raw, not through `writeEscaped` like the content
                // bytes.
                sink.writeRaw((byte) 0);
                sink.writeRaw((byte) 1);
                return;
            default:
                ByteSink sink2 = this.target.buffer;
                int length2 = str.length();
                int i2 = 0;
                while (i2 < length2) {
                    char charAt2 = str.charAt(i2);
                    if (charAt2 < 128) {
                        sink2.writeEscapedInverted((byte) charAt2);
                    } else if (charAt2 < 2048) {
                        sink2.writeEscapedInverted((byte) ((charAt2 >>> 6) | 960));
                        sink2.writeEscapedInverted((byte) ((charAt2 & '?') | 128));
                    } else if (charAt2 < 55296 || 57343 < charAt2) {
                        sink2.writeEscapedInverted((byte) ((charAt2 >>> '\f') | 480));
                        sink2.writeEscapedInverted((byte) (((charAt2 >>> 6) & 63) | 128));
                        sink2.writeEscapedInverted((byte) ((charAt2 & '?') | 128));
                    } else {
                        int codePointAt2 = Character.codePointAt(str, i2);
                        i2++;
                        sink2.writeEscapedInverted((byte) ((codePointAt2 >>> 18) | 240));
                        sink2.writeEscapedInverted((byte) (((codePointAt2 >>> 12) & 63) | 128));
                        sink2.writeEscapedInverted((byte) (((codePointAt2 >>> 6) & 63) | 128));
                        sink2.writeEscapedInverted((byte) ((codePointAt2 & 63) | 128));
                    }
                    i2++;
                }
                sink2.writeRawInverted((byte) 0);
                sink2.writeRawInverted((byte) 1);
                return;
        }
    }

    /**
     * Writes two raw 0xFF bytes, or their complements in descending order.
     */
    public final void putTerminator() {
        switch (this.sortOrder) {
            case 0:
                ByteSink sink = this.target.buffer;
                sink.writeRaw((byte) -1);
                sink.writeRaw((byte) -1);
                return;
            default:
                ByteSink sink2 = this.target.buffer;
                sink2.writeRawInverted((byte) -1);
                sink2.writeRawInverted((byte) -1);
                return;
        }
    }
}
