/*
 * Answers a free request for a remote data track delegate by removing the handle from
 * FfiCallbackConverterBase.handleMap, the map that the clone handler and the method handlers for
 * that delegate also use.
 */
package io.livekit.ffi;

import unnamed.UniffiHandleMap;
import unnamed.InternalException;

public final class uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$uniffiFree implements UniffiCallbackInterfaceFree {
    public static final uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$uniffiFree INSTANCE = new uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$uniffiFree();

    private uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$uniffiFree() {
    }

    @Override
    public void callback(long uniffiHandle) throws InternalException {
        UniffiHandleMap handles = FfiCallbackConverterBase.handleMap;
        FfiCallbackConverterBase.handleMap.remove(uniffiHandle);
    }
}
