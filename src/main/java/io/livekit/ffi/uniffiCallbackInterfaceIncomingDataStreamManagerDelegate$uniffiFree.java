/*
 * Native code calls this to release a handle, removing its entry from the shared
 * FfiConverterBase.handleMap that the stream callbacks look handlers up in.
 */
package io.livekit.ffi;

import unnamed.InternalException;

/**
 * A singleton with no state; every call acts only on the shared handleMap.
 */
public final class uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$uniffiFree implements UniffiCallbackInterfaceFree {
    public static final uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$uniffiFree INSTANCE = new uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$uniffiFree();

    private uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$uniffiFree() {}

    @Override
    public void callback(long handle) throws InternalException {

        FfiConverterBase.handleMap.remove(handle);
    }

}
