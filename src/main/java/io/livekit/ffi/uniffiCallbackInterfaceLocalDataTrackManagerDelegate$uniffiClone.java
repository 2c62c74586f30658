/*
 * Answers a clone request for a LocalDataTrackManagerDelegate handle by passing it to
 * LocalDataTrackHandles.clone and returning the handle that call produces; the free handler
 * removes such handles from the same map.
 */
package io.livekit.ffi;

import unnamed.UniffiHandleMap;
import unnamed.InternalException;

public final class uniffiCallbackInterfaceLocalDataTrackManagerDelegate$uniffiClone implements UniffiCallbackInterfaceClone {
    public static final uniffiCallbackInterfaceLocalDataTrackManagerDelegate$uniffiClone INSTANCE = new uniffiCallbackInterfaceLocalDataTrackManagerDelegate$uniffiClone();

    private uniffiCallbackInterfaceLocalDataTrackManagerDelegate$uniffiClone() {
    }

    @Override
    public long callback(long uniffiHandle) throws InternalException {
        UniffiHandleMap handles = LocalDataTrackHandles.INSTANCE;
        return LocalDataTrackHandles.INSTANCE.clone(uniffiHandle);
    }
}
