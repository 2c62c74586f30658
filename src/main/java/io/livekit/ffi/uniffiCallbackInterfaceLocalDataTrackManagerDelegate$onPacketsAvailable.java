/*
 * Handles one delegate method called from native code. It looks up the
 * LocalDataTrackManagerDelegate registered under the handle in LocalDataTrackHandles and runs the
 * call through a ListLiftThunk built from the argument buffer. If an Exception occurs, it sets
 * status code 2 and puts a UTF-8 error message in the call status rather than letting the
 * exception propagate.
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

public final class uniffiCallbackInterfaceLocalDataTrackManagerDelegate$onPacketsAvailable implements UniffiCallbackInterfaceLocalDataTrackManagerDelegateMethod1 {
    public static final uniffiCallbackInterfaceLocalDataTrackManagerDelegate$onPacketsAvailable INSTANCE = new uniffiCallbackInterfaceLocalDataTrackManagerDelegate$onPacketsAvailable();

    private uniffiCallbackInterfaceLocalDataTrackManagerDelegate$onPacketsAvailable() {
    }

    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue uniffiArgs0, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) throws InternalException {
        // The handle must already be registered in LocalDataTrackHandles, and the cast assumes the
        // stored object is a LocalDataTrackManagerDelegate.
        LocalDataTrackManagerDelegate delegate = (LocalDataTrackManagerDelegate) LocalDataTrackHandles.INSTANCE.get(uniffiHandle);
        ListLiftThunk funcPtr1 = new ListLiftThunk(delegate, uniffiArgs0);
        try {
            // Only Exception is caught; an Error thrown here leaves the callback and the status is
            // not touched.
            funcPtr1.invoke();
        } catch (Exception e) {
            String errorMessage;
            try {
                errorMessage = ThrowableText.describe(e);
            } catch (Throwable formatError) {
                // If describing the exception throws, an empty message is used, so an error status
                // is still reported.
                errorMessage = "";
            }
            uniffiCallStatus.code = 2;
            ByteBuffer encode = ShapeModifiers.encode(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, errorMessage);
            RustBufferCompanion rustBufferCompanion = RustBuffer.Companion;
            long limit = encode.limit();
            rustBufferCompanion.getClass();
            // The buffer is allocated with the encoded byte count, and put copies the message into
            // it.
            RustBuffer.ByValue allocBuffer = RustBufferCompanion.alloc(limit);
            allocBuffer.asByteBuffer().put(encode);
            uniffiCallStatus.error_buf = allocBuffer;
        }
    }
}
