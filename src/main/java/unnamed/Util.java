// For the bundled copy of okio's DeflaterSink: the served okio keeps checkOffsetAndCount in -SegmentedByteString, a class name Java cannot spell.
package unnamed;

public final class Util {
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
