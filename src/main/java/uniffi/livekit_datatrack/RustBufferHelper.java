/*
 * Allocates and frees native buffers through the library's FFI entry points. Each call's status is
 * checked with the call-error handler, so native failures surface as exceptions.
 */
package uniffi.livekit_datatrack;

import unnamed.LongText;
import unnamed.StringConcat;

public final class RustBufferHelper {
    public static RustBuffer.ByValue allocRustBuffer(long size) {
        CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
        UniffiRustCallStatus _status = new UniffiRustCallStatus();
        RustBuffer.ByValue _buffer =
                UniffiLib.INSTANCE.ffi_livekit_datatrack_rustbuffer_alloc(size, _status);
        RustCallSupport.checkCallStatus(errorHandler, _status);
        // Even after the status check passes, a null data pointer is rejected with a
        // RuntimeException naming the size, for example "(size=16)".
        if (_buffer.data == null) {
            throw new RuntimeException(StringConcat.concat(
                    "RustBuffer.alloc() returned null data pointer (size=",
                    LongText.format(size), ")"));
        }
        return _buffer;
    }

    public static void freeRustBuffer(RustBuffer.ByValue buffer) {
        UniffiRustCallStatus _status = new UniffiRustCallStatus();
        UniffiLib.INSTANCE.ffi_livekit_datatrack_rustbuffer_free(buffer, _status);
        // The status is checked only after the native free has returned. A failure then throws
        // from here, including inside the finally blocks that call this method.
        RustCallSupport.checkCallStatus(CallErrorHandler.INSTANCE, _status);
    }
}
