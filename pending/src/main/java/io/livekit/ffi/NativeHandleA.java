package io.livekit.ffi;

import unnamed.Disposable;
import unnamed.MessageListener;

/**
 * Abstract listener backed by a native handle that the RemoteDataTrackManager constructor passes
 * through directly.
 */
public abstract class NativeHandleA implements Disposable, AutoCloseable, MessageListener {

    public abstract long getHandle();
}
