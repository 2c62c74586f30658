package unnamed;

import com.google.common.io.ByteStreams;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

/**
 * Utility methods for reading an {@link InputStream} fully.
 */
public abstract class StreamBytes {

    static {
        ByteStreams.nullOutputStream();
    }

    /**
     * Reads all remaining bytes from this input stream.
     *
     * @param inputStream the input stream from which to read a byte array
     * @return a byte array containing all bytes read from the stream
     * @throws IOException      if an I/O error occurs while reading from this input stream
     * @throws OutOfMemoryError if the input stream holds more bytes than fit in a byte array
     */
    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        // A null stream throws NullPointerException here, before anything is allocated.
        inputStream.getClass();

        ArrayDeque arrayDeque = new ArrayDeque<>(20);
        // highestOneBit(0) is 0, so the first chunk is max(128, 0) = 128 bytes.
        int highestOneBit = Integer.highestOneBit(0);
        int chunkSize = Math.min(8192, Math.max(128, highestOneBit + highestOneBit));
        int total = 0;
        // The total is capped at Integer.MAX_VALUE - 8.
        while (total < 2147483639) {
            int size = Math.min(chunkSize, 2147483639 - total);
            byte[] chunk = new byte[size];
            arrayDeque.add(chunk);
            int offset = 0;
            while (offset < size) {
                int read = inputStream.read(chunk, offset, size - offset);
                if (read == -1) {
                    // The last chunk may be only partly filled, so total, not the chunk lengths,
                    // gives the byte count.
                    return concatChunks(arrayDeque, total);
                }
                offset += read;
                total += read;
            }
            // grow the next chunk, saturating at the int range
            long next = (long) chunkSize * (chunkSize < 4096 ? 4 : 2);
            if (next > 2147483647L) {
                chunkSize = Integer.MAX_VALUE;
            } else {
                if (next < -2147483648L) {
                    chunkSize = Integer.MIN_VALUE;
                    continue;
                }
                chunkSize = (int) next;
            }
        }
        // After the cap, one more byte means the input cannot fit in an array.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatChunks(arrayDeque, 2147483639);
    }

    public static byte[] concatChunks(ArrayDeque chunks, int totalLength) {
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        byte[] firstChunk = (byte[]) chunks.remove();
        int length = firstChunk.length;
        // A single full chunk is returned without copying.
        if (length == totalLength) {
            return firstChunk;
        }
        byte[] result = Arrays.copyOf(firstChunk, totalLength);
        int copied;
        for (int remaining = totalLength - length; remaining > 0; remaining -= copied) {
            byte[] chunk = (byte[]) chunks.remove();
            // The last chunk is copied only up to the remaining length.
            copied = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, result, totalLength - remaining, copied);
        }
        return result;
    }
}
