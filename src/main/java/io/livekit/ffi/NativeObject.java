/*
 * Registry delegate base that also exposes its underlying native handle value.
 */
package io.livekit.ffi;

import unnamed.Destroyable;
import unnamed.RemoteParticipantRegistryDelegate;

public abstract class NativeObject implements Destroyable, AutoCloseable, RemoteParticipantRegistryDelegate {
    public abstract long getHandle();
}
