/*
 * Entry point that native code calls when a text stream opens. It fetches the StreamHandler held
 * under the handle in the shared handleMap and runs a TextStreamReaderCallback with the stream id
 * and reader buffer. An Exception from that call becomes an error status instead of propagating.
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

public final class uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$onTextStreamOpened implements UniffiCallbackInterfaceIncomingDataStreamManagerDelegateMethod1 {
    public static final uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$onTextStreamOpened INSTANCE = new uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$onTextStreamOpened();

    private uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$onTextStreamOpened() {}

    @Override
    public void callback(long uniffiHandle, long streamId, RustBuffer.ByValue reader, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) throws InternalException {
        StreamHandler allocation = (StreamHandler) FfiConverterBase.handleMap.get(uniffiHandle);
        TextStreamReaderCallback task = new TextStreamReaderCallback(allocation, streamId, reader);
        try {
            task.invoke();
        } catch (Exception e) {
            String s;
            try {
                // If describing the exception throws, the message becomes an empty string, so
                // error reporting itself does not fail.
                s = ThrowableText.describe(e);
            } catch (Throwable e2) {
                s = "";
            }

            // Code 2 is UniFFI's unexpected-error status, paired with the message in error_buf.
            uniffiCallStatus.code = 2;
            ByteBuffer byteBuffer = ShapeModifiers.encode(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, s);
            RustBufferCompanion rust = RustBuffer.Companion;
            long limit = byteBuffer.limit();
            rust.getClass();
            // The buffer is allocated at the encoded message's exact byte count and filled before
            // being handed over through the status.
            RustBuffer.ByValue rustBuffer = RustBufferCompanion.alloc(limit);
            rustBuffer.asByteBuffer().put(byteBuffer);
            uniffiCallStatus.error_buf = rustBuffer;
        }
    }
}
