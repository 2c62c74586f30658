/*
 * Byte string over the window [offset, offset + length) of a byte array, which the super
 * constructor receives whole. byteAt checks the index against the window length before it reads.
 * internalByteAt and getOffsetIntoBytes let callers work on the underlying array directly.
 */
package unnamed;

public final class SlicedByteString extends ArrayByteString {
    public final int offset;
    public final int length;

    public SlicedByteString(byte[] bytes, int start, int count) {
        super(bytes);
        // The range is validated before the fields are set. checkRange gets the end index start +
        // count and the full array length.
        checkRange(start, start + count, bytes.length);
        this.offset = start;
        this.length = count;
    }

    @Override
    public final byte byteAt(int index) {
        int size = this.length;
        // The OR is negative exactly when index < 0 or index >= size, because either sign bit
        // carries into the result. With size 4: index 3 gives 0 | 3 = 0 and is allowed, index 4
        // gives -1 | 4 < 0 and throws, and index -1 throws.
        if ((size - (index + 1) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(StringConcatHelper.appendInt(index, "Index < 0: "));
            } else {
                throw new ArrayIndexOutOfBoundsException(StringJoinHelper.joinInts("Index > length: ", index, size, ", "));
            }
        } else {
            // The index is shifted by offset, so index 0 reads bytes[offset].
            return this.bytes[this.offset + index];
        }
    }

    @Override
    public final int getOffsetIntoBytes() {
        return this.offset;
    }

    @Override
    public final byte internalByteAt(int index) {
        // There is no bounds check here. The caller must keep index within [0, length), or the
        // read lands outside the window or the array.
        return this.bytes[this.offset + index];
    }

    @Override
    public final int size() {
        return this.length;
    }
}
