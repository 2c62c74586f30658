package io.livekit.ffi;

import unnamed.Destroyable;
import unnamed.NativeHandleBInterface;

/**
 * Abstract base that exposes its raw native handle through getHandle.
 */
public abstract class NativeHandleB implements Destroyable, AutoCloseable, NativeHandleBInterface {

    public abstract long getHandle();
}
