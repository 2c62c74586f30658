/*
 * An immutable byte string backed by one whole array. Reads index into the array directly, and
 * substrings share it through BoundedBytes views. Equality, hashing, coded reading and writing all
 * work over the full length.
 */
package unnamed;

import java.util.Arrays;

public final class LiteralByteString extends LeafBytes {
    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException();
        }
        // The array itself is stored, not copied.
        this.bytes = bytes;
    }

    @Override
    public final byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final void copyTo(int size, byte[] dest) {
        // Copies the first size bytes into the start of dest; a size beyond either array's length
        // makes System.arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(this.bytes, 0, dest, 0, size);
    }

    @Override
    public final boolean equalsBytes(ImmutableBytes other) {
        if (other instanceof LiteralByteString) {
            // Two literal strings are equal when their arrays match byte for byte, including
            // length.
            return Arrays.equals(this.bytes, ((LiteralByteString) other).bytes);
        }
        if (other instanceof BoundedBytes) {
            byte[] data = this.bytes;
            int length = data.length;
            if (length > other.size()) {
                throw new IllegalArgumentException("Length too large: " + length + data.length);
            }
            if (length <= other.size()) {
                // Here other is a BoundedBytes, so this array's full length is compared against
                // other's backing array starting at its offset.
                return other instanceof LiteralByteString ? ImmutableBytes.rangeEquals(data, 0, ((LiteralByteString) other).bytes, 0, length) : other instanceof BoundedBytes ? ImmutableBytes.rangeEquals(data, 0, ((BoundedBytes) other).bytes, ((BoundedBytes) other).offset, length) : other.substring(0, length).equals(substring(0, length));
            }
            throw new IllegalArgumentException(StringHelpers.concatInts("Ran off end of other: 0, ", length, other.size(), ", "));
        }
        // Any other kind is asked to compare itself against this one.
        return other.equalsBytes(this);
    }

    @Override
    public final int partialHash(int h, int length) {
        // Continues hash h over the first length bytes, starting at index 0.
        return BytesHashing.partialHash(h, this.bytes, 0, length);
    }

    @Override
    public final ByteInputReader newCodedInput() {
        return ReaderFactory.newReader(this.bytes, 0, this.bytes.length, true);
    }

    @Override
    public final int size() {
        return this.bytes.length;
    }

    // The range starts at beginIndex within the array
    @Override
    public final LeafBytes substring(int beginIndex, int endIndex) {
        int end = ImmutableBytes.checkRange(beginIndex, endIndex, this.bytes.length);
        // An empty range returns the shared EMPTY instance; any other range becomes a view over
        // the same array, with no copying.
        return end == 0 ? ImmutableBytes.EMPTY : new BoundedBytes(this.bytes, beginIndex, end);
    }

    @Override
    public final void writeTo(ByteSink wrapper) {
        wrapper.writeRawBytes(this.bytes, 0, this.bytes.length);
    }
}
