/*
 * Abstract stream handler that can be destroyed and closed, and must clone its native handle.
 */
package io.livekit.ffi;

import unnamed.Destroyable;
import unnamed.StreamHandler;

public abstract class HandleHolderBase implements Destroyable, AutoCloseable, StreamHandler {
  public abstract long uniffiCloneHandle();
}
