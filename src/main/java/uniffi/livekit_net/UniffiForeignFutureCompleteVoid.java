package uniffi.livekit_net;

import com.sun.jna.Callback;

/**
 * JNA callback that Rust passes to a foreign async method returning nothing; Kotlin calls it once
 * with the call status.
 */
public interface UniffiForeignFutureCompleteVoid extends Callback {
    public void callback(long callbackData, UniffiForeignFutureResultVoid.UniffiByValue result);
}
