package io.livekit.ffi;

import unnamed.Destroyable;
import unnamed.NativeObjectInterface;

/**
 * Abstract base that exposes the raw native handle through getHandle.
 */
public abstract class NativeObject implements Destroyable, AutoCloseable, NativeObjectInterface {
    public abstract long getHandle();
}
