/*
 * Listener base exposing a native handle, passed as-is instead of being registered.
 */
package io.livekit.ffi;

import unnamed.Destroyable;
import unnamed.MessageListener;

public abstract class NativeHandleA implements Destroyable, AutoCloseable, MessageListener {

    public abstract long getHandle();
}
