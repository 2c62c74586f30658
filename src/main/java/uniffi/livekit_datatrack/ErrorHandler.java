package uniffi.livekit_datatrack;

/**
 * Turns the error buffer of a call that returned an error status into the exception to throw.
 */
public interface ErrorHandler {
    Object handleCallError(RustBuffer.ByValue error_buf);
}
