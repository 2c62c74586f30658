/*
 * Answers a clone request for a RemoteParticipantRegistryDelegate handle by passing it to
 * FfiStreamConverterBase.handleMap.clone and returning the handle that call produces; the free
 * handler removes handles from the same map.
 */
package io.livekit.ffi;

import unnamed.UniffiHandleMap;
import unnamed.InternalException;

public final class uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$uniffiClone implements UniffiCallbackInterfaceClone {
    public static final uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$uniffiClone INSTANCE = new uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$uniffiClone();

    private uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$uniffiClone() {
    }

    @Override
    public long callback(long uniffiHandle) throws InternalException {
        UniffiHandleMap handles = FfiStreamConverterBase.handleMap;
        return FfiStreamConverterBase.handleMap.clone(uniffiHandle);
    }
}
