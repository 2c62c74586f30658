/*
 * Handles the track-published method for a remote data track delegate. Its argument arrives as a
 * plain long rather than a buffer, and it is passed unchanged to TrackPublishedCall together with
 * the MessageListener found in FfiCallbackConverterBase.handleMap. A thrown Exception becomes
 * status code 2 with a UTF-8 description in error_buf.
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
import unnamed.TrackPublishedCall;

public final class uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$onTrackPublished implements UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod1 {
    public static final uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$onTrackPublished INSTANCE = new uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$onTrackPublished();

    private uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$onTrackPublished() {
    }

    @Override
    public void callback(long uniffiHandle, long uniffiArgs0, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) throws InternalException {
        // The same handle map serves the other remote data track handlers and their clone and free
        // operations.
        MessageListener delegate = (MessageListener) FfiCallbackConverterBase.handleMap.get(uniffiHandle);
        TrackPublishedCall trackPublishedCall = new TrackPublishedCall(delegate, uniffiArgs0);
        try {
            // Errors that are not Exceptions are not caught and leave the callback without setting
            // the status.
            trackPublishedCall.invoke();
        } catch (Exception e) {
            String errorMessage;
            try {
                errorMessage = ThrowableText.describe(e);
            } catch (Throwable formatError) {
                // If describing the exception fails, the status is still set, but with an empty
                // message.
                errorMessage = "";
            }
            uniffiCallStatus.code = 2;
            ByteBuffer encode = ShapeModifiers.encode(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, errorMessage);
            RustBufferCompanion rustBufferCompanion = RustBuffer.Companion;
            long limit = encode.limit();
            rustBufferCompanion.getClass();
            // The buffer is allocated at the encoded length before the message is copied in.
            RustBuffer.ByValue allocBuffer = RustBufferCompanion.alloc(limit);
            allocBuffer.asByteBuffer().put(encode);
            uniffiCallStatus.error_buf = allocBuffer;
        }
    }
}
