/*
 * Encodes HTTP/2 header lists with HPACK and writes them to a BufferedSink as framed bytes.
 * writeHeaders encodes every header into the shared hpackBuffer through hpackWriter. It then
 * drains that buffer as one HEADERS frame followed by as many CONTINUATION frames as maxFrameSize
 * requires, and frameHeader writes the header before each frame. Because hpackWriter keeps its
 * dynamic table across calls, header blocks must reach the peer in the order they were encoded.
 * close marks the writer closed and closes the sink, after which writeHeaders throws.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import okhttp3.internal.http2.Header;
import okio.Buffer;
import okio.BufferedSink;
import okio.ByteString;

public final class FrameWriter implements Closeable {
    public final BufferedSink sink;
    public final Buffer hpackBuffer;
    public final HpackWriter hpackWriter;
    /**
     * The largest payload allowed per frame. It starts at 16384, the HTTP/2 default, and is used
     * both by the size check in frameHeader and by the frame split in writeHeaders.
     */
    public int maxFrameSize;
    public boolean closed;

    public FrameWriter(BufferedSink sink) {
        this.sink = sink;
        this.hpackBuffer = new Buffer();
        this.hpackWriter = new HpackWriter(this.hpackBuffer);
        this.maxFrameSize = 16384;
    }

    /**
     * Writes a frame header: a 24-bit length, an 8-bit type, 8 bits of flags and a 31-bit
     * stream identifier.
     */
    public final void frameHeader(int streamId, int length, byte type, byte flags) throws IOException {
        Logger logger = Http2Logging.LOGGER;
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(FrameLogFormatter.format(false, streamId, length, type, flags));
        }
        // A length above maxFrameSize is rejected before any byte is written, so no partial header
        // reaches the sink.
        if (length > maxFrameSize) {
            throw new IllegalArgumentException(SpacerHelper.concat(
                    "FRAME_SIZE_ERROR length > ",
                    maxFrameSize,
                    length,
                    ": "));
        }
        if ((streamId & 0x80000000) != 0) {
            throw new IllegalArgumentException(ComposeNodeUpdater.formatIntMessage(streamId, "reserved bit set: "));
        }

        BufferedSink sink = this.sink;
        // Nine header bytes in total. For example, length 300 writes 00 01 2C, then the type, the
        // flags and the stream id as four big-endian bytes.
        sink.writeByte((length >>> 16) & 0xff);
        sink.writeByte((length >>> 8) & 0xff);
        sink.writeByte(length & 0xff);
        sink.writeByte(type & 0xff);
        sink.writeByte(flags & 0xff);
        sink.writeInt(streamId & 0x7fffffff);
    }

    @Override
    public final synchronized void close() throws IOException {
        closed = true;
        sink.close();
    }

    public final void writeHeaders(int streamId, ArrayList headerBlock, boolean outFinished) throws IOException {
        if (closed) {
            throw new IOException("closed");
        }
        HpackWriter writer = hpackWriter;
        int size = headerBlock.size();
        for (int i = 0; i < size; i++) {
            Header entry = (Header) headerBlock.get(i);
            ByteString name = entry.name.toAsciiLowercase();
            // nameToIndex gives a zero-based position, while HPACK indexes start at 1, which is
            // why 1 is added below.
            Integer staticIndex = (Integer) StaticTable.nameToIndex.get(name);
            int headerIndex;
            int nameIndex;
            if (staticIndex != null) {
                int index = staticIndex;
                headerIndex = index + 1;
                nameIndex = headerIndex;
                // Outside indexes 2 to 7, a static hit is used for the name only. For example, if
                // nameToIndex gives 1, headerIndex becomes 2; if entries[1] has a different value
                // but entries[2] matches, headerIndex becomes 3.
                if (headerIndex >= 2 && headerIndex <= 7) {
                    // Neighbouring static entries share a name; look for one whose value matches too.
                    if (!StaticTable.entries[index].value.equals(entry.value)) {
                        if (StaticTable.entries[headerIndex].value.equals(entry.value)) {
                            headerIndex = index + 2;
                        } else {
                            headerIndex = -1;
                        }
                    }
                } else {
                    headerIndex = -1;
                }
            } else {
                headerIndex = -1;
                nameIndex = -1;
            }
            if (headerIndex == -1) {
                int next = writer.nextDynamicIndex;
                // Live dynamic entries sit after nextDynamicIndex, and their HPACK index follows
                // the static table. With next 60, array position 62 and 61 static entries, the
                // index is 62-60+61 = 63. A name-only match keeps the first position found.
                for (int dynamicIndex = next + 1; dynamicIndex < writer.dynamicTable.length; dynamicIndex++) {
                    if (writer.dynamicTable[dynamicIndex].name.equals(name)) {
                        if (!writer.dynamicTable[dynamicIndex].value.equals(entry.value)) {
                            if (nameIndex == -1) {
                                nameIndex = dynamicIndex - next + StaticTable.entries.length;
                            }
                            continue;
                        }
                        headerIndex = dynamicIndex - next + StaticTable.entries.length;
                        break;
                    }
                }
            }
            if (headerIndex != -1) {
                // A full match is written as an indexed field: the index goes in a 7-bit prefix
                // under flag 0x80.
                writer.writeInt(headerIndex, 127, 128);
            } else if (nameIndex == -1) {
                // When nothing matches, the header is written as a literal with incremental
                // indexing (0x40) and a literal name, and the entry is then handed to writeHeader.
                writer.out.writeByte(64);
                writer.writeByteString(name);
                writer.writeByteString(entry.value);
                writer.writeHeader(entry);
            } else {
                // Pseudo-headers other than EXCLUDED are written without indexing.
                ByteString pseudoPrefix = StaticTable.PSEUDO_PREFIX;
                if (!name.rangeEquals(0, pseudoPrefix, 0, pseudoPrefix.size()) || Header.TARGET_AUTHORITY.equals(name)) {
                    // A known name uses a 6-bit index prefix with flag 0x40, which means
                    // incremental indexing. The else branch uses a 4-bit prefix and flag 0, which
                    // leaves the table unchanged, so it makes no writeHeader call.
                    writer.writeInt(nameIndex, 63, 64);
                    writer.writeByteString(entry.value);
                    writer.writeHeader(entry);
                } else {
                    writer.writeInt(nameIndex, 15, 0);
                    writer.writeByteString(entry.value);
                }
            }
        }
        long byteCount = hpackBuffer.size();

        // Example with maxFrameSize 16384 and 40000 encoded bytes: the HEADERS frame carries 16384
        // bytes without flag 4, then CONTINUATION frames carry 16384 and 7232 bytes, and only the
        // last has flag 4.
        int length = (int) Math.min(maxFrameSize, byteCount);
        long written = length;
        // Type 1 is HEADERS, 9 is CONTINUATION; flag 4 ends the header block, flag 1 ends the stream.
        byte type = 1;
        byte frameHeaderFlags = byteCount == written ? (byte) 4 : 0;
        if (outFinished) frameHeaderFlags |= 1;
        frameHeader(streamId, length, type, frameHeaderFlags);
        // Buffer.write moves the bytes out of hpackBuffer, so the buffer is empty for the next
        // call once all frames are written.
        sink.write(hpackBuffer, written);

        if (byteCount > written) {
            for (long remaining = byteCount - written; remaining > 0; ) {
                length = (int) Math.min(maxFrameSize, remaining);
                remaining -= length;
                frameHeader(streamId, length, (byte) 9, remaining == 0 ? (byte) 4 : (byte) 0);
                sink.write(hpackBuffer, length);
            }
        }
    }
}
