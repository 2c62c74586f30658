/*
 * A deferred task that wraps a native handle as a TextStreamReader, decodes a buffer as UTF-8
 * text, and passes both to the handler's onTextStreamOpened.
 */
package io.livekit.ffi;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import unnamed.StreamHandler;
import kotlin.text.Charsets;
import kotlin.Unit;

public final class TextStreamReaderCallback extends Lambda implements Function0 {
    public final StreamHandler callback;
    public final long handle;
    public final RustBuffer.ByValue buffer;

    public TextStreamReaderCallback(StreamHandler streamHandler, long handle, RustBuffer.ByValue byValue) {
        super(0);
        this.callback = streamHandler;
        this.handle = handle;
        this.buffer = byValue;
    }

    @Override
    public final Object invoke() {
        // The reader is created first, so the handle gets its cleanup registration even if
        // decoding throws.
        TextStreamReader reader = new TextStreamReader(this.handle);
        RustBuffer.ByValue buffer = this.buffer;
        String text;
        try {
            byte[] bytes = new byte[(int) buffer.len];
            buffer.asByteBuffer().get(bytes);
            text = new String(bytes, Charsets.UTF_8);
        } finally {
            // Frees the native buffer even when copying or decoding throws; the buffer is not used
            // afterwards.
            RustBufferCompanion.free(buffer);
        }
        this.callback.onTextStreamOpened(reader, text);
        return Unit.INSTANCE;
    }
}
