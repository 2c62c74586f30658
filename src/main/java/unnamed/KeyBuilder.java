// For the bundled copy of an ordered index-key encoder (OrderedKeyEncoder): the key builder it writes through and the growable byte buffer that builder holds, which no served package has; only what the copy calls.
package unnamed;

import java.util.Arrays;

public final class KeyBuilder {
    public final ByteSink buffer = new ByteSink();

    /**
     * The bytes of one key in ordered-code form: 0x00 and 0xFF inside a value are escaped (0x00 as
     * 0x00 0xFF, 0xFF as 0xFF 0x00), so the raw pairs 0x00 0x01 (end of a string) and 0xFF 0xFF
     * (terminator) stay apart; the inverted writes invert every byte they put, for descending order.
     */
    public static final class ByteSink {
        public byte[] bytes = new byte[1024];
        public int position;

        public void ensureCapacity(int needed) {
            int minCapacity = this.position + needed;
            if (minCapacity <= this.bytes.length) {
                return;
            }
            int newLength = this.bytes.length * 2;
            if (newLength < minCapacity) {
                newLength = minCapacity;
            }
            this.bytes = Arrays.copyOf(this.bytes, newLength);
        }

        public void writeRaw(byte b) {
            ensureCapacity(1);
            this.bytes[this.position++] = b;
        }

        public void writeRawInverted(byte b) {
            writeRaw((byte) ~b);
        }

        public void writeEscaped(byte b) {
            if (b == 0) {
                writeRaw((byte) 0);
                writeRaw((byte) -1);
            } else if (b == -1) {
                writeRaw((byte) -1);
                writeRaw((byte) 0);
            } else {
                writeRaw(b);
            }
        }

        public void writeEscapedInverted(byte b) {
            if (b == 0) {
                writeRawInverted((byte) 0);
                writeRawInverted((byte) -1);
            } else if (b == -1) {
                writeRawInverted((byte) -1);
                writeRawInverted((byte) 0);
            } else {
                writeRawInverted(b);
            }
        }

        /**
         * A signed number in 1 to 10 bytes: the leading bits give the length (ones for a
         * non-negative value, zeros for a negative one) and the rest hold the value in two's
         * complement, most significant byte first, so the bytes sort as the numbers do.
         */
        public void writeLong(long value) {
            long magnitude = value < 0 ? ~value : value;
            if (magnitude < 64) {
                ensureCapacity(1);
                this.bytes[this.position++] = (byte) (0x80 ^ value);
                return;
            }
            int bits = 64 - Long.numberOfLeadingZeros(magnitude);
            // Each byte carries 7 bits of the number after its length and sign bits.
            int length = (bits + 7) / 7;
            ensureCapacity(length);
            long remaining = value;
            for (int i = this.position + length - 1; i >= this.position; i--) {
                this.bytes[i] = (byte) remaining;
                remaining >>= 8;
            }
            // Lengths of 9 and 10 spill their length bits into the second byte.
            int headerBits = length <= 8 ? (0xFF00 >>> length) & 0xFF : 0xFF;
            int secondHeaderBits = length <= 8 ? 0 : (0xFF00 >>> (length - 8)) & 0xFF;
            this.bytes[this.position] ^= (byte) headerBits;
            this.bytes[this.position + 1] ^= (byte) secondHeaderBits;
            this.position += length;
        }
    }
}
