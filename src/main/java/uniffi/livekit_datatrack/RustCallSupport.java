/*
 * Supports native calls in two ways: it picks the native library name, which a system property can
 * override, and it turns a call status into an exception. The status check treats success as a
 * no-op. Errors go through the supplied handler. Panics become InternalException carrying the
 * panic text, and any other code becomes InternalException naming the code.
 */
package uniffi.livekit_datatrack;

import kotlin.text.Charsets;
import unnamed.InternalException;

public abstract class RustCallSupport {
    public static final String libraryName() {
        // The property is read afresh on every call under the class lock, falling back to
        // "livekit_ffi" when it is unset.
        synchronized (RustCallSupport.class) {
            String libOverride =
                    System.getProperty("uniffi.component.livekit_datatrack.libraryOverride");
            if (libOverride == null) return "livekit_ffi";
            return libOverride;
        }
    }

    public static final void checkCallStatus(ErrorHandler errorHandler, UniffiRustCallStatus status) {
        try {
            if (status.isSuccess()) {
                return;
            } else if (status.isError()) {
                // The handler returns the exception object rather than throwing it. A
                // non-Throwable result fails the cast, and that ClassCastException is also
                // rethrown by the catch below.
                throw (Throwable) errorHandler.handleCallError(status.error_buf);
            } else if (status.isPanic()) {
                // A panic brings its message in the error buffer; an empty buffer has none.
                if (status.error_buf.len > 0) {
                    RustBuffer.ByValue errorBuffer = status.error_buf;
                    String message;
                    try {
                        byte[] bytes = new byte[(int) errorBuffer.len];
                        errorBuffer.asByteBuffer().get(bytes);
                        message = new String(bytes, Charsets.UTF_8);
                    } finally {
                        // The panic buffer is freed even if copying or decoding its bytes throws.
                        RustBufferHelper.freeRustBuffer(errorBuffer);
                    }
                    throw new InternalException(message, 5);
                } else {
                    throw new InternalException("Rust panic", 5);
                }
            } else {
                throw new InternalException("Unknown rust call status: " + status.code, 5);
            }
        } catch (Throwable thrown) {
            // Checked exceptions leave unchanged through rethrowUnchecked, so this method needs no
            // throws clause.
            throw RustCallSupport.<RuntimeException>rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
