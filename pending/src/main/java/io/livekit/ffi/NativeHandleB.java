package io.livekit.ffi;

import unnamed.Disposable;
import unnamed.NativeHandleBInterface;

/**
 * Abstract base that exposes its raw native handle through getHandle.
 */
public abstract class NativeHandleB implements Disposable, AutoCloseable, NativeHandleBInterface {

    public abstract long getHandle();
}
