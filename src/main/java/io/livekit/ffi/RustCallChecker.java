package io.livekit.ffi;

import unnamed.InternalException;
import unnamed.UniffiHandleMap;

public final class RustCallChecker {
    /**
     * Coroutines waiting on a Rust future poll, keyed by the handle that the Rust waker passes back
     * to uniffiRustFutureContinuationCallbackImpl.
     */
    public static final UniffiHandleMap<Object> continuationHandles = new UniffiHandleMap<>();

    private RustCallChecker() {
    }

    /**
     * Returns only on success. An error status becomes the exception the lifter builds from the
     * error buffer, and a panic or an unknown code becomes InternalException.
     */
    public static void check(RustErrorLifter errorHandler, UniffiRustCallStatus status) {
        if (status.isSuccess()) {
            return;
        }
        if (status.isError()) {
            throw sneakyThrow((Throwable) errorHandler.lift(status.error_buf));
        }
        if (status.isPanic()) {
            // A panic brings its message in the error buffer; an empty buffer has none.
            if (status.error_buf.len > 0) {
                RustBuffer.ByValue errorBuffer = status.error_buf;
                String message;
                try {
                    byte[] bytes = new byte[(int) errorBuffer.len];
                    errorBuffer.asByteBuffer().get(bytes);
                    message = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
                } finally {
                    // Freed even if copying or decoding fails; the buffer is not touched after.
                    RustBufferCompanion.free(errorBuffer);
                }
                throw sneakyThrow(new InternalException(message, 7));
            }
            throw sneakyThrow(new InternalException("Rust panic", 7));
        }
        throw sneakyThrow(new InternalException("Unknown rust call status: " + status.code, 7));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
