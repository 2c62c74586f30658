/*
 * Data track delegate base that also exposes its underlying native handle value.
 */
package io.livekit.ffi;

import unnamed.Destroyable;
import unnamed.LocalDataTrackManagerDelegate;

public abstract class NativeHandleB implements Destroyable, AutoCloseable, LocalDataTrackManagerDelegate {

    public abstract long getHandle();
}
