/*
 * Allocates and frees native buffers through the library, checking the call status after each
 * call.
 */
package io.livekit.ffi;

import unnamed.StringConcat;
import unnamed.CountEntry;

public final class RustBufferCompanion {

    public static RustBuffer.ByValue alloc(final long size) {
        UnexpectedCallErrorLifter errorHandler = UnexpectedCallErrorLifter.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue buffer = UniffiLib.INSTANCE.ffi_livekit_ffi_rustbuffer_alloc(
            size,
            status
        );
        RustCallChecker.check(errorHandler, status);
        // A successful status with a null data pointer still counts as failure; e.g. a request for
        // 12 bytes reports size=12 in the message.
        if (buffer.data == null) {
            throw new RuntimeException(
                StringConcat.concat(
                    "RustBuffer.alloc() returned null data pointer (size=",
                    CountEntry.asString(size),
                    ")"
                )
            );
        }
        return buffer;
    }

    /**
     * Returns the buffer's memory to native code and throws if the status reports an error.
     */
    public static void free(final RustBuffer.ByValue buffer) {
        UnexpectedCallErrorLifter errorHandler = UnexpectedCallErrorLifter.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib.INSTANCE.ffi_livekit_ffi_rustbuffer_free(buffer, status);
        RustCallChecker.check(errorHandler, status);
    }
}
