/*
 * Answers a free request for a LocalDataTrackManagerDelegate handle by removing it from
 * LocalDataTrackHandles, the map that the clone and method handlers for this delegate use; nothing
 * is returned.
 */
package io.livekit.ffi;

import unnamed.UniffiHandleMap;
import unnamed.InternalException;

public final class uniffiCallbackInterfaceLocalDataTrackManagerDelegate$uniffiFree implements UniffiCallbackInterfaceFree {
    public static final uniffiCallbackInterfaceLocalDataTrackManagerDelegate$uniffiFree INSTANCE = new uniffiCallbackInterfaceLocalDataTrackManagerDelegate$uniffiFree();

    private uniffiCallbackInterfaceLocalDataTrackManagerDelegate$uniffiFree() {
    }

    @Override
    public void callback(long uniffiHandle) throws InternalException {
        UniffiHandleMap handles = LocalDataTrackHandles.INSTANCE;
        LocalDataTrackHandles.INSTANCE.remove(uniffiHandle);
    }
}
