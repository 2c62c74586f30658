/*
 * Entry point that native code calls when a byte stream opens. It looks up the StreamHandler
 * stored under the handle in the shared handleMap and runs a ByteStreamReaderCallback with the
 * stream id and reader buffer. If that throws an Exception, the method records an error in the
 * call status instead of letting it propagate.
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

public final class uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$onByteStreamOpened implements UniffiCallbackInterfaceIncomingDataStreamManagerDelegateMethod0 {
    public static final uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$onByteStreamOpened INSTANCE = new uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$onByteStreamOpened();

    private uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$onByteStreamOpened() {}

    @Override
    public void callback(long uniffiHandle, long streamId, RustBuffer.ByValue reader, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) throws InternalException {
        StreamHandler allocation = (StreamHandler) FfiConverterBase.handleMap.get(uniffiHandle);
        ByteStreamReaderCallback task = new ByteStreamReaderCallback(allocation, streamId, reader);
        try {
            task.invoke();
        } catch (Exception e) {
            String s;
            try {
                // If describing the exception itself throws, an empty message is sent instead, so
                // building the report cannot fail at this step.
                s = ThrowableText.describe(e);
            } catch (Throwable e2) {
                s = "";
            }

            // Code 2 is UniFFI's unexpected-error status; the native side then takes the message
            // from error_buf.
            uniffiCallStatus.code = 2;
            ByteBuffer byteBuffer = ShapeModifiers.encode(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, s);
            RustBufferCompanion rust = RustBuffer.Companion;
            long limit = byteBuffer.limit();
            rust.getClass();
            // The native buffer is sized to the encoded message's byte count and filled with those
            // bytes before it is stored in the status.
            RustBuffer.ByValue rustBuffer = RustBufferCompanion.alloc(limit);
            rustBuffer.asByteBuffer().put(byteBuffer);
            uniffiCallStatus.error_buf = rustBuffer;
        }
    }
}
