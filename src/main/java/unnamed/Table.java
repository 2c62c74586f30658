package unnamed;

import java.nio.ByteBuffer;

/**
 * FlatBuffers' Table as the copy's table readers (TableMapReader) call it, its position and buffer
 * and its offset, vector and string lookups public, over the FlatBuffers runtime that emoji2 serves
 * (androidx.emoji2.text.flatbuffer.Table), where they are protected.
 */
public class Table extends androidx.emoji2.text.flatbuffer.Table {
    public int position;
    public ByteBuffer buffer;

    public final int offset(int vtableOffset) {
        return __offset(vtableOffset);
    }

    public final int vector(int offset) {
        return __vector(offset);
    }

    public final int vectorLength(int offset) {
        return __vector_len(offset);
    }

    public final String string(int offset) {
        return __string(offset);
    }

    public final void reset(int position, ByteBuffer buffer) {
        __reset(position, buffer);
        this.position = this.bb_pos;
        this.buffer = this.bb;
    }
}
