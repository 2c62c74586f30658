package uniffi.livekit_common;

import com.sun.jna.Callback;

/**
 * JNA callback type that Rust calls when it drops a foreign future; its single method takes the
 * future's handle.
 */
public interface UniffiForeignFutureDroppedCallback extends Callback {
    public void callback(long handle);
}
