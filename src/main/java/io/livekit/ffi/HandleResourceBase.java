/*
 * Abstract packet sender that can be destroyed and closed, and must clone its native handle.
 */
package io.livekit.ffi;

import unnamed.PacketSender;
import unnamed.Destroyable;

public abstract class HandleResourceBase implements Destroyable, AutoCloseable, PacketSender {
  public abstract long uniffiCloneHandle();
}
