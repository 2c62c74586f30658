/*
 * Allocates and frees native RustBuffers through UniffiLib, and turns any call status other than
 * success into a thrown InternalException. Both public methods run the native call with a fresh
 * status, then pass it to checkCallStatus before using the result.
 */
package uniffi.livekit_common;

import unnamed.InternalException;

public final class RustBufferCompanion {

    /**
     * Allocates size bytes natively; callers fill the buffer afterwards.
     */
    public static RustBuffer.ByValue alloc(long size) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue buffer = UniffiLib.INSTANCE.ffi_livekit_common_rustbuffer_alloc(size, status);
        checkCallStatus(status);
        // A success status alone is not enough, because callers such as FfiConverterBytes.lower
        // write through data right away; a null pointer is rejected, with the requested size in
        // the message.
        if (buffer.data == null) {
            throw new RuntimeException("RustBuffer.alloc() returned null data pointer (size=" + size + ")");
        }
        return buffer;
    }

    public static void free(RustBuffer.ByValue buffer) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib.INSTANCE.ffi_livekit_common_rustbuffer_free(buffer, status);
        checkCallStatus(status);
    }

    // The buffer functions raise no error type of their own, so an error status is unexpected and
    // a panic carries its message, if any, in the error buffer.
    private static void checkCallStatus(UniffiRustCallStatus status) {
        if (status.isSuccess()) {
            return;
        }
        if (status.isError()) {
            // The error buffer is freed before throwing, since the exception carries only a fixed
            // message.
            free(status.error_buf);
            throw sneakyThrow(new InternalException("Unexpected CALL_ERROR", 5));
        }
        if (status.isPanic()) {
            if (status.error_buf.len > 0) {
                RustBuffer.ByValue errorBuffer = status.error_buf;
                String message;
                try {
                    // The message bytes are copied out before the finally block frees the buffer
                    // that holds them.
                    byte[] bytes = new byte[(int) errorBuffer.len];
                    errorBuffer.asByteBuffer().get(bytes);
                    message = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
                } finally {
                    free(errorBuffer);
                }
                throw sneakyThrow(new InternalException(message, 5));
            }
            throw sneakyThrow(new InternalException("Rust panic", 5));
        }
        throw sneakyThrow(new InternalException("Unknown rust call status: " + status.code, 5));
    }

    /**
     * It is typed to return RuntimeException only so callers can write throw in front of it, but
     * it never returns. The unchecked cast lets a checked exception escape without a throws
     * clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
