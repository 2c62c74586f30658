package uniffi.livekit_net;

import com.sun.jna.Callback;

/**
 * JNA callback that Rust passes to a foreign async method; Kotlin calls it once with the method's
 * result, returned in a RustBuffer, and the call status.
 */
public interface UniffiForeignFutureCompleteRustBuffer extends Callback {
    public void callback(long callbackData, UniffiForeignFutureResultRustBuffer.UniffiByValue result);
}
