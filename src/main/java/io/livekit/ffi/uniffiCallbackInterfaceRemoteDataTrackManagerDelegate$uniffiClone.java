/*
 * Answers a clone request for a remote data track delegate by passing the handle to
 * FfiCallbackConverterBase.handleMap.clone and returning the handle that call yields; the free
 * handler removes handles from the same map.
 */
package io.livekit.ffi;

import unnamed.UniffiHandleMap;
import unnamed.InternalException;

public final class uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$uniffiClone implements UniffiCallbackInterfaceClone {
    public static final uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$uniffiClone INSTANCE = new uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$uniffiClone();

    private uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$uniffiClone() {
    }

    @Override
    public long callback(long uniffiHandle) throws InternalException {
        UniffiHandleMap handles = FfiCallbackConverterBase.handleMap;
        return FfiCallbackConverterBase.handleMap.clone(uniffiHandle);
    }
}
