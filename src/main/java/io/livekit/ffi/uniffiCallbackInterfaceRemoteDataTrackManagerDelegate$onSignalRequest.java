/*
 * Handles the signal-request method for a remote data track delegate. The MessageListener is
 * looked up by handle in FfiCallbackConverterBase.handleMap, and its call is run through
 * RemoteSignalRequestCall with the argument buffer. An Exception is turned into status code 2 plus
 * a UTF-8 message in error_buf instead of propagating.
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

public final class uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$onSignalRequest implements UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod0 {
    public static final uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$onSignalRequest INSTANCE = new uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$onSignalRequest();

    private uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$onSignalRequest() {
    }

    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue uniffiArgs0, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) throws InternalException {
        // The handle must be present in FfiCallbackConverterBase.handleMap, and the cast assumes
        // the stored object is a MessageListener.
        MessageListener delegate = (MessageListener) FfiCallbackConverterBase.handleMap.get(uniffiHandle);
        RemoteSignalRequestCall remoteSignalRequestCall = new RemoteSignalRequestCall(delegate, uniffiArgs0);
        try {
            // Only Exception is caught here; any Error escapes the callback.
            remoteSignalRequestCall.invoke();
        } catch (Exception e) {
            String errorMessage;
            try {
                errorMessage = ThrowableText.describe(e);
            } catch (Throwable formatError) {
                // An empty message replaces the description when describing the exception throws.
                errorMessage = "";
            }
            uniffiCallStatus.code = 2;
            ByteBuffer encode = ShapeModifiers.encode(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, errorMessage);
            RustBufferCompanion rustBufferCompanion = RustBuffer.Companion;
            long limit = encode.limit();
            rustBufferCompanion.getClass();
            // The buffer is allocated with exactly the encoded byte count, and the message bytes
            // are copied into it.
            RustBuffer.ByValue allocBuffer = RustBufferCompanion.alloc(limit);
            allocBuffer.asByteBuffer().put(encode);
            uniffiCallStatus.error_buf = allocBuffer;
        }
    }
}
