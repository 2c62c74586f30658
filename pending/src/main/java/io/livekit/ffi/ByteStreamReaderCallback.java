package io.livekit.ffi;

import unnamed.Mt0;
import unnamed.Pf0;
import unnamed.StreamHandler;
import unnamed.pG;
import unnamed.rA1;

public final class ByteStreamReaderCallback extends Mt0 implements Pf0 {
    public final StreamHandler callback;
    public final long handle;
    public final RustBuffer.ByValue buffer;

    public ByteStreamReaderCallback(StreamHandler streamHandler, long handle, RustBuffer.ByValue byValue) {
        super(0);
        this.callback = streamHandler;
        this.handle = handle;
        this.buffer = byValue;
    }

    @Override
    public final Object invoke() {
        // The reader is created first, so the handle is owned and cleaned even if decoding the
        // buffer throws.
        ByteStreamReader reader = new ByteStreamReader(this.handle);
        RustBuffer.ByValue buffer = this.buffer;
        String text;
        try {
            // The bytes are copied out before the buffer is freed. len is narrowed to int.
            byte[] bytes = new byte[(int) buffer.len];
            buffer.asByteBuffer().get(bytes);
            text = new String(bytes, pG.a);
        } finally {
            // Frees the buffer exactly once, even when decoding fails. Nothing may read it after
            // this point.
            RustBufferCompanion.freeBuffer(buffer);
        }
        this.callback.onByteStreamOpened(reader, text);
        return rA1.a;
    }
}
