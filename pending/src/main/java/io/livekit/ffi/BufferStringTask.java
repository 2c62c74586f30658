package io.livekit.ffi;

import unnamed.LambdaBase;
import unnamed.Function0;
import unnamed.Charsets2;
import unnamed.StringCallback;

/**
 * Decodes a native buffer as UTF-8 and hands the string to the callback. The buffer is freed
 * before the callback runs.
 */
public final class BufferStringTask extends LambdaBase implements Function0 {

    public final StringCallback callback;
    public final RustBuffer.ByValue buffer;

    public BufferStringTask(StringCallback callback, RustBuffer.ByValue buffer) {
        super(0);
        this.callback = callback;
        this.buffer = buffer;
    }

    @Override
    public final Object invoke() {
        String string;
        RustBuffer.ByValue rustBuffer = buffer;
        try {
            byte[] bytes = new byte[(int) rustBuffer.len];
            rustBuffer.asByteBuffer().get(bytes);
            string = new String(bytes, Charsets2.UTF_8);
        } finally {
            RustBufferCompanion.freeBuffer(rustBuffer);
        }

        return callback.accept(string);
    }
}
