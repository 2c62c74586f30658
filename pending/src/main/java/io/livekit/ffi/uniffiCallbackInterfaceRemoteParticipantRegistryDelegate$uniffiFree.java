package io.livekit.ffi;

import unnamed.ErrorBuilder;
import unnamed.InternalException;

public final class uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$uniffiFree implements UniffiCallbackInterfaceFree {
    public static final uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$uniffiFree INSTANCE = new uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$uniffiFree();

    private uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$uniffiFree() {
    }

    @Override
    public void callback(long uniffiHandle) throws InternalException {
        // Called when the native side drops a reference. After removal, this handle no longer
        // resolves.
        ErrorBuilder handles = FfiStreamConverterBase.INSTANCE;
        FfiStreamConverterBase.INSTANCE.remove(uniffiHandle);
    }
}
