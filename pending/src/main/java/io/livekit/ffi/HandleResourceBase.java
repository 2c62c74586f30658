package io.livekit.ffi;

import unnamed.ClosableHandle;
import unnamed.Destroyable;

public abstract class HandleResourceBase implements Destroyable, AutoCloseable, ClosableHandle {
  /**
   * Subclasses supply the handle that native method calls receive.
   */
  public abstract long uniffiCloneHandle();
}
