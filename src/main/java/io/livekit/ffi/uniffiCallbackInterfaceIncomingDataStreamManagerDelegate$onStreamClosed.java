/*
 * Entry point that native code calls when a stream closes. It looks up the StreamHandler
 * registered under the handle and runs a TwoStringsCallback with the stream id and error buffers.
 * Any Exception thrown is reported back through the call status as a UTF-8 message.
 */
package io.livekit.ffi;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;
import unnamed.ThrowableText;
import unnamed.InternalException;
import unnamed.ShapeModifiers;
import unnamed.StreamHandler;

public final class uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$onStreamClosed implements UniffiCallbackInterfaceIncomingDataStreamManagerDelegateMethod2 {
    public static final uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$onStreamClosed INSTANCE = new uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$onStreamClosed();

    private uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$onStreamClosed() {}

    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue streamId, RustBuffer.ByValue error, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) throws InternalException {
        StreamHandler allocation = (StreamHandler) FfiConverterBase.handleMap.get(uniffiHandle);
        TwoStringsCallback task = new TwoStringsCallback(allocation, streamId, error);
        try {
            task.invoke();
        } catch (Exception e) {
            String s;
            try {
                // A failure while describing the exception falls back to an empty message, so the
                // error report is always produced.
                s = ThrowableText.describe(e);
            } catch (Throwable e2) {
                s = "";
            }

            // Status code 2 marks an unexpected error in UniFFI, and the text goes into error_buf.
            uniffiCallStatus.code = 2;
            ByteBuffer byteBuffer = ShapeModifiers.encode(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, s);
            RustBufferCompanion rust = RustBuffer.Companion;
            long limit = byteBuffer.limit();
            rust.getClass();
            // The allocation matches the encoded byte count exactly, and the UTF-8 message is
            // copied in before the buffer is attached to the status.
            RustBuffer.ByValue rustBuffer = RustBufferCompanion.alloc(limit);
            rustBuffer.asByteBuffer().put(byteBuffer);
            uniffiCallStatus.error_buf = rustBuffer;
        }
    }
}
