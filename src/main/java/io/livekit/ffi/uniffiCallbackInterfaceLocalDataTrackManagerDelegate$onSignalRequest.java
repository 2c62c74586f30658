/*
 * Handles the signal-request method of LocalDataTrackManagerDelegate when native code calls it. It
 * resolves the delegate from LocalDataTrackHandles by handle and runs it through FuncPtr0 with the
 * argument buffer. Any Exception becomes status code 2 and a UTF-8 message in error_buf, so the
 * failure is reported through the status object instead of thrown.
 */
package io.livekit.ffi;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;
import unnamed.ThrowableText;
import unnamed.InternalException;
import unnamed.LocalDataTrackManagerDelegate;
import unnamed.ShapeModifiers;

public final class uniffiCallbackInterfaceLocalDataTrackManagerDelegate$onSignalRequest implements UniffiCallbackInterfaceLocalDataTrackManagerDelegateMethod0 {
    public static final uniffiCallbackInterfaceLocalDataTrackManagerDelegate$onSignalRequest INSTANCE = new uniffiCallbackInterfaceLocalDataTrackManagerDelegate$onSignalRequest();

    private uniffiCallbackInterfaceLocalDataTrackManagerDelegate$onSignalRequest() {
    }

    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue uniffiArgs0, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) throws InternalException {
        // The lookup uses the same LocalDataTrackHandles map that the clone and free handlers for
        // this delegate change.
        LocalDataTrackManagerDelegate delegate = (LocalDataTrackManagerDelegate) LocalDataTrackHandles.INSTANCE.get(uniffiHandle);
        FuncPtr0 funcPtr0 = new FuncPtr0(delegate, uniffiArgs0);
        try {
            // Errors that are not Exceptions are not caught and pass straight out of the callback.
            funcPtr0.invoke();
        } catch (Exception e) {
            String errorMessage;
            try {
                errorMessage = ThrowableText.describe(e);
            } catch (Throwable formatError) {
                // If formatting the exception fails, an empty string is sent so the failure itself
                // is still signalled.
                errorMessage = "";
            }
            uniffiCallStatus.code = 2;
            ByteBuffer encode = ShapeModifiers.encode(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, errorMessage);
            RustBufferCompanion rustBufferCompanion = RustBuffer.Companion;
            long limit = encode.limit();
            rustBufferCompanion.getClass();
            // The error buffer is sized to the encoded message length before the bytes are copied
            // in.
            RustBuffer.ByValue allocBuffer = RustBufferCompanion.alloc(limit);
            allocBuffer.asByteBuffer().put(encode);
            uniffiCallStatus.error_buf = allocBuffer;
        }
    }
}
