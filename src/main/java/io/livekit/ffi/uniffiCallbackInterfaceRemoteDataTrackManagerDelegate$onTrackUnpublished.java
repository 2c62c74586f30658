/*
 * Handles the track-unpublished method for a remote data track delegate. It looks up the
 * MessageListener in FfiCallbackConverterBase.handleMap, runs FuncPtr2 on the argument buffer, and
 * reports any Exception as status code 2 with a UTF-8 message in error_buf rather than throwing
 * it.
 */
package io.livekit.ffi;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;
import unnamed.ThrowableText;
import unnamed.InternalException;
import unnamed.MessageListener;
import unnamed.ShapeModifiers;

public final class uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$onTrackUnpublished implements UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod2 {
    public static final uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$onTrackUnpublished INSTANCE = new uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$onTrackUnpublished();

    private uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$onTrackUnpublished() {
    }

    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue uniffiArgs0, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) throws InternalException {
        // The handle must be registered in FfiCallbackConverterBase.handleMap, and the cast
        // assumes it maps to a MessageListener.
        MessageListener delegate = (MessageListener) FfiCallbackConverterBase.handleMap.get(uniffiHandle);
        FuncPtr2 funcPtr2 = new FuncPtr2(delegate, uniffiArgs0);
        try {
            // Only Exception is caught; any Error propagates out of the callback.
            funcPtr2.invoke();
        } catch (Exception e) {
            String errorMessage;
            try {
                errorMessage = ThrowableText.describe(e);
            } catch (Throwable formatError) {
                // An empty message is used when formatting the exception itself throws.
                errorMessage = "";
            }
            uniffiCallStatus.code = 2;
            ByteBuffer encode = ShapeModifiers.encode(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, errorMessage);
            RustBufferCompanion rustBufferCompanion = RustBuffer.Companion;
            long limit = encode.limit();
            rustBufferCompanion.getClass();
            // The allocation matches the encoded message length, and put fills the buffer.
            RustBuffer.ByValue allocBuffer = RustBufferCompanion.alloc(limit);
            allocBuffer.asByteBuffer().put(encode);
            uniffiCallStatus.error_buf = allocBuffer;
        }
    }
}
