package unnamed;

import java.nio.ByteBuffer;

/**
 * FlatBuffers' Table as the copy's table readers (TableMapReader) call it, its position and buffer
 * and its offset, vector and string lookups public, over the FlatBuffers runtime that emoji2 serves
 * (androidx.emoji2.text.flatbuffer.Table), where they are protected.
 */
public class Table extends androidx.emoji2.text.flatbuffer.Table {
    public int a;
    public ByteBuffer b;

    public final int b(int vtableOffset) {
        return __offset(vtableOffset);
    }

    public final int c(int offset) {
        return __vector(offset);
    }

    public final int d(int offset) {
        return __vector_len(offset);
    }

    public final String e(int offset) {
        return __string(offset);
    }

    public final void f(int position, ByteBuffer buffer) {
        __reset(position, buffer);
        this.a = this.bb_pos;
        this.b = this.bb;
    }
}
