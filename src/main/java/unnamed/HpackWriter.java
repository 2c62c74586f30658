// OkHttp's HPACK header encoder (okhttp3.internal.http2.Hpack.Writer), which keeps its output
// buffer, its next dynamic index and its table insert private, with a 4096-byte dynamic table and
// Huffman coding where it is shorter.
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import okhttp3.internal.http2.Header;
import okhttp3.internal.http2.Huffman;
import okio.Buffer;
import okio.ByteString;

public final class HpackWriter {
    public final Buffer out;
    public int maxDynamicTableByteCount = 4096;
    // Filled from the end: the newest entry sits at nextDynamicIndex + 1.
    public Header[] dynamicTable = new Header[8];
    public int nextDynamicIndex = dynamicTable.length - 1;
    public int headerCount;
    public int dynamicTableByteCount;

    public HpackWriter(Buffer out) {
        this.out = out;
    }

    /** Adds the entry to the dynamic table, evicting the oldest entries to make room. */
    public final void writeHeader(Header entry) {
        int delta = entry.hpackSize;
        if (delta > maxDynamicTableByteCount) {
            Arrays.fill(dynamicTable, null);
            nextDynamicIndex = dynamicTable.length - 1;
            headerCount = 0;
            dynamicTableByteCount = 0;
            return;
        }
        evictToRecoverBytes(dynamicTableByteCount + delta - maxDynamicTableByteCount);
        if (headerCount + 1 > dynamicTable.length) {
            Header[] doubled = new Header[dynamicTable.length * 2];
            System.arraycopy(dynamicTable, 0, doubled, dynamicTable.length, dynamicTable.length);
            nextDynamicIndex = dynamicTable.length - 1;
            dynamicTable = doubled;
        }
        dynamicTable[nextDynamicIndex--] = entry;
        headerCount++;
        dynamicTableByteCount += delta;
    }

    private int evictToRecoverBytes(int bytesToRecover) {
        int entriesToEvict = 0;
        if (bytesToRecover > 0) {
            for (int j = dynamicTable.length - 1; j >= nextDynamicIndex && bytesToRecover > 0; j--) {
                bytesToRecover -= dynamicTable[j].hpackSize;
                dynamicTableByteCount -= dynamicTable[j].hpackSize;
                headerCount--;
                entriesToEvict++;
            }
            System.arraycopy(dynamicTable, nextDynamicIndex + 1, dynamicTable,
                    nextDynamicIndex + 1 + entriesToEvict, headerCount);
            Arrays.fill(dynamicTable, nextDynamicIndex + 1, nextDynamicIndex + 1 + entriesToEvict, null);
            nextDynamicIndex += entriesToEvict;
        }
        return entriesToEvict;
    }

    /** Writes value with an N-bit prefix (prefixMask) over the given bits, as HPACK integers. */
    public final void writeInt(int value, int prefixMask, int bits) {
        if (value < prefixMask) {
            out.writeByte(bits | value);
            return;
        }
        out.writeByte(bits | prefixMask);
        value -= prefixMask;
        while (value >= 0x80) {
            out.writeByte((value & 0x7f) | 0x80);
            value >>>= 7;
        }
        out.writeByte(value);
    }

    public final void writeByteString(ByteString data) throws IOException {
        if (Huffman.INSTANCE.encodedLength(data) < data.size()) {
            Buffer huffmanBuffer = new Buffer();
            Huffman.INSTANCE.encode(data, huffmanBuffer);
            ByteString huffmanBytes = huffmanBuffer.readByteString();
            writeInt(huffmanBytes.size(), 127, 128);
            out.write(huffmanBytes);
        } else {
            writeInt(data.size(), 127, 0);
            out.write(data);
        }
    }
}
