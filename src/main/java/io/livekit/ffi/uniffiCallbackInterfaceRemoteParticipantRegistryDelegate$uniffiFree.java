/*
 * Answers a free request for a RemoteParticipantRegistryDelegate handle by removing it from
 * FfiStreamConverterBase.handleMap, the map that the clone handler and the three method handlers
 * in the registry vtable use.
 */
package io.livekit.ffi;

import unnamed.UniffiHandleMap;
import unnamed.InternalException;

public final class uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$uniffiFree implements UniffiCallbackInterfaceFree {
    public static final uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$uniffiFree INSTANCE = new uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$uniffiFree();

    private uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$uniffiFree() {
    }

    @Override
    public void callback(long uniffiHandle) throws InternalException {
        UniffiHandleMap handles = FfiStreamConverterBase.handleMap;
        FfiStreamConverterBase.handleMap.remove(uniffiHandle);
    }
}
