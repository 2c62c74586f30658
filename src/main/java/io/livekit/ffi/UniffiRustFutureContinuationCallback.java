package io.livekit.ffi;

import com.sun.jna.Callback;

import unnamed.InternalException;

/**
 * JNA callback that wakes a Kotlin coroutine polling a Rust future: data identifies the waiting
 * continuation, pollResult 0 means the future is ready and any other value that it must be polled
 * again.
 */
public interface UniffiRustFutureContinuationCallback extends Callback {
    public void callback(long data, byte pollResult) throws InternalException;
}
