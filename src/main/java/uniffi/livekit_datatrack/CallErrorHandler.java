/*
 * Turns a call-error status into an exception after freeing the native error buffer, for native
 * calls that declare no error type.
 */
package uniffi.livekit_datatrack;

import unnamed.InternalException;

public final class CallErrorHandler implements ErrorHandler {
    public static final CallErrorHandler INSTANCE = new CallErrorHandler();

    @Override
    public final Object handleCallError(RustBuffer.ByValue error_buf) {
        RustBufferHelper.freeRustBuffer(error_buf);
        return new InternalException("Unexpected CALL_ERROR", 5);
    }
}
