/*
 * Copies the native buffer's bytes into a Java array, decodes them as UTF-8, frees the buffer, and
 * hands the resulting text to the delegate's remoteClientProtocol, returning whatever that call
 * returns.
 */
package io.livekit.ffi;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import unnamed.RemoteParticipantRegistryDelegate;

public final class BufferStringTask extends Lambda implements Function0 {

    public final RemoteParticipantRegistryDelegate callback;
    public final RustBuffer.ByValue buffer;

    public BufferStringTask(RemoteParticipantRegistryDelegate callback, RustBuffer.ByValue buffer) {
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
            string = new String(bytes, Charsets.UTF_8);
        } finally {
            // Freeing in finally releases the buffer even when copying or decoding throws; the
            // buffer is freed before the delegate is called.
            RustBufferCompanion.free(rustBuffer);
        }

        return callback.remoteClientProtocol(string);
    }
}
