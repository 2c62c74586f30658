/*
 * Reads a LazyMessageInputStream to its end into one byte array. readAllBytes fills a queue of
 * ever larger chunks, filling each one completely before it allocates the next. drainChunks then
 * joins the queued chunks into a single array whose length is exactly the number of bytes read.
 */
package unnamed;

import com.google.common.io.ByteStreams;
import com.google.common.primitives.Ints;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ChunkedByteReader {

    static {
        ByteStreams.nullOutputStream();
    }

    /** Joins the queued chunks into a single array of the given total length. */
    public static byte[] drainChunks(ArrayDeque<byte[]> arrayDeque, int totalLength) {
        if (arrayDeque.isEmpty()) {
            return new byte[0];
        }
        // If the first chunk was not filled, copyOf truncates it: a 128-byte chunk holding 50
        // bytes becomes a 50-byte array, and the loop below never runs.
        byte[] bytes = arrayDeque.remove();
        if (bytes.length == totalLength) {
            return bytes;
        }
        byte[] bytes2 = Arrays.copyOf(bytes, totalLength);
        int remainingBytes = totalLength - bytes.length;
        while (true) {
            if (remainingBytes <= 0) {
                break;
            }
            // The queue must hold at least totalLength bytes, or remove throws
            // NoSuchElementException. For 700 bytes, 512 come from the second chunk at offset 128
            // and the last 60 from the third chunk at offset 640.
            byte[] next = arrayDeque.remove();
            int copyLength = Math.min(remainingBytes, next.length);
            System.arraycopy(next, 0, bytes2, totalLength - remainingBytes, copyLength);
            remainingBytes -= copyLength;
        }
        return bytes2;
    }

    /** Reads the whole stream in growing chunks, up to the largest possible array size. */
    public static byte[] readAllBytes(LazyMessageInputStream lazyMessageInputStream) throws IOException {
        ArrayDeque<byte[]> bytes = new ArrayDeque<>(20);
        // highestOneBit(0) is 0, so the first chunk is 128 bytes.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalOutLength = 0;
        while (totalOutLength < 2147483639) {
            int bytesToRead = Math.min(bufferSize, 2147483639 - totalOutLength);
            byte[] bytes2 = new byte[bytesToRead];
            bytes.add(bytes2);
            int offset = 0;
            while (offset < bytesToRead) {
                int result = lazyMessageInputStream.read(bytes2, offset, bytesToRead - offset);
                if (result == -1) {
                    return drainChunks(bytes, totalOutLength);
                }
                offset += result;
                totalOutLength += result;
            }
            // Chunk sizes grow 128, 512, 2048, 8192 and then double. saturatedCast caps the
            // product at Integer.MAX_VALUE instead of letting it wrap.
            bufferSize = Ints.saturatedCast((long) bufferSize * (bufferSize < 4096 ? 4 : 2));
        }
        // After 2147483639 bytes (Integer.MAX_VALUE - 8), a single further byte means the data
        // cannot fit in one array.
        if (lazyMessageInputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return drainChunks(bytes, 2147483639);
    }
}
