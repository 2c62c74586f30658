/*
 * Allocates and frees RustBuffers through native calls, and checks each call's status with
 * UnexpectedCallErrorLifter.
 */
package uniffi.livekit_net;

import unnamed.CountEntry;
import unnamed.StringConcat;

public final class RustBufferHelper {

    public static RustBuffer.ByValue allocate(long size) {
        UnexpectedCallErrorLifter errorHandler = UnexpectedCallErrorLifter.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue buf = UniffiLib.INSTANCE.ffi_livekit_net_rustbuffer_alloc(size, status);
        // Checks the status before the data pointer is used, so a failed native call is reported
        // first.
        UniffiRustCalls.INSTANCE.checkCallStatus(errorHandler, status);
        // A successful status with a null data pointer is still rejected, and the error message
        // includes the requested size.
        if (buf.data == null) {
            throw new RuntimeException(StringConcat.concat("RustBuffer.alloc() returned null data pointer (size=", CountEntry.asString(size), ")"));
        }
        return buf;
    }

    /**
     * Releases a buffer natively; callers must not use the buffer afterwards.
     */
    public static void free(RustBuffer.ByValue buf) {
        UnexpectedCallErrorLifter errorHandler = UnexpectedCallErrorLifter.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib.INSTANCE.ffi_livekit_net_rustbuffer_free(buf, status);
        UniffiRustCalls.INSTANCE.checkCallStatus(errorHandler, status);
    }
}
