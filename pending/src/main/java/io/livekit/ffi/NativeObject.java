package io.livekit.ffi;

import unnamed.Disposable;
import unnamed.NativeObjectInterface;

/**
 * Abstract base that exposes the raw native handle through getHandle.
 */
public abstract class NativeObject implements Disposable, AutoCloseable, NativeObjectInterface {
    public abstract long getHandle();
}
